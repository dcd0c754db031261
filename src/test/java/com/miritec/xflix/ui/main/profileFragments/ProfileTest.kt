/*
 * Robolectric tests of the Profile tab: its data and settings, the policy screens, outside links
 * and sharing, the screens it links to, and logout. They cover a signed-in user, one whose session
 * the server has already ended, one whose profile failed to load offline, and a guest. Before a
 * test goes on, profile() and back() wait for the app version text, and for the name when logged
 * in. Started intents are read through the imported started helper.
 */
package com.miritec.xflix.ui.main.profileFragments

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.backendPost
import com.miritec.xflix.guest
import com.miritec.xflix.newAccount
import com.miritec.xflix.offline
import com.miritec.xflix.signIn
import com.miritec.xflix.ui.landing.LandingActivity
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.at
import com.miritec.xflix.screen
import com.miritec.xflix.started
import com.miritec.xflix.tap
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    /** Opens the Profile tab and waits for the user's data and the app's settings. */
    private fun profile(main: MainActivity) {
        main.tap(R.id.profileFragment)
        main.at(R.id.profileFragment)
        waitUntil { main.findViewById<TextView>(R.id.appVersion)?.text?.isNotEmpty() == true }
        // A guest has no name to show, so the name is only waited for when the stored login flag
        // is set.
        if (mSharePrefarence.isLogin()) waitUntil { main.findViewById<TextView>(R.id.name)?.text?.isNotEmpty() == true }
    }

    private fun MainActivity.back(to: Int) {
        onBackPressedDispatcher.onBackPressed()
        at(to)
        waitUntil { findViewById<TextView>(R.id.appVersion)?.text?.isNotEmpty() == true }
    }

    @Test
    fun profileDataPoliciesLinksScreensAndLogout() {
        val email = newAccount()
        val main = signIn(email).get()
        profile(main)
        // The lambda gives the screen's texts as the failure message.
        assert(main.screen().containsAll(listOf("Test User", email, "0123456789", "Free", "Get Premium"))) { main.screen() }

        for ((button, title) in listOf(R.id.btnPrivacy to "Privacy Policy", R.id.btnTerms to "Terms and Policy",
                R.id.btnCookies to "Cookies and Policy")) {
            // About App is tapped on each pass because back() returns to the profile screen.
            main.tap(R.id.btnAboutApp)
            main.tap(button)
            main.at(R.id.policyFragment)
            assertEquals(title, main.findViewById<TextView>(R.id.title)!!.text.toString())
            // The description starts with the title up to " and ": Terms and Policy gives Terms,
            // Cookies and Policy gives Cookies, and Privacy Policy stays whole.
            assert(main.findViewById<TextView>(R.id.description)!!.text.startsWith(title.substringBefore(" and ")))
            main.back(R.id.profileFragment)
        }

        // Tapped once here: each link only starts another activity, so no back step is needed
        // between them.
        main.tap(R.id.btnAboutApp)
        for ((button, url) in listOf(R.id.btnFacebook to "https://facebook.com/xflix", R.id.btnYoutube to "https://youtube.com/xflix",
                R.id.btnUpdateApp to "https://example.com/xflix/update")) {
            main.tap(button)
            main.started()!!.let { assertEquals(Intent.ACTION_VIEW to url, it.action to it.dataString) }
        }
        main.tap(R.id.btnShare)
        assertEquals("https://example.com/xflix/update", main.started()!!.getStringExtra(Intent.EXTRA_TEXT))

        for ((button, screen) in listOf(R.id.btnEditProfile to R.id.editProfileFragment,
                R.id.btnWatchHistory to R.id.watchHistoryFragment, R.id.subNotHave to R.id.subscribedFragment)) {
            main.tap(button)
            main.at(screen)
            main.back(R.id.profileFragment)
        }

        // The name is awaited again after the back trips, before Logout is tapped.
        waitUntil { main.findViewById<TextView>(R.id.name)?.text?.isNotEmpty() == true }
        main.tap(R.id.btnLogout)
        waitUntil { main.isFinishing }
        assertEquals("You have been logged out.", ShadowToast.getTextOfLatestToast())
        assertEquals(LandingActivity::class.java.name, main.started()!!.component!!.className)
        // Logout must clear both the login flag and the stored token.
        assert(!mSharePrefarence.isLogin() && mSharePrefarence.getToken() == "")
    }

    @Test
    fun aRefusedLogoutKeepsTheSession() {
        val main = signIn().get()
        profile(main)
        // Ends the session on the server first, so the app's own logout request gets the
        // Unauthenticated answer, trailing space included.
        backendPost("api/logout", "{}", mSharePrefarence.getToken())
        main.tap(R.id.btnLogout)
        waitUntil { "Unauthenticated. " in main.screen() }
        assert(mSharePrefarence.isLogin() && !main.isFinishing)
    }

    @Test
    fun aProfileThatFailedToLoadStillLogsOut() {
        val main = signIn().get()
        val connectivity = main.getSystemService(ConnectivityManager::class.java)!!
        // Kept before going offline so the same network can be restored before Logout is tapped.
        val network = connectivity.activeNetworkInfo
        main.offline()
        main.tap(R.id.profileFragment)
        waitUntil { "No internet connection" in main.screen() }
        shadowOf(connectivity).setActiveNetworkInfo(network)
        main.tap(R.id.btnLogout)
        waitUntil { main.isFinishing }
    }

    @Test
    fun aGuestIsSentToLogin() {
        val main = guest().get()
        profile(main)
        for (hidden in listOf(R.id.btnEditProfile, R.id.btnLogout, R.id.btnWatchHistory, R.id.layoutSub)) {
            assertFalse(main.findViewById<View>(hidden)!!.isShown)
        }
        main.tap(R.id.layoutLoginToCreateProfile)
        assertEquals(LandingActivity::class.java.name, main.started()!!.component!!.className)

        // The favorites tab shows the same login layout id, and it also leads to the landing
        // screen.
        main.tap(R.id.favoriteFragment)
        waitUntil { "Login to see your favorites" in main.screen() }
        main.tap(R.id.layoutLoginToCreateProfile)
        assertEquals(LandingActivity::class.java.name, main.started()!!.component!!.className)
    }
}
