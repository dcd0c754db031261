/*
 * Drives the search screen as a guest. The setup opens it from the video tab, and each test types
 * into the field and reads the titles of the laid-out result rows. A result opens the video screen
 * with its id, an unmatched text shows a notice, and a blank field returns every video.
 */
package com.miritec.xflix.ui.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.guest
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private lateinit var main: MainActivity
    private lateinit var nav: NavController

    /** A guest opens search from the video tab. */
    @Before
    fun openSearch() {
        // Only reads TestBackend.server, so its first-access setup runs before the activity is
        // built.
        TestBackend.server
        main = guest().get()
        nav = main.findNavController(R.id.mainFragmentContainer)
        main.findViewById<View>(R.id.videoFragment)!!.performClick()
        // The search button only exists once the video tab's page is in place, hence the wait
        // before clicking it.
        waitUntil { main.findViewById<View>(R.id.search) != null }
        main.findViewById<View>(R.id.search)!!.performClick()
        waitUntil { nav.currentDestination?.id == R.id.searchFragment }
    }

    /**
     * Only rows the RecyclerView has laid out are read, so a long result list yields just its
     * laid-out part.
     */
    private fun titles(): List<String> = main.findViewById<RecyclerView>(R.id.recyclerView)!!.let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() }
    }

    /** Types [text] and returns the titles listed once [shown] holds for them. */
    private fun search(text: String, shown: (List<String>) -> Boolean): List<String> {
        main.findViewById<EditText>(R.id.searchEt)!!.setText(text)
        // The predicate lets each caller decide when the results count as arrived, since an empty
        // list is also a valid answer.
        waitUntil { shown(titles()) }
        return titles()
    }

    @Test
    fun typedTextListsTheMatchingVideosAndAResultOpensItsVideo() {
        assertEquals(listOf("Paper Planets", "City of Lanterns", "Ocean Drift"), search("an") { it.isNotEmpty() })
        // Row 1 is City of Lanterns, whose id is "3".
        main.findViewById<RecyclerView>(R.id.recyclerView)!!.getChildAt(1).performClick()
        waitUntil { nav.currentDestination?.id == R.id.videoShowFragment }
        assertEquals("3", nav.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun noMatchShowsNoVideoFoundAndABlankFieldListsEveryVideo() {
        val notice = main.findViewById<View>(R.id.noVideoFound)!!
        // Empty titles cannot tell "no match" from "not loaded yet", so the wait is on the notice
        // instead.
        assertEquals(emptyList<String>(), search("zzz") { notice.isShown })
        // Matching ignores case: "HARBOR" finds The Silent Harbor, and the notice is hidden again.
        assertEquals(listOf("The Silent Harbor"), search("HARBOR") { it.isNotEmpty() })
        assertFalse(notice.isShown)
        // a blank field goes out as it is, and the server answers every video
        assertEquals(listOf("The Silent Harbor", "Paper Planets", "City of Lanterns", "Ocean Drift"),
            search("  ") { it.size > 1 }.take(4))
    }
}
