/*
 * Reaches the notification screen through Explore, a genre's details and the bell on that list. It
 * then checks the list the server returns and the toast shown when the device is offline.
 */
package com.miritec.xflix.ui.main

import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.at
import com.miritec.xflix.guest
import com.miritec.xflix.offline
import com.miritec.xflix.rows
import com.miritec.xflix.tap
import com.miritec.xflix.texts
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    @Before
    fun backend() {
        // Only reads TestBackend.server, so its first-access setup runs before each test.
        TestBackend.server
    }

    /** Explore -> a genre -> the bell on its list, the way to the notifications. */
    private fun openNotifications(offline: Boolean = false): MainActivity {
        val main = guest().get()
        main.tap(R.id.exploreFragment)
        main.rows(R.id.recyclerGenres).getChildAt(0).performClick()
        main.at(R.id.exploreDetailsFragment)
        // Going offline after the details screen is open but before the bell is tapped means only
        // the notifications request meets the lost connection.
        if (offline) main.offline()
        main.tap(R.id.notification)
        main.at(R.id.notificationFragment)
        return main
    }

    @Test
    fun notificationsFromTheServerAreListed() {
        val list = openNotifications().rows(R.id.recyclerView, 3)
        // Each row contributes its title and then its message, so three rows give six strings in
        // row order.
        assertEquals(listOf("Northern Lights", "Season 2 is out now.", "Frame by Frame", "Just added: a stop-motion drama.",
            "Kitchen Rivals", "New premium series for subscribers."), list.texts())
    }

    @Test
    fun offlineTheErrorIsShown() {
        openNotifications(offline = true)
        waitUntil { ShadowToast.getTextOfLatestToast() == "No internet connection" }
    }
}
