// Stand-in for the StartApp SDK's native ad: the assets a received ad would carry. The stand-in loader
// reports no fill, so no instance is ever made.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;

public interface NativeAdDetails {
    Bitmap getImageBitmap();

    String getTitle();

    String getDescription();

    String getPackageName();
}
