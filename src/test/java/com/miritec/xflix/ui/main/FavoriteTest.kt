package com.miritec.xflix.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.backendPost
import com.miritec.xflix.signIn
import com.miritec.xflix.texts
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Helpers shared by the tests of explore, favorites, history, notifications, profile and subscription.

internal fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

internal fun Activity.screen(): List<String> = window.decorView.texts()

/** Waits until the main navigation shows this destination. */
internal fun Activity.at(destination: Int) =
    waitUntil { findNavController(R.id.mainFragmentContainer).currentDestination?.id == destination }

internal fun Activity.args() = findNavController(R.id.mainFragmentContainer).currentBackStackEntry!!.arguments!!

/** Waits until the list shows at least [count] rows and returns it. */
internal fun Activity.rows(id: Int, count: Int = 1): RecyclerView {
    waitUntil { (findViewById<RecyclerView>(id)?.childCount ?: 0) >= count }
    return findViewById(id)!!
}

internal fun Activity.offline() =
    shadowOf(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

internal fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

/** A GET straight to the backend replacement with the signed-in user's token, as another client would. */
internal fun backendGet(path: String): String = OkHttpClient().newCall(
    Request.Builder().url(TestBackend.server.baseUrl + path).header("Authorization", mSharePrefarence.getToken()!!).build()
).execute().use { it.body!!.string() }

@RunWith(RobolectricTestRunner::class)
class FavoriteTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    @Test
    fun favoritesListOpenAndRemove() {
        val main = signIn().get()
        for (id in listOf(1, 7, 5)) {
            backendPost("api/favorite", """{"video_id":"$id","status":"checked"}""", mSharePrefarence.getToken())
        }
        main.tap(R.id.favoriteFragment)
        val movies = main.rows(R.id.recyclerMovies, 2)
        assert(movies.getChildAt(0).texts().contains("Frame by Frame") && "The Silent Harbor" in movies.texts())
        assert("Northern Lights" in main.rows(R.id.recyclerWebSeries).texts())

        movies.getChildAt(0).findViewById<View>(R.id.btnLove)!!.performClick()
        waitUntil { movies.childCount == 1 }
        assertEquals("Remove from your favorite list", ShadowToast.getTextOfLatestToast())
        assertFalse("Frame by Frame" in movies.texts())
        assertFalse(backendGet("api/favorite-videos").contains("Frame by Frame"))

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
        main.tap(R.id.homeFragment)
        main.tap(R.id.favoriteFragment)
        waitUntil { "Unauthenticated. " in main.screen() }
    }
}
