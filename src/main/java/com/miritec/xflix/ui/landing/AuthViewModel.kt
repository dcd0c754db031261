/*
 * Exposes the sign-in, registration, verification, password and start-up data calls as LiveData
 * that screens observe. Each public method launches a coroutine in viewModelScope, optionally
 * builds a Gson JsonObject body, sets its own LiveData to Loading, hands the body to
 * AuthRepository and then sets Success with the result or Error. Every method writes to its own
 * LiveData and to no other, so results of different operations never overwrite each other. Calls
 * are independent: no method needs another to run first, and coroutines still running are
 * cancelled when the ViewModel is cleared.
 */
package com.miritec.xflix.ui.landing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.miritec.xflix.data.repository.AuthRepository
import com.miritec.xflix.data.request.RequestRegister
import com.miritec.xflix.data.response.ResponseAds
import com.miritec.xflix.data.response.ResponseForgotPassword
import com.miritec.xflix.data.response.ResponseOneSignalKeys
import com.miritec.xflix.data.response.ResponseRegister
import com.miritec.xflix.data.response.ResponseResendCode
import com.miritec.xflix.data.response.ResponseSuccess
import com.miritec.xflix.data.response.ResponseVideos
import com.miritec.xflix.data.response.user.ResponseLogin
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet

import kotlinx.coroutines.launch

/**
 * The repository is the only data source; this class adds no caching, validation or retry, so each
 * call reaches the repository again.
 */
class AuthViewModel(val repository: AuthRepository) : ViewModel() {
    /**
     * Each LiveData below starts with no value, so an observer gets nothing until the matching
     * method runs; after that it sees Loading, then one Success or Error per call.
     */
    val loginResponse: MutableLiveData<Resource<ResponseLogin>> = MutableLiveData()
    val socialLoginResponse: MutableLiveData<Resource<ResponseLogin>> = MutableLiveData()
    val registerResponse: MutableLiveData<Resource<ResponseRegister>> = MutableLiveData()
    val userVerifyResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val resendCodeResponse: MutableLiveData<Resource<ResponseResendCode>> = MutableLiveData()
    val forgotPassResponse: MutableLiveData<Resource<ResponseForgotPassword>> = MutableLiveData()
    val changePasswordResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val adsResponse: MutableLiveData<Resource<ResponseAds>> = MutableLiveData()
    val favoriteVideoResponse: MutableLiveData<Resource<ResponseVideos>> = MutableLiveData()
    val oneSignalKeysResponse: MutableLiveData<Resource<ResponseOneSignalKeys>> = MutableLiveData()

    /**
     * Returns the launched Job, so a caller can cancel it; if two calls overlap, both write to
     * loginResponse and whichever finishes last decides the final value.
     */
    fun login(email: String, password: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("email", email)
            jsonObject.addProperty("password", password)
            // Loading is set before the repository call, so observers can show progress while it
            // is awaited.
            loginResponse.value = Resource.Loading()
            val response = repository.login(jsonObject)
            loginResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            // Only ApiException carries errorData into the Error; the two branches below pass only
            // the message, which may be null.
            loginResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            loginResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            loginResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * All six values are sent as string properties under these exact keys, whatever their content,
     * and the result is published on socialLoginResponse, separately from loginResponse.
     */
    fun socialLogin(
        name: String,
        email: String,
        userid: String,
        provider: String,
        phone: String,
        image: String
    ) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("name", name)
            jsonObject.addProperty("email", email)
            jsonObject.addProperty("userid", userid)
            jsonObject.addProperty("provider", provider)
            jsonObject.addProperty("phone", phone)
            jsonObject.addProperty("image", image)
            socialLoginResponse.value = Resource.Loading()
            val response = repository.socialLogin(jsonObject)
            socialLoginResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            socialLoginResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            socialLoginResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            socialLoginResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * The request object goes to the repository unchanged, so no JSON is built here and the key
     * names come from RequestRegister.
     */
    fun register(requestRegister: RequestRegister) = viewModelScope.launch {
        try {
            registerResponse.value = Resource.Loading()
            val response = repository.register(requestRegister)
            registerResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            registerResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            registerResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            registerResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Both flows send the same body, an email and a verification_code; only the endpoint differs.
     */
    fun userVerify(
        email: String,
        otpCode: String,
        fromRegister: Boolean
    ) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            if (fromRegister) jsonObject.addProperty(
                "email",
                email
            ) else jsonObject.addProperty("email", email)
            jsonObject.addProperty("verification_code", otpCode)
            userVerifyResponse.value = Resource.Loading()
            // With fromRegister true the code goes to phoneVerify, otherwise to userVerify; both
            // results land in userVerifyResponse, so an observer cannot tell which endpoint
            // answered except by the flag it passed.
            val response =
                if (fromRegister) repository.phoneVerify(jsonObject) else repository.userVerify(
                    jsonObject
                )
            userVerifyResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            userVerifyResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            userVerifyResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            userVerifyResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Uses the same flag convention as userVerify: true means the code was sent during
     * registration.
     */
    fun resendCode(email: String, fromRegister: Boolean) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("email", email)
            resendCodeResponse.value = Resource.Loading()
            // With fromRegister true the request goes to resendRegisterOtp, otherwise to
            // resendCode; either way the body holds only the email.
            val response =
                if (fromRegister) repository.resendRegisterOtp(jsonObject) else repository.resendCode(
                    jsonObject
                )
            resendCodeResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            resendCodeResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            resendCodeResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            resendCodeResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Sends only the email; the reply comes as ResponseForgotPassword on forgotPassResponse, apart
     * from the other flows.
     */
    fun forgotPass(email: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("email", email)
            forgotPassResponse.value = Resource.Loading()
            val response = repository.forgotPassword(jsonObject)
            forgotPassResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            forgotPassResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            forgotPassResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            forgotPassResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * The email names the account and is sent with both password fields in one body.
     */
    fun changePassword(
        email: String,
        password: String,
        conPassword: String
    ) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("email", email)
            jsonObject.addProperty("password", password)
            // Both password values are sent as given; nothing here compares them, so any mismatch
            // is only caught by the repository or beyond.
            jsonObject.addProperty("password_confirmation", conPassword)
            changePasswordResponse.value = Resource.Loading()
            val response = repository.changePassword(jsonObject)
            changePasswordResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            changePasswordResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            changePasswordResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            changePasswordResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Takes no input and sends no body; repeated calls each reach the repository again and replace
     * the previous adsResponse value.
     */
    fun ads() = viewModelScope.launch {
        try {
            adsResponse.value = Resource.Loading()
            val response = repository.ads()
            adsResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            adsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            adsResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            adsResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Needs no arguments; the result is published on favoriteVideoResponse with the same Loading,
     * Success or Error sequence.
     */
    fun favoriteVideo() = viewModelScope.launch {
        try {
            favoriteVideoResponse.value = Resource.Loading()
            val response = repository.favoriteVideo()
            favoriteVideoResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            favoriteVideoResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            favoriteVideoResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            favoriteVideoResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Loads the OneSignal key data through the repository; like the other methods it sets Error on
     * failure rather than throwing to the caller.
     */
    fun oneSignalKeys() = viewModelScope.launch {
        try {
            oneSignalKeysResponse.value = Resource.Loading()
            val response = repository.oneSignalKeys()
            oneSignalKeysResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            oneSignalKeysResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            // A missing connection is reported like any other failure, with a message but no
            // errorData, so observers tell the cases apart only by the message text.
            oneSignalKeysResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            oneSignalKeysResponse.value = Resource.Error(e.message)
        }
    }
}
