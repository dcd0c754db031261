/*
 * Tests the watch history screen reached from Profile. History is seeded by requesting each video
 * for the signed-in user. Rows are then opened or removed through their popup menu, and the whole
 * history is cleared. A second test first removes a video on the server, so the app's remove
 * request gets the server's message.
 */
package com.miritec.xflix.ui.main

import android.view.View
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.args
import com.miritec.xflix.at
import com.miritec.xflix.backendGet
import com.miritec.xflix.backendPost
import com.miritec.xflix.rows
import com.miritec.xflix.screen
import com.miritec.xflix.signIn
import com.miritec.xflix.tap
import com.miritec.xflix.texts
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WatchHistoryTest {
    @Before
    fun backend() {
        // Only reads TestBackend.server, so its first-access setup runs before each test.
        TestBackend.server
    }

    /** Signs in, watches the videos (as the video screen does) and opens Profile -> Watch History. */
    private fun history(vararg watched: Int): MainActivity {
        val main = signIn().get()
        // The videos are requested in the order given, and the list below shows the latest first.
        watched.forEach { backendGet("api/videos/$it/user/${mSharePrefarence.getUserId()}") }
        main.tap(R.id.profileFragment)
        waitUntil { main.findViewById<View>(R.id.btnWatchHistory)?.isShown == true }
        main.tap(R.id.btnWatchHistory)
        main.at(R.id.watchHistoryFragment)
        return main
    }

    private fun removeRow(main: MainActivity, row: Int) {
        main.rows(R.id.recyclerView).getChildAt(row).findViewById<View>(R.id.btnMenu)!!.performClick()
        // performIdentifierAction runs the menu's Remove item as if it were chosen, with no flags.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.remove, 0)
    }

    @Test
    fun historyListOpenRemoveOneAndClearAll() {
        val main = history(1, 7, 3)
        val list = main.rows(R.id.recyclerView, 3)
        // Watched 1, 7, 3 are listed newest first: City of Lanterns, Northern Lights, The Silent
        // Harbor, each row's first text being its title.
        assertEquals(listOf("City of Lanterns", "Northern Lights", "The Silent Harbor"),
            (0..2).map { list.getChildAt(it).texts()[0] })

        // Row 1 is Northern Lights.
        removeRow(main, 1)
        waitUntil { list.childCount == 2 }
        assertEquals("Removed from your watch history.", ShadowToast.getTextOfLatestToast())
        assert("Northern Lights" !in list.texts())

        // After the removal, row 1 is The Silent Harbor, so the video screen gets id "1", and Back
        // returns to the history.
        list.getChildAt(1).performClick()
        main.at(R.id.videoShowFragment)
        assertEquals("1", main.args().getString("id"))
        main.onBackPressedDispatcher.onBackPressed()
        main.at(R.id.watchHistoryFragment)

        main.tap(R.id.btnClearHistory)
        waitUntil { main.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!.childCount == 0 }
        assertEquals("Your watch history is cleared.", ShadowToast.getTextOfLatestToast())
        // The server's history must be an empty data array, compared as exact text.
        assertEquals("""{"data":[]}""", backendGet("api/history"))
    }

    @Test
    fun removingAVideoGoneElsewhereShowsTheServerMessage() {
        val main = history(2, 4)
        main.rows(R.id.recyclerView, 2)
        // Watched 2 then 4, so row 0 is video 4, which this call removes on the server before the
        // app tries to.
        backendPost("api/history/remove/4", "{}", mSharePrefarence.getToken())
        removeRow(main, 0)
        // The server's refusal message, trailing space included, must show on screen.
        waitUntil { "This video is not in your history. " in main.screen() }
    }
}
