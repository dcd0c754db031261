package com.miritec.xflix.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OneSignalTest {
    /** The push id the splash stored and notifications turned off reach the push service on start. */
    @Test
    fun startHandsStoredPushIdAndNotificationSettingToPush() {
        mSharePrefarence.saveOneSignalId("local-push-app-id")
        mSharePrefarence.notification = false
        (RuntimeEnvironment.getApplication() as OneSignal).onCreate()
        // Both values are read from the push library after the application's onCreate.
        // Notifications off must show there as push disabled.
        assertEquals("local-push-app-id", com.onesignal.OneSignal.appId)
        assertTrue(com.onesignal.OneSignal.isPushDisabled)
    }
}
