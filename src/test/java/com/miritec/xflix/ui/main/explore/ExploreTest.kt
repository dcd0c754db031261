/*
 * Tests the Explore tab. Each of its lists (genres, countries, celebrities, years) opens a details
 * screen whose heading and videos are checked. A listed video and a TV channel open the video
 * screen with their arguments, and an empty year and an offline reload show their notices.
 */
package com.miritec.xflix.ui.main.explore

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.findNavController
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.data.response.TvChannel
import com.miritec.xflix.guest
import com.miritec.xflix.args
import com.miritec.xflix.at
import com.miritec.xflix.offline
import com.miritec.xflix.rows
import com.miritec.xflix.screen
import com.miritec.xflix.tap
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @Before
    fun backend() {
        // Only reads TestBackend.server, so its first-access setup runs before each test.
        TestBackend.server
    }

    @Test
    fun eachListOpensItsVideosWhichOpenTheVideo() {
        val main = guest().get()
        main.tap(R.id.exploreFragment)
        main.at(R.id.exploreFragment)
        // list, row tapped, the title its details show, the videos listed there
        val cases = listOf(
            listOf(R.id.recyclerGenres, 1, "Genres - Drama", "The Silent Harbor", "Frame by Frame", "Northern Lights"),
            listOf(R.id.recyclerCountry, 1, "Country - France", "Paper Planets", "Frame by Frame", "Kitchen Rivals"),
            listOf(R.id.recyclerCelebrities, 3, "Celebrities - Kenji Mori", "City of Lanterns", "Kitchen Rivals"),
            listOf(R.id.recyclerYear, 0, "Year - 2021", "The Silent Harbor", "Sunday Matinee"))
        // Each case is a mixed list, so its fields are cast back on use; entries from index 3 on
        // are titles that must all appear on the details screen.
        for (case in cases) {
            main.rows(case[0] as Int, 3).getChildAt(case[1] as Int).performClick()
            main.at(R.id.exploreDetailsFragment)
            waitUntil { main.findViewById<View>(R.id.layoutMovies)?.isShown == true }
            assertEquals(case[2], main.findViewById<TextView>(R.id.comeFromText)!!.text.toString())
            // On failure, the assertion's message prints the screen's texts.
            assert(main.screen().containsAll(case.drop(3))) { main.screen() }
            // The last case is left open, so its movie list is used next.
            if (case !== cases.last()) main.tap(R.id.backbtn)
        }
        // Row 0 of the 2021 list is The Silent Harbor, id "1".
        main.rows(R.id.recyclerMovies).getChildAt(0).performClick()
        main.at(R.id.videoShowFragment)
        assertEquals("1", main.args().getString("id"))

        main.onBackPressedDispatcher.onBackPressed()
        main.at(R.id.exploreDetailsFragment)
        main.tap(R.id.backbtn)
        // Channel row 1 hands over a TvChannel parcelable rather than an id string, and its id
        // must be 2.
        main.rows(R.id.recyclerTVChannels, 2).getChildAt(1).performClick()
        main.at(R.id.videoShowFragment)
        assertEquals(2, (main.args().getParcelable<TvChannel>("tvChannel"))!!.id)
    }

    @Test
    fun anEmptyListSaysNoVideoAndOfflineListsShowTheError() {
        val main = guest().get()
        main.tap(R.id.exploreFragment)
        main.rows(R.id.recyclerYear)
        // The year list is waited for first; then the details screen is opened directly for 1999,
        // which lists no video.
        main.findNavController(R.id.mainFragmentContainer)
            .navigate(ExploreFragmentDirections.actionExploreFragmentToExploreDetailsFragment(1, "1999", "Year - 1999"))
        waitUntil { main.findViewById<View>(R.id.noVideoFound)?.isShown == true }
        assert(!main.findViewById<View>(R.id.layoutMovies)!!.isShown && !main.findViewById<View>(R.id.layoutWeb)!!.isShown)

        // Going offline before Back means the reloaded Explore lists fail, and the genre list
        // stays empty.
        main.offline()
        main.tap(R.id.backbtn)
        waitUntil { "No internet connection" in main.screen() }
        assertEquals(0, main.findViewById<RecyclerView>(R.id.recyclerGenres)!!.childCount)
    }
}
