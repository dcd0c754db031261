// Stand-in for the PayPal checkout's Dagger module: provides the checkout's shared preferences, a
// plain private SharedPreferences file of the app (not encrypted here).
package com.paypal.pyplcheckout.di;

import android.content.Context;
import android.content.SharedPreferences;

public class AppModule {
    static final String PREFS_NAME = "pyplcheckout_prefs";

    public SharedPreferences providesEncryptedSharedPrefs$pyplcheckout_externalRelease(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
