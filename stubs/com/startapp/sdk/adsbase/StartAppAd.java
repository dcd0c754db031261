// Stand-in for the StartApp SDK's interstitial: each load fails with no fill, so it never shows.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void loadAd() {
        reportNoFill(null);
    }

    // Shows nothing, as nothing was loaded.
    public boolean showAd() {
        return false;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
