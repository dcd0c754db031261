/*
 * Robolectric test of the video tab for a guest. It waits for the list, checks its count and first
 * titles, and opens the second video. It then uses back and the search and notification buttons,
 * checking the main NavController's destination each time.
 */
package com.miritec.xflix.ui.main.videoFragments

import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.guest
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoListTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    @Test
    fun videoTabListsEveryVideoOpensOneAndLeadsToSearchAndNotifications() {
        val main = guest().get()
        val nav = main.findNavController(R.id.mainFragmentContainer)
        main.findViewById<View>(R.id.videoFragment)!!.performClick()
        lateinit var list: RecyclerView
        // The elvis binds before the comparison, so a list not made yet counts as 0 children.
        waitUntil { main.findViewById<RecyclerView>(R.id.recycler)?.also { list = it }?.childCount ?: 0 > 0 }
        assertEquals(8, list.adapter!!.itemCount)
        assertEquals(listOf("The Silent Harbor", "Paper Planets"),
            (0..1).map { list.getChildAt(it).findViewById<TextView>(R.id.title)!!.text.toString() })

        list.getChildAt(1).performClick()
        waitUntil { nav.currentDestination?.id == R.id.videoShowFragment }
        // Paper Planets, at position 1, opens video "2".
        assertEquals("2", nav.currentBackStackEntry!!.arguments!!.getString("id"))

        for ((button, screen) in listOf(R.id.search to R.id.searchFragment,
                R.id.notification to R.id.notificationFragment)) {
            main.onBackPressed()
            // Each pass goes back first, then waits for the button to be present again before
            // tapping it.
            waitUntil { main.findViewById<View>(button) != null }
            main.findViewById<View>(button)!!.performClick()
            waitUntil { nav.currentDestination?.id == screen }
        }
    }
}
