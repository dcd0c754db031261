/*
 * Checks two failure paths the view models share: a home-content request made with no active
 * network, and SafeApiCall turning a 500 response body into an ApiException. The first drives a
 * real HomeViewModel through its factory and waits on its LiveData; the second calls apiRequest
 * directly with a ready-made Retrofit error response.
 */
package com.miritec.xflix.network

import android.content.Context
import android.net.ConnectivityManager
import com.miritec.xflix.TestBackend
import com.miritec.xflix.data.factory.HomeFactory
import com.miritec.xflix.data.repository.HomeRepository
import com.miritec.xflix.ui.main.homeFragment.HomeViewModel
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.waitUntil
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** The rules every view model's call rests on: no connection, and the server's error bodies. */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** With no active network the call is not sent and Resource.Error says why. */
    @Test
    fun noConnectionGivesAnError() {
        // Touching the server starts it and sets xflix.baseUrl before the repository is built.
        TestBackend.server
        val viewModel = HomeFactory(HomeRepository(context)).create(HomeViewModel::class.java)
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setActiveNetworkInfo(null)
        viewModel.homeContent(null)
        // The value may still be null or Loading at first, so the wait skips both.
        waitUntil { viewModel.homeContentResponse.value.let { it != null && it !is Resource.Loading } }
        val result = viewModel.homeContentResponse.value
        assertTrue(result is Resource.Error)
        assertEquals("No internet connection", result!!.message)
    }

    @Test
    fun safeApiCallReadsErrorBodies() {
        val call = object : SafeApiCall() {}
        fun failure(body: String) = assertThrows(ApiException::class.java) {
            runBlocking { call.apiRequest { Response.error<Unit>(500, body.toResponseBody()) } }
        }
        // A body that is not JSON gives the fixed text with its trailing space; a JSON body
        // without a message gives the plainer text but keeps the parsed body in errorData.
        assertEquals("Something is wrong !! ", failure("<html>Bad gateway</html>").message)
        val noMessage = failure("""{"data":{"email":["taken"]}}""")
        assertEquals("Something is wrong", noMessage.message)
        assertTrue(noMessage.errorData!!.getJSONObject("data").has("email"))
    }
}
