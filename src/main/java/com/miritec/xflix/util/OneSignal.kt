/*
 * Application subclass that configures the OneSignal SDK at startup from stored preferences.
 */
package com.miritec.xflix.util

import android.app.Application
import android.util.Log

class OneSignal : Application() {
    override fun onCreate() {
        super.onCreate()
        // Preferences are initialised first because the app id and the notification flag below are
        // read from them.
        mSharePrefarence.init(this)

        // Verbose logging to help debug issues.
        com.onesignal.OneSignal.setLogLevel(com.onesignal.OneSignal.LOG_LEVEL.VERBOSE, com.onesignal.OneSignal.LOG_LEVEL.NONE)


        com.onesignal.OneSignal.initWithContext(this)
        com.onesignal.OneSignal.setAppId(mSharePrefarence.getOneSignalId()?: "")
        Log.d("oneSignal", "onCreate: one signal id: ${mSharePrefarence.getOneSignalId()}",)
        // Push is disabled exactly when the stored notification setting is false.
        com.onesignal.OneSignal.disablePush(mSharePrefarence.notification.not())
    }
}
