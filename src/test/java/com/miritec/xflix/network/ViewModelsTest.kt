package com.miritec.xflix.network

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import com.miritec.xflix.TestBackend
import com.miritec.xflix.backendPost
import com.miritec.xflix.data.factory.AuthFactory
import com.miritec.xflix.data.factory.ExploreFactory
import com.miritec.xflix.data.factory.HomeFactory
import com.miritec.xflix.data.factory.ProfileFactory
import com.miritec.xflix.data.factory.SubscriptionFactory
import com.miritec.xflix.data.factory.VideoFactory
import com.miritec.xflix.data.repository.AuthRepository
import com.miritec.xflix.data.repository.ExploreRepository
import com.miritec.xflix.data.repository.HomeRepository
import com.miritec.xflix.data.repository.ProfileRepository
import com.miritec.xflix.data.repository.SubscriptionRepository
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.newAccount
import com.miritec.xflix.ui.landing.AuthViewModel
import com.miritec.xflix.ui.main.explore.ExploreViewModel
import com.miritec.xflix.ui.main.homeFragment.HomeViewModel
import com.miritec.xflix.ui.main.profileFragments.ProfileViewModel
import com.miritec.xflix.ui.main.subscription.SubscriptionViewModel
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/**
 * Each repository family through its view model, built as the screens build it, against the
 * backend replacement: a success, a server error, and the call made with no connection.
 */
@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        TestBackend.server
    }

    /** Starts the call and returns what follows its Loading. */
    private fun <T> answer(data: LiveData<Resource<T>>, call: () -> Unit): Resource<T> {
        call()
        waitUntil { data.value.let { it != null && it !is Resource.Loading } }
        return data.value!!
    }

    /** The server's message and its error for the field reached Resource.Error. */
    private fun assertServerError(result: Resource<*>, message: String, field: String) {
        assertTrue(result is Resource.Error)
        assertEquals(message, result.message?.trim())
        assertTrue(result.error!!.getJSONObject("data").getJSONArray(field).length() > 0)
    }

    /** With no active network the call is not sent and Resource.Error says why. */
    private fun <T> assertOffline(data: LiveData<Resource<T>>, call: () -> Unit) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        try {
            val result = answer(data, call)
            assertTrue(result is Resource.Error)
            assertEquals("No internet connection", result.message)
        } finally {
            shadowOf(manager).setActiveNetworkInfo(network)
        }
    }

    /** A new account's token and id stored as the login screen stores them. */
    private fun signedIn(): String {
        val email = newAccount()
        val data = JSONObject(backendPost("api/login", """{"email":"$email","password":"secret12"}"""))
            .getJSONObject("data")
        mSharePrefarence.saveToken(data.getString("token"))
        mSharePrefarence.write("user_id", data.getJSONObject("user").getString("id"))
        return email
    }

    @Test
    fun auth() {
        val email = newAccount()
        val viewModel = AuthFactory(AuthRepository(context)).create(AuthViewModel::class.java)
        assertServerError(answer(viewModel.loginResponse) { viewModel.login(email, "wrong-pass") },
            "The password is incorrect.", "password")
        val success = answer(viewModel.loginResponse) { viewModel.login(email, "secret12") }
        assertEquals(email, success.data!!.data!!.user!!.email)
        assertOffline(viewModel.loginResponse) { viewModel.login(email, "secret12") }
    }

    @Test
    fun home() {
        val viewModel = HomeFactory(HomeRepository(context)).create(HomeViewModel::class.java)
        assertTrue(answer(viewModel.homeContentResponse) { viewModel.homeContent(null) }
            .data!!.trendingVideo!!.isNotEmpty())
        assertServerError(answer(viewModel.homeContentResponse) { viewModel.homeContent("news") },
            "The category_id field must be a number.", "category_id")
        assertOffline(viewModel.homeContentResponse) { viewModel.homeContent(null) }
    }

    @Test
    fun video() {
        signedIn()
        val viewModel = VideoFactory(VideoRepository(context)).create(VideoViewModel::class.java)
        assertEquals("Thank you, your report was sent.",
            answer(viewModel.reportResponse) { viewModel.report("1", "No sound") }.data!!.message)
        assertServerError(answer(viewModel.reportResponse) { viewModel.report("1", "") },
            "Please write what is wrong.", "report")
        assertOffline(viewModel.reportResponse) { viewModel.report("1", "No sound") }
    }

    @Test
    fun profile() {
        val email = signedIn()
        val viewModel = ProfileFactory(ProfileRepository(context)).create(ProfileViewModel::class.java)
        assertEquals(email, answer(viewModel.profileResponse) { viewModel.profile() }.data!!.data!!.email)
        val fields = mapOf("name" to "Test User", "email" to "not-an-email", "phone" to "0123456789")
            .mapValues { it.value.toRequestBody() }
        assertServerError(answer(viewModel.profileUpdateResponse) { viewModel.profileUpdate(fields) },
            "The email must be a valid email address.", "email")
        assertOffline(viewModel.profileResponse) { viewModel.profile() }
    }

    @Test
    fun subscription() {
        signedIn()
        val viewModel = SubscriptionFactory(SubscriptionRepository(context))
            .create(SubscriptionViewModel::class.java)
        assertEquals("Monthly",
            answer(viewModel.packagesResponse) { viewModel.packages() }.data!!.data!!.first().title)
        assertServerError(answer(viewModel.subscribePackageResponse) {
            viewModel.subscribePackage(mSharePrefarence.getUserId()!!, "999", "Stripe")
        }, "The selected package is invalid.", "package_id")
        assertOffline(viewModel.packagesResponse) { viewModel.packages() }
    }

    /** No explore call fails on the backend, so its error comes from a path the server lacks. */
    @Test
    fun explore() {
        val viewModel = ExploreFactory(ExploreRepository(context)).create(ExploreViewModel::class.java)
        assertTrue(answer(viewModel.genreResponse) { viewModel.genre() }.data!!.data!!.isNotEmpty())
        System.setProperty("xflix.baseUrl", TestBackend.server.baseUrl + "gone/")
        try {
            val error = answer(viewModel.genreResponse) { viewModel.genre() }
            assertTrue(error is Resource.Error)
            assertEquals("Not found.", error.message?.trim())
        } finally {
            System.setProperty("xflix.baseUrl", TestBackend.server.baseUrl)
        }
        assertOffline(viewModel.genreResponse) { viewModel.genre() }
    }

    @Test
    fun safeApiCallReadsErrorBodies() {
        val call = object : SafeApiCall() {}
        fun failure(body: String) = assertThrows(ApiException::class.java) {
            runBlocking { call.apiRequest { Response.error<Unit>(500, body.toResponseBody()) } }
        }
        assertEquals("Something is wrong !! ", failure("<html>Bad gateway</html>").message)
        val noMessage = failure("""{"data":{"email":["taken"]}}""")
        assertEquals("Something is wrong", noMessage.message)
        assertTrue(noMessage.errorData!!.getJSONObject("data").has("email"))
    }
}
