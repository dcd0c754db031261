/*
 * Exercises the favorites tab against the test backend. Favorites are seeded through backend calls
 * that carry the signed-in token. The tab's movie and web-series lists are then checked, one movie
 * is removed through its heart button, and the remaining row is opened. A second test covers the
 * empty state, and a refused list after the session is ended on the server.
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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    @Before
    fun backend() {
        // Only reads TestBackend.server, so whatever its first access sets up happens before each
        // test starts an activity.
        TestBackend.server
    }

    @Test
    fun favoritesListOpenAndRemove() {
        val main = signIn().get()
        // Of these, 7 lands in the web-series row and the other two in the movie row, where the
        // checks below expect Frame by Frame at row 0 and, once it is removed, video 1.
        for (id in listOf(1, 7, 5)) {
            backendPost("api/favorite", """{"video_id":"$id","status":"checked"}""", mSharePrefarence.getToken())
        }
        main.tap(R.id.favoriteFragment)
        val movies = main.rows(R.id.recyclerMovies, 2)
        assert(movies.getChildAt(0).texts().contains("Frame by Frame") && "The Silent Harbor" in movies.texts())
        assert("Northern Lights" in main.rows(R.id.recyclerWebSeries).texts())

        // The heart removes the favorite; the checks that follow expect the row to leave the list,
        // a toast, and the server's list to drop it too.
        movies.getChildAt(0).findViewById<View>(R.id.btnLove)!!.performClick()
        waitUntil { movies.childCount == 1 }
        assertEquals("Remove from your favorite list", ShadowToast.getTextOfLatestToast())
        assertFalse("Frame by Frame" in movies.texts())
        assertFalse(backendGet("api/favorite-videos").contains("Frame by Frame"))

        // With Frame by Frame gone, row 0 is The Silent Harbor, so the video screen must receive
        // id "1".
        movies.getChildAt(0).performClick()
        main.at(R.id.videoShowFragment)
        assertEquals("1", main.args().getString("id"))
    }

    @Test
    fun emptyListAndServerError() {
        val main = signIn().get()
        main.tap(R.id.favoriteFragment)
        waitUntil { main.findViewById<View>(R.id.dontHaveFavorites)?.isShown == true }

        // the session ended elsewhere: the server refuses the list
        backendPost("api/logout", "{}", mSharePrefarence.getToken())
        // Leaving for home and coming back makes the tab ask for the list again, now with the
        // token the server has ended.
        main.tap(R.id.homeFragment)
        main.tap(R.id.favoriteFragment)
        waitUntil { "Unauthenticated. " in main.screen() }
    }
}
