// Stand-in for the StartApp SDK's start-up call: keeps the app id it is given and starts nothing.
package com.startapp.sdk.adsbase;

import android.content.Context;

public final class StartAppSDK {
    private static String appId;

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
    }
}
