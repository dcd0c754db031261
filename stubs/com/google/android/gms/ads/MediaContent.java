// Stand-in for the Google Mobile Ads SDK's media of a native ad; no ad ever has any.
package com.google.android.gms.ads;

public interface MediaContent {
}
