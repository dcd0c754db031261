/*
 * Wraps the authentication, account and content endpoints of Api in suspend functions that run
 * each call through the inherited apiRequest and return its typed response. A new Api is built
 * from the stored context on every call, so no client object is kept between requests. The saved
 * token is read once at construction, and only favoriteVideo passes it on. Every other call either
 * forwards its JsonObject or RequestRegister unchanged or takes no arguments.
 */
package com.miritec.xflix.data.repository

import android.content.Context
import com.google.gson.JsonObject
import com.miritec.xflix.data.request.RequestRegister
import com.miritec.xflix.data.response.ResponseAds
import com.miritec.xflix.data.response.ResponseForgotPassword
import com.miritec.xflix.data.response.ResponseOneSignalKeys
import com.miritec.xflix.data.response.ResponseRegister
import com.miritec.xflix.data.response.ResponseResendCode
import com.miritec.xflix.data.response.ResponseSuccess
import com.miritec.xflix.data.response.ResponseVideos
import com.miritec.xflix.data.response.user.ResponseLogin
import com.miritec.xflix.network.Api
import com.miritec.xflix.network.SafeApiCall
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.mSharePrefarence

/**
 * Callers create it with a Context, which is used to build each Api instance and to set up the
 * shared preferences in init.
 */
class AuthRepository(val context: Context) : SafeApiCall() {

     /**
      * Assigned only in init, so later changes to the stored token are not seen by this instance.
      */
     private var token:String = ""

    init {
        // The preferences must be initialised with the context before getToken is read on the next
        // line.
        mSharePrefarence.init(context)
        // A missing token becomes an empty string, so the field stays non-null.
        token = mSharePrefarence.getToken() ?: ""
    }


    @Throws(ApiException::class)
    suspend fun login(
            jsonObject: JsonObject
    ): ResponseLogin {
        // apiRequest from SafeApiCall runs the block, and the @Throws mark declares that failures
        // surface as ApiException.
        return apiRequest {
            Api(context).login(jsonObject)
        }
    }

    @Throws(ApiException::class)
    suspend fun socialLogin(
        jsonObject: JsonObject
    ): ResponseLogin {
        return apiRequest {
            Api(context).socialLogin(jsonObject)
        }
    }

    @Throws(ApiException::class)
    suspend fun register(
            requestRegister: RequestRegister
    ): ResponseRegister {
        return apiRequest {
            Api(context).register(requestRegister)
        }
    }

    @Throws(ApiException::class)
    suspend fun userVerify(
            jsonObject: JsonObject
    ): ResponseSuccess {
        return apiRequest {
            Api(context).userVerify(jsonObject)
        }
    }


    @Throws(ApiException::class)
    suspend fun phoneVerify(
            jsonObject: JsonObject
    ): ResponseSuccess {
        return apiRequest {
            Api(context).phoneVerify(jsonObject)
        }
    }

    @Throws(ApiException::class)
    suspend fun resendCode(
            jsonObject: JsonObject
    ): ResponseResendCode {
        return apiRequest {
            Api(context).resendCode(jsonObject)
        }
    }

    @Throws(ApiException::class)
    suspend fun resendRegisterOtp(
        jsonObject: JsonObject
    ): ResponseResendCode {
        return apiRequest {
            Api(context).resendRegisterOtp(jsonObject)
        }
    }

    @Throws(ApiException::class)
    suspend fun forgotPassword(
            jsonObject: JsonObject
    ): ResponseForgotPassword {
        return apiRequest {
            Api(context).forgotPassword(jsonObject)
        }
    }

    @Throws(ApiException::class)
    suspend fun changePassword(
            jsonObject: JsonObject
    ): ResponseSuccess {
        return apiRequest {
            Api(context).changePassword(jsonObject)
        }
    }

    @Throws(ApiException::class)
    suspend fun ads(
    ): ResponseAds {
        return apiRequest {
            Api(context).ads()
        }
    }

    @Throws(ApiException::class)
    suspend fun favoriteVideo(
    ): ResponseVideos {
        return apiRequest {
            // This is the only call that sends the token, and it uses the value read at
            // construction.
            Api(context).favoriteVideo(token)
        }
    }

    @Throws(ApiException::class)
    suspend fun oneSignalKeys(
    ): ResponseOneSignalKeys {
        return apiRequest {
            Api(context).oneSignalKeys()
        }
    }

}
