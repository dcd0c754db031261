// Stand-in for the StartApp SDK's ad base: every load of these stand-ins fails with "no fill" and
// tells its listener so, on the main thread after the caller's own code has run.
package com.startapp.sdk.adsbase;

import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public abstract class Ad {
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    protected void reportNoFill(AdEventListener listener) {
        errorMessage = "No fill";
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailedToReceiveAd(this));
    }
}
