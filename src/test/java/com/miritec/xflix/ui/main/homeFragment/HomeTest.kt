/*
 * Robolectric tests of the home screen in MainActivity. Each test opens the activity as a guest or
 * signed-in user and uses waitUntil until the views it needs hold content, then taps views and
 * asserts on texts, toasts, started intents and the main NavController's destination. The private
 * extensions find a tab page by its fragment tag under the main nav host, wait for a list on that
 * page to have children, and read item titles. The expected titles, counts and ids are the content
 * the test backend provides.
 */
package com.miritec.xflix.ui.main.homeFragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.guest
import com.miritec.xflix.signIn
import com.miritec.xflix.texts
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun backend() {
        // Reads TestBackend.server and drops the value, so whatever that read does happens before
        // each test builds an activity.
        TestBackend.server
    }

    /** Tab page [tab] of the home screen, once it is made. */
    private fun MainActivity.page(tab: Int): View? = supportFragmentManager
        .findFragmentById(R.id.mainFragmentContainer)!!.childFragmentManager.primaryNavigationFragment
        ?.childFragmentManager?.findFragmentByTag("f$tab")?.view

    /** The list [id] of tab page [tab], once it has items. */
    private fun MainActivity.list(id: Int, tab: Int = 0): RecyclerView {
        // Set inside the waitUntil condition, so it holds the RecyclerView seen when the condition
        // last passed; reading it before any assignment would throw.
        lateinit var list: RecyclerView
        // The elvis binds before the comparison, so a page or list not made yet counts as 0
        // children and the wait goes on; only a list with at least one laid-out child ends it.
        waitUntil { page(tab)?.findViewById<RecyclerView>(id)?.also { list = it }?.childCount ?: 0 > 0 }
        return list
    }

    private fun RecyclerView.titles() = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString()
    }

    private fun MainActivity.nav(): NavController = findNavController(R.id.mainFragmentContainer)

    @Test
    fun guestSeesTabsAndSectionsOpensAVideoAndIsAskedToLogInForTheHeart() {
        val main = guest().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)!!
        waitUntil { tabs.tabCount == 5 }
        assertEquals(listOf("Home", "Movies", "Series", "Documentaries", "Kids"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val top = main.list(R.id.recyclerTopFeatured)
        val page = main.page(0)!!.texts()
        for (section in listOf("Top Featured", "Trending Now", "Just Added", "Popular", "Don't Miss")) {
            assertTrue(section, section in page)
        }
        // The slider's adapter may be unset or unfilled at first, hence the null-safe itemCount
        // inside the wait; the promotion count on the next line is then read without waiting.
        waitUntil { main.page(0)!!.findViewById<ViewPager2>(R.id.slider)!!.adapter?.itemCount == 3 }
        assertEquals(2, main.page(0)!!.findViewById<RecyclerView>(R.id.recyclerPromotion)!!.adapter!!.itemCount)
        assertEquals(listOf("Movies", "Series", "Documentaries"),
            main.list(R.id.recyclerCategoriesMovie).let { rows ->
                (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.texts().isNotEmpty() }
                    .map { it.findViewById<TextView>(R.id.titleCategories)!!.text.toString() }
            })

        assertEquals(listOf("Northern Lights", "The Silent Harbor"), top.titles().take(2))
        top.getChildAt(0).findViewById<View>(R.id.btnLove)!!.performClick()
        assertEquals("Please login to add to favorite", ShadowToast.getTextOfLatestToast())

        // The second top featured item, The Silent Harbor, opens the video with id "1", so ids do
        // not follow list positions.
        top.getChildAt(1).performClick()
        waitUntil { main.nav().currentDestination?.id == R.id.videoShowFragment }
        // Bundle.getString yields null for a non-String value, so this also requires the id
        // argument to be passed as a string.
        assertEquals("1", main.nav().currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun signedInHeartAddsThenRemovesAFavorite() {
        val main = signIn().get()
        fun heart(): String? {
            // Clearing the recorded toasts makes the wait below end only on a toast from this tap,
            // not on one left by the previous call.
            ShadowToast.reset()
            main.list(R.id.recyclerTopFeatured).getChildAt(0).findViewById<View>(R.id.btnLove)!!.performClick()
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }
        // the favorites tab shows what the server now holds
        fun favorites(): List<String> {
            main.findViewById<View>(R.id.favoriteFragment)!!.performClick()
            waitUntil { main.findViewById<View>(R.id.dontHaveFavorites)?.isShown == true ||
                main.findViewById<View>(R.id.layoutWeb)?.isShown == true }
            return main.findViewById<View>(R.id.nestedScrollView)!!.texts().also {
                main.findViewById<View>(R.id.homeFragment)!!.performClick()
            }
        }
        assertEquals("Add your favorite list", heart())
        assertTrue("Northern Lights" in favorites())
        // after another tab was shown, the home tab's heart still reaches the server and back
        lateinit var tabs: TabLayout
        waitUntil { main.findViewById<TabLayout>(R.id.tabLayout)?.also { tabs = it }?.tabCount == 5 }
        tabs.getTabAt(1)!!.select()
        // Waiting for tab 1's trending list makes sure that page was really built before going
        // back to tab 0.
        main.list(R.id.recyclerTrendingNow, 1)
        tabs.getTabAt(0)!!.select()
        // The second tap on the same heart toggles the favorite off, which both the toast and the
        // favorites list then show.
        assertEquals("Remove from your favorite list", heart())
        assertFalse("Northern Lights" in favorites())
    }

    @Test
    fun aCategoryTabShowsItsOwnContentAndAnEmptyOneNoVideoFound() {
        val main = guest().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)!!
        waitUntil { tabs.tabCount == 5 }
        tabs.getTabAt(3)!!.select()
        // Documentaries: its two videos, rows by genre instead of by category
        assertEquals(setOf("City of Lanterns", "Ocean Drift"), main.list(R.id.recyclerTrendingNow, 3).titles().toSet())
        val rows = main.list(R.id.recyclerCategoriesMovie, 3)
        assertEquals("Nature", rows.getChildAt(0).findViewById<TextView>(R.id.titleCategories)!!.text)
        assertFalse(main.page(3)!!.findViewById<View>(R.id.noVideoFound)!!.isShown)

        tabs.getTabAt(4)!!.select()
        // The Kids tab has no videos: the wait ends once its noVideoFound view shows, and its
        // trending section must then be hidden.
        waitUntil { main.page(4)?.findViewById<View>(R.id.noVideoFound)?.isShown == true }
        assertFalse(main.page(4)!!.findViewById<View>(R.id.layoutTrendingNow)!!.isShown)
    }

    @Test
    fun aSponsorImageOpensItsLinkAndAVideoBannerItsVideo() {
        val main = guest().get()
        main.list(R.id.recyclerPromotion).getChildAt(0).performClick()
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.org/", link.action to link.dataString)

        val slider = main.page(0)!!.findViewById<ViewPager2>(R.id.slider)!!
        slider.setCurrentItem(0, false)
        lateinit var banner: View
        // Child 0 of ViewPager2 is its internal RecyclerView; the holder for position 0 stays null
        // until it is bound, so the wait holds until the banner view exists.
        waitUntil { (slider.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView
            ?.also { banner = it } != null }
        banner.performClick()
        waitUntil { main.nav().currentDestination?.id == R.id.videoShowFragment }
        assertEquals("7", main.nav().currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun videoSettingsSetCardShapeAndHowManyVideosARowShows() {
        val main = guest().get()
        // trending: vertical cards, at most 6 of the 8 videos; top featured: wide cards
        val trending = main.list(R.id.recyclerTrendingNow)
        // The adapter's itemCount counts every item, including ones not laid out, so the cap of 6
        // is checked on the data and not on what fits on screen.
        assertEquals(6, trending.adapter!!.itemCount)
        val top = main.list(R.id.recyclerTopFeatured)
        assertTrue(top.getChildAt(0).width > trending.getChildAt(0).width)
        // just added: at most 4; don't miss: 0 means all 3
        assertEquals(4, main.list(R.id.recyclerJustAdd).adapter!!.itemCount)
        assertEquals(3, main.list(R.id.recyclerDontMiss).adapter!!.itemCount)
    }
}
