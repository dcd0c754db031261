package com.miritec.xflix.util

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.guest
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    /** The custom interstitial (the dialog with its Close button), while it shows. */
    private fun interstitial() =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.btnClose) != null }

    private fun interstitialShown() = interstitial() != null

    /** Waits for the first item of the list and taps it. */
    private fun tapFirst(activity: MainActivity, list: Int) {
        // Parenthesised so a missing list counts as zero rows.
        waitUntil { (activity.findViewById<RecyclerView>(list)?.childCount ?: 0) > 0 }
        activity.findViewById<RecyclerView>(list)!!.getChildAt(0).performClick()
    }

    /**
     * A guest with the server's custom ads (stored by the splash, interstitial every 3 clicks):
     * home shows the banner image, which opens its link; tapping videos shows the interstitial on
     * the third tap, not before.
     */
    @Test
    fun customAdsShowBannerOpenLinkAndInterstitialOnNthClick() {
        val main = guest().get()
        val nav = main.findNavController(R.id.mainFragmentContainer)
        // The splash has stored the banner URL from the server's base URL.
        assertEquals(TestBackend.server.baseUrl + "images/ads/banner.png", mSharePrefarence.read("banner_image"))
        waitUntil { main.findViewById<ImageView>(R.id.customAdBanner)?.drawable != null }
        main.findViewById<ImageView>(R.id.customAdBanner)!!.performClick()
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.com/", link.dataString)

        repeat(3) { tap ->
            if (tap > 0) nav.popBackStack()
            // Not shown before the third tap.
            assertFalse(interstitialShown())
            tapFirst(main, R.id.recyclerTrendingNow)
            waitUntil { nav.currentDestination?.id == R.id.videoShowFragment }
        }
        assertTrue(interstitialShown())
    }

    /**
     * With each other ad type stored, home, the video screen and the explore list open; the
     * stand-ins report no fill, so no banner is added, and no custom banner shows.
     */
    @Test
    fun otherAdTypesOpenScreensWithEmptyBanners() {
        for (type in listOf("google", "facebook", "startup", "none")) {
            // Written before the activity is built, so it reads this type at setup.
            mSharePrefarence.write("add_type", type)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val nav = main.findNavController(R.id.mainFragmentContainer)
            fun assertNoBanner() {
                assertEquals(type, 0, main.findViewById<ViewGroup>(R.id.addContainer)!!.childCount)
                assertFalse(type, main.findViewById<View>(R.id.customAdBanner)!!.isShown)
                // Only the "startup" type shows its own banner view.
                assertEquals(type, type == "startup", main.findViewById<View>(R.id.startAppBanner)!!.isShown)
            }
            waitUntil { (main.findViewById<RecyclerView>(R.id.recyclerTrendingNow)?.childCount ?: 0) > 0 }
            assertNoBanner()
            tapFirst(main, R.id.recyclerTrendingNow)
            waitUntil { nav.currentDestination?.id == R.id.videoShowFragment && main.findViewById<View>(R.id.layoutVideo) != null }
            assertNoBanner()
            main.findViewById<View>(R.id.exploreFragment)!!.performClick()
            waitUntil { (main.findViewById<RecyclerView>(R.id.recyclerGenres)?.childCount ?: 0) > 0 }
            assertNoBanner()
            // Finished so each type gets a fresh activity.
            main.finish()
        }
    }

    /** The count rules: not before the Nth counted click, on it, then counting starts again. */
    @Test
    fun interstitialEveryNthCountedClick() {
        // A bare activity is enough, since Ads is driven directly.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        mSharePrefarence.write("add_type", "custom")
        mSharePrefarence.write("interstitial_link", "https://example.com/offer")
        // With an interval of 0, two clicks show nothing.
        mSharePrefarence.writeInt("interstitial_click", 0)
        val ads = Ads(activity)
        // Loads the custom interstitial before any click asks to show it.
        ads.showCustomInterstitialAds()
        fun click(): Boolean {
            // The click is counted before showing is asked for, as the app does.
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(activity)
            return interstitialShown()
        }
        assertEquals(listOf(false, false), List(2) { click() })
        mSharePrefarence.writeInt("interstitial_click", 3)
        // Every third click, counting from zero.
        mSharePrefarence.writeInt("click_count", 0)
        assertEquals(listOf(false, false, true), List(3) { click() })
        val dialog = interstitial()!!
        dialog.findViewById<View>(R.id.image)!!.performClick()
        assertEquals("https://example.com/offer", shadowOf(activity).nextStartedActivity.dataString)
        dialog.findViewById<View>(R.id.btnClose)!!.performClick()
        // After Close, counting starts again, so the interstitial returns only on the third click.
        assertEquals(listOf(false, false, true), List(3) { click() })
    }
}
