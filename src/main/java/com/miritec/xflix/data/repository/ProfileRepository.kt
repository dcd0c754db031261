/*
 * Wraps the profile, logout, profile update, avatar upload and basic-setting endpoints behind
 * suspend calls. Each method builds a new Api from the stored context and passes the request to
 * the inherited apiRequest, sending the token cached when the repository was created.
 */
package com.miritec.xflix.data.repository

import android.content.Context
import com.miritec.xflix.data.response.ResponseBasicSetting
import com.miritec.xflix.data.response.ResponseProfile
import com.miritec.xflix.data.response.ResponseSuccess
import com.miritec.xflix.network.Api
import com.miritec.xflix.network.SafeApiCall
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.mSharePrefarence
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileRepository(val context: Context) : SafeApiCall() {
    /**
     * Read once in init, so a token saved to preferences after construction is not used, and a
     * missing token leaves the empty string.
     */
    private var token: String = ""

    init {
        mSharePrefarence.init(context)
        token = mSharePrefarence.getToken() ?: ""
    }

    @Throws(ApiException::class)
    suspend fun profile(): ResponseProfile {
        return apiRequest { Api(context).profile(token) }
    }

    @Throws(ApiException::class)
    suspend fun logout(): ResponseSuccess {
        return apiRequest { Api(context).logout(token) }
    }

    @Throws(ApiException::class)
    suspend fun updateProfile(map: Map<String, RequestBody>): ResponseSuccess {
        return apiRequest { Api(context).updateProfile(token, map) }
    }

    @Throws(ApiException::class)
    suspend fun profileImageUploader(file: MultipartBody.Part): ResponseSuccess {
        return apiRequest { Api(context).profileImageUploader(token, file) }
    }

    @Throws(ApiException::class)
    suspend fun basicSetting(): ResponseBasicSetting {
        return apiRequest { Api(context).basicSetting(token) }
    }
}
