/*
 * Tests the View All screen reached from the home tab's rows. It checks that the screen lists the
 * videos and title handed over by the row, toggles a favorite from a row and opens a video.
 * homePage waits for the home page to be filled, viewAll taps a button and waits for the list, and
 * title reads a laid-out row's title.
 */
package com.miritec.xflix.ui.main

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.guest
import com.miritec.xflix.signIn
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewAllTest {
    @Before
    fun backend() {
        // Only reads TestBackend.server, so its first-access setup runs before each test.
        TestBackend.server
    }

    /** The home tab's page once its content is shown. */
    private fun MainActivity.homePage(): View {
        // The container holds the navigation host; the home page is the child tagged "f0" inside
        // the current destination's fragment.
        val host = supportFragmentManager.findFragmentById(R.id.mainFragmentContainer)!!
        lateinit var page: View
        waitUntil { host.childFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.findFragmentByTag("f0")?.view?.takeIf {
                // The page counts as ready once its movie category list has at least one row; that
                // view is kept through also and returned.
                it.findViewById<RecyclerView>(R.id.recyclerCategoriesMovie)!!.childCount > 0 }?.also { page = it } != null }
        return page
    }

    /** Taps [button] and returns the View All list once filled. */
    private fun MainActivity.viewAll(button: View): RecyclerView {
        button.performClick()
        // Two waits: first the navigation must reach viewAllFragment, then its list must lay out a
        // row, since the list fills after arrival.
        waitUntil { findNavController(R.id.mainFragmentContainer).currentDestination?.id == R.id.viewAllFragment }
        lateinit var list: RecyclerView
        waitUntil { findViewById<RecyclerView>(R.id.recyclerView)?.also { list = it }?.childCount ?: 0 > 0 }
        return list
    }

    /**
     * Only laid-out rows can be read, so i must be below childCount.
     */
    private fun RecyclerView.title(i: Int) = getChildAt(i).findViewById<TextView>(R.id.title)!!.text.toString()

    @Test
    fun viewAllListsTheHandedVideosTogglesAFavoriteAndOpensAVideo() {
        val main = signIn().get()
        val list = main.viewAll(main.homePage().findViewById<View>(R.id.btnDontMissViewAll)!!)
        assertEquals("Don't Miss", main.findViewById<TextView>(R.id.title)!!.text)
        // The Don't Miss list keeps the order it was handed: Paper Planets, Kitchen Rivals, City
        // of Lanterns.
        assertEquals(listOf("Paper Planets", "Kitchen Rivals", "City of Lanterns"), (0..2).map { list.title(it) })

        // Row 0 is Paper Planets, whose id is "2".
        list.getChildAt(0).findViewById<View>(R.id.btnLove)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Add your favorite list" }
        // the stored favorites are refreshed from the server after the change
        waitUntil { mSharePrefarence.getFavoriteList() == listOf("2") }

        // Row 1 is Kitchen Rivals, which opens with id "8".
        list.getChildAt(1).performClick()
        val nav = main.findNavController(R.id.mainFragmentContainer)
        waitUntil { nav.currentDestination?.id == R.id.videoShowFragment }
        assertEquals("8", nav.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun aRowsViewAllHandsItsWholeListAndTitle() {
        val main = guest().get()
        // the trending row shows 6 (its setting); View All gets all 8
        assertEquals(8, main.viewAll(main.homePage().findViewById<View>(R.id.trendingViewAll)!!).adapter!!.itemCount)
        assertEquals("Trending Now", main.findViewById<TextView>(R.id.title)!!.text)
        // Back leaves View All; homePage is called again to wait for the home page before its rows
        // are read.
        main.findViewById<View>(R.id.btnBack)!!.performClick()

        // a category row's View All: the category's name and videos
        val rows = main.homePage().findViewById<RecyclerView>(R.id.recyclerCategoriesMovie)!!
        // Row 0 of the category rows is the Movies category, and its own View All button is
        // tapped.
        val list = main.viewAll(rows.getChildAt(0).findViewById<View>(R.id.btnViewAll)!!)
        assertEquals("Movies", main.findViewById<TextView>(R.id.title)!!.text)
        assertEquals(listOf("The Silent Harbor", "Paper Planets", "Frame by Frame", "Sunday Matinee"),
            (0..3).map { list.title(it) })
    }
}
