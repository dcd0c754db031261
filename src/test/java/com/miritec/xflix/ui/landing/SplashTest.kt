/*
 * Drives the splash screen against the backend, or against another address through the
 * xflix.baseUrl property, and checks where it leads and what it stores: ad settings and push keys
 * for guests, plan and favorites for signed-in users, the ads error popup and the fromSub
 * shortcut. Signed-in states come from a real login through the form, then calls posted straight
 * to the backend.
 */
package com.miritec.xflix.ui.landing

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.backendPost
import com.miritec.xflix.newAccount
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    /** Runs the block with the app pointed at another address, then back at the backend. */
    private fun pointedAt(url: String, block: () -> Unit) {
        // The old value is restored in finally, so a failing block does not leave later calls on
        // the other address.
        val backend = System.getProperty("xflix.baseUrl")
        System.setProperty("xflix.baseUrl", url)
        try {
            block()
        } finally {
            System.setProperty("xflix.baseUrl", backend)
        }
    }

    /** A new account logged in through the login form (MainActivity is not needed here). */
    private fun logIn() = Landing().toLogin().run {
        logIn(newAccount(), "secret12")
        // Waits for the started intent, so the state the login stores is in place when this
        // returns.
        started()
    }

    @Test
    fun guestGetsAdSettingsAndPushKeysThenLoginTwoSecondsLater() {
        val landing = Landing()
        waitUntil { mSharePrefarence.adType() != null }
        // Once ad settings are stored, 1.8 s of looper time still leaves the splash showing; the
        // login screen follows after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800))
        assertEquals(R.id.splashFragment, landing.destination)
        landing.toLogin()
        assertEquals("custom", mSharePrefarence.adType())
        // "custom", 3 and the banner path are the backend's ad settings as the splash stored them.
        assertEquals(3, mSharePrefarence.readInt("interstitial_click"))
        assertTrue(mSharePrefarence.read("banner_image")!!.endsWith("images/ads/banner.png"))
        assertFalse(mSharePrefarence.getOneSignalId().isNullOrEmpty())
    }

    @Test
    fun signedInUserHasPlanCheckedFavoritesRefreshedAndGoesToMain() {
        logIn()
        val token = mSharePrefarence.getToken()
        backendPost("api/favorite", """{"video_id":"1","status":"checked"}""", token)
        backendPost("api/favorite", """{"video_id":"2","status":"checked"}""", token)
        // Set true first so the splash must clear it for an account with no plan.
        mSharePrefarence.setIsPremium(true)

        val landing = Landing()
        assertEquals(MainActivity::class.java.name, landing.started().component!!.className)
        assertTrue(landing.activity.isFinishing)
        assertFalse(mSharePrefarence.isPremium()) // no plan
        // Favorites posted directly to the backend are refreshed into the stored list.
        assertEquals(setOf("1", "2"), mSharePrefarence.getFavoriteList()!!.toSet())
    }

    @Test
    fun premiumOnlyWhileThePlanEndsAfterToday() {
        logIn()
        backendPost("api/subscribe-package", """{"package_id":"1","payment_method":"test"}""",
            mSharePrefarence.getToken())
        Landing().started()
        assertTrue(mSharePrefarence.isPremium())
        assertEquals("Monthly", mSharePrefarence.mySubscription!!.packageName)
        // With an active plan the ads request is skipped and the ad type is stored as none.
        assertEquals("none", mSharePrefarence.adType()) // premium users skip the ads request

        // A plan ending today has lapsed: a server answering that plan to every call.
        val today = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(Date())
        // The end date uses the dd MMMM yyyy pattern in the default locale; the same answer goes
        // to every path of a server on a free local port.
        val answer = """{"data":{"package_name":"Monthly","end_date":"$today"}}""".toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { it.sendResponseHeaders(200, answer.size.toLong()); it.responseBody.use { out -> out.write(answer) } }
        server.start()
        try {
            pointedAt("http://127.0.0.1:${server.address.port}/") {
                Landing()
                waitUntil { !mSharePrefarence.isPremium() }
                // An end date of today counts as lapsed: the premium flag drops and the stored
                // subscription JSON is removed.
                assertNull(mSharePrefarence.read("subscription_data"))
            }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun adsErrorPopupRetriesOrExits() {
        // A free port whose socket is closed at once, so requests there find no listener.
        val closed = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        fun popup(): Dialog {
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            return ShadowDialog.getLatestDialog()
        }
        pointedAt(closed) {
            val landing = Landing()
            val first = popup()
            assertTrue(first.findViewById<TextView>(R.id.errorText)!!.text.contains("127.0.0.1"))
            assertEquals(R.id.splashFragment, landing.destination)
            // Retry once the backend answers again
            pointedAt(TestBackend.server.baseUrl) {
                // Retry with the backend address restored lets the splash move on to login and
                // closes the popup.
                first.findViewById<TextView>(R.id.btnRetry)!!.performClick()
                landing.toLogin()
            }
            assertFalse(first.isShowing)

            val again = Landing()
            // A fresh splash still on the closed address shows the popup again, and Exit finishes
            // its activity.
            popup().findViewById<TextView>(R.id.btnExit)!!.performClick()
            assertTrue(again.activity.isFinishing)
        }
    }

    @Test
    fun fromSubGoesStraightToLogin() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LandingActivity::class.java)
        // The destination is read right after setup with no wait, so login is the first screen
        // shown.
        assertEquals(R.id.loginFragment, Landing(intent.putExtra("fromSub", true)).destination)
    }
}
