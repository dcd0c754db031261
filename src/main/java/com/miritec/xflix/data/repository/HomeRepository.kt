/*
 * Loads home data over the network: categories, home content, content selected by a JSON object,
 * banners and sponsors. The user token is read from shared preferences once, when the object is
 * built, and only the two content calls send it. Each call builds a new Api and runs through the
 * inherited apiRequest, so failures surface as ApiException.
 */
package com.miritec.xflix.data.repository

import android.content.Context
import com.google.gson.JsonObject
import com.miritec.xflix.data.response.ResponseBanner
import com.miritec.xflix.data.response.ResponseCategory
import com.miritec.xflix.data.response.homeContent.ResponseHomeContent
import com.miritec.xflix.network.Api
import com.miritec.xflix.network.SafeApiCall
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.mSharePrefarence

class HomeRepository(private val context: Context) : SafeApiCall() {
    /**
     * Set once in init and never refreshed, so a token saved after this repository is built is not
     * seen until a new instance is created.
     */
    private var token: String = ""
    init {
        // Must run before getToken so the preferences are ready; a null token becomes the empty
        // string, which is then sent as is.
        mSharePrefarence.init(context)
        token = mSharePrefarence.getToken() ?: ""

    }

    @Throws(ApiException::class)
    suspend fun category(): ResponseCategory {
        return apiRequest { Api(context).category() }
    }

    @Throws(ApiException::class)
    suspend fun homeContent(): ResponseHomeContent {
        return apiRequest { Api(context).homeContent(token) }
    }

    @Throws(ApiException::class)
    suspend fun categoryContent(jsonObject: JsonObject): ResponseHomeContent {
        // jsonObject is passed unchanged next to the token, and the result has the same type as
        // homeContent.
        return apiRequest { Api(context).categoryContent(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun banner(): ResponseBanner {
        return apiRequest { Api(context).banner() }
    }

    @Throws(ApiException::class)
    suspend fun sponsor(): ResponseBanner {
        return apiRequest { Api(context).sponsor() }
    }
}
