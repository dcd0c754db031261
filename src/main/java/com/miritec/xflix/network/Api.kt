/*
 * Declares the backend's REST endpoints as Retrofit suspend functions and builds the one client
 * that serves them. Callers get an instance through Api(context), which puts an OkHttp client with
 * a connectivity check into Retrofit with a Gson converter; Retrofit then generates the body of
 * each annotated method. Every method returns Response<T> rather than T, so an HTTP error status
 * comes back as a Response whose isSuccessful is false instead of as an exception, and each caller
 * has to check it. Request bodies are JsonObject, a request data class, a map of form parts or a
 * single multipart part.
 */
package com.miritec.xflix.network

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonObject
import com.miritec.xflix.data.request.RequestRegister
import com.miritec.xflix.data.response.ResponseAds
import com.miritec.xflix.data.response.ResponseBanner
import com.miritec.xflix.data.response.ResponseBasicSetting
import com.miritec.xflix.data.response.ResponseCategory
import com.miritec.xflix.data.response.ResponseCelebrity
import com.miritec.xflix.data.response.ResponseCountry
import com.miritec.xflix.data.response.ResponseEpisode
import com.miritec.xflix.data.response.ResponseForgotPassword
import com.miritec.xflix.data.response.ResponseGenre
import com.miritec.xflix.data.response.ResponseNotification
import com.miritec.xflix.data.response.ResponseOneSignalKeys
import com.miritec.xflix.data.response.ResponseProfile
import com.miritec.xflix.data.response.ResponseRegister
import com.miritec.xflix.data.response.ResponseResendCode
import com.miritec.xflix.data.response.ResponseSuccess
import com.miritec.xflix.data.response.ResponseTvChannel
import com.miritec.xflix.data.response.ResponseVideoShow
import com.miritec.xflix.data.response.ResponseVideos
import com.miritec.xflix.data.response.ResponseYear
import com.miritec.xflix.data.response.homeContent.ResponseHomeContent
import com.miritec.xflix.data.response.subscription.ResponseMySubscription
import com.miritec.xflix.data.response.subscription.ResponsePackage
import com.miritec.xflix.data.response.subscription.ResponsePaymentGateway
import com.miritec.xflix.data.response.subscription.ResponseStrip
import com.miritec.xflix.data.response.user.ResponseLogin
import com.miritec.xflix.util.ApiExceptionNoInternet
import com.miritec.xflix.util.Const
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

/**
 * The backend's REST calls; a signed-in call sends the stored token in the Authorization header.
 */
interface Api {

    /**
     * Gson writes the JsonObject with exactly the keys the caller put in it, so the field names
     * the server expects are set at each call site, not here.
     */
    @POST("api/login")
    suspend fun login(@Body jsonObject: JsonObject): Response<ResponseLogin>

    @POST("api/social-login")
    suspend fun socialLogin(@Body jsonObject: JsonObject): Response<ResponseLogin>

    /**
     * Unlike the JsonObject calls, RequestRegister is a data class that Gson turns into JSON from
     * its fields, so renaming a field changes the JSON key sent.
     */
    @POST("api/register")
    suspend fun register(@Body requestRegister: RequestRegister): Response<ResponseRegister>

    @POST("api/user-verify")
    suspend fun userVerify(@Body jsonObject: JsonObject): Response<ResponseSuccess>

    @POST("api/phone-verify")
    suspend fun phoneVerify(@Body jsonObject: JsonObject): Response<ResponseSuccess>

    @POST("api/resend-code")
    suspend fun resendCode(@Body jsonObject: JsonObject): Response<ResponseResendCode>

    @POST("api/resend-register-otp")
    suspend fun resendRegisterOtp(@Body jsonObject: JsonObject): Response<ResponseResendCode>

    @POST("api/forgot-password")
    suspend fun forgotPassword(@Body jsonObject: JsonObject): Response<ResponseForgotPassword>

    @POST("api/change-password")
    suspend fun changePassword(@Body jsonObject: JsonObject): Response<ResponseSuccess>

    @GET("api/ads")
    suspend fun ads(): Response<ResponseAds>

    /**
     * The token is used as the complete header value with nothing added here, so the caller must
     * supply any scheme word the server expects in front of it.
     */
    @GET("api/favorite-videos")
    suspend fun favoriteVideo(@Header("Authorization") token: String): Response<ResponseVideos>

    @GET("api/onesignal-keys")
    suspend fun oneSignalKeys(): Response<ResponseOneSignalKeys>

    @GET("api/genres")
    suspend fun genre(): Response<ResponseGenre>

    @GET("api/countries")
    suspend fun country(): Response<ResponseCountry>

    @GET("api/celebrities")
    suspend fun celebrity(): Response<ResponseCelebrity>

    @GET("api/years")
    suspend fun years(): Response<ResponseYear>

    @GET("api/tv-channels")
    suspend fun tvChannel(): Response<ResponseTvChannel>

    /**
     * Calls with no Authorization parameter send no token, because the client built below adds no
     * headers of its own.
     */
    @GET("api/notifications")
    suspend fun notification(): Response<ResponseNotification>

    @GET("api/categories")
    suspend fun category(): Response<ResponseCategory>

    @GET("api/home-content")
    suspend fun homeContent(@Header("Authorization") token: String): Response<ResponseHomeContent>

    /**
     * Returns the same response type as homeContent, so one parsing path can serve both.
     */
    @POST("api/category-content")
    suspend fun categoryContent(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseHomeContent>

    @GET("api/banners")
    suspend fun banner(): Response<ResponseBanner>

    /**
     * Reuses ResponseBanner, so sponsors parse into the same shape as banners.
     */
    @GET("api/sponsors")
    suspend fun sponsor(): Response<ResponseBanner>

    @GET("api/profile")
    suspend fun profile(@Header("Authorization") token: String): Response<ResponseProfile>

    @POST("api/logout")
    suspend fun logout(@Header("Authorization") token: String): Response<ResponseSuccess>

    @Multipart
    @POST("api/profile/update")
    suspend fun updateProfile(
        @Header("Authorization") token: String,
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>
    ): Response<ResponseSuccess>

    @Multipart
    @POST("api/profile/image")
    suspend fun profileImageUploader(
        @Header("Authorization") token: String,
        @Part file: MultipartBody.Part
    ): Response<ResponseSuccess>

    @GET("api/basic-settings")
    suspend fun basicSetting(@Header("Authorization") token: String): Response<ResponseBasicSetting>

    @GET("api/packages")
    suspend fun packages(): Response<ResponsePackage>

    @POST("api/subscribe-package")
    suspend fun subscribePackage(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseSuccess>

    @POST("api/stripe-payment")
    suspend fun stripPayment(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseStrip>

    @GET("api/payment-gateway")
    suspend fun paymentGateway(): Response<ResponsePaymentGateway>

    /**
     * userId is placed into the path and URL-encoded by Retrofit, so a slash in it does not add a
     * path segment.
     */
    @GET("api/my-subscription/{userId}")
    suspend fun mySubscription(
        @Header("Authorization") token: String,
        @Path("userId") userId: String
    ): Response<ResponseMySubscription>

    @GET("api/videos")
    suspend fun video(@Header("Authorization") token: String): Response<ResponseVideos>

    @POST("api/videos/search")
    suspend fun searchedVideo(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseVideos>

    @POST("api/videos/country")
    suspend fun countryVideo(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseVideos>

    @POST("api/videos/year")
    suspend fun yearVideo(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseVideos>

    @POST("api/videos/celebrity")
    suspend fun celebrityVideo(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseVideos>

    @POST("api/videos/genre")
    suspend fun genreVideo(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseVideos>

    @GET("api/history")
    suspend fun historyVideo(@Header("Authorization") token: String): Response<ResponseVideos>

    /**
     * A POST with no body; the id travels only in the path.
     */
    @POST("api/history/remove/{id}")
    suspend fun historySingleRemove(
        @Header("Authorization") token: String,
        @Path("id") id: String
    ): Response<ResponseSuccess>

    @POST("api/history/clear")
    suspend fun historyClear(@Header("Authorization") token: String): Response<ResponseSuccess>

    /**
     * Both ids fill path segments; for example videoId 12 and userId 5 give the path
     * api/videos/12/user/5.
     */
    @GET("api/videos/{videoId}/user/{userId}")
    suspend fun videoShow(
        @Header("Authorization") token: String,
        @Path("videoId") videoId: String,
        @Path("userId") userId: String
    ): Response<ResponseVideoShow>

    /**
     * Sent without a token, like the login and verification calls.
     */
    @POST("api/season-episodes")
    suspend fun seasonWiseEpisode(@Body jsonObject: JsonObject): Response<ResponseEpisode>

    @POST("api/report")
    suspend fun report(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseSuccess>

    @POST("api/comment")
    suspend fun comment(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseSuccess>

    @POST("api/favorite")
    suspend fun addFavoriteVideo(
        @Header("Authorization") token: String,
        @Body jsonObject: JsonObject
    ): Response<ResponseSuccess>

    companion object {
        /**
         * The system property "xflix.baseUrl", when set, replaces Const.BASE_URL (a backend on
         * this machine); a device with no connection fails the call with ApiExceptionNoInternet.
         */
        operator fun invoke(context: Context): Api {
            // The interceptor runs before every request on this client, so connectivity is checked
            // on each call rather than once when Api is built.
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val manager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null activeNetworkInfo makes the safe call yield null, which the != true
                    // test treats the same as a network that is not connected.
                    if (manager.activeNetworkInfo?.isConnected != true) {
                        // Throwing here ends the chain before chain.proceed, so no request is
                        // sent.
                        throw ApiExceptionNoInternet("No internet connection")
                    }
                    chain.proceed(chain.request())
                }
                .build()
            // The property is read each time invoke runs, so the base URL is fixed per Api
            // instance; Retrofit requires it to end in a slash for the relative paths above to
            // resolve under it.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("xflix.baseUrl") ?: Const.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api::class.java)
        }
    }
}
