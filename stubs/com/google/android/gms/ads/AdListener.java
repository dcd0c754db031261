// Stand-in for the Google Mobile Ads SDK's ad listener: the callbacks a load reports to; by default
// they do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
