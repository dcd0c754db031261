/*
 * Wraps the app's video, history, favorite, report and comment requests so that each runs through
 * apiRequest inherited from SafeApiCall. The saved token is read once, when the repository is
 * built. Each method then creates a new Api(context) and calls one of its endpoints with that
 * token. It returns the typed response, and the methods are declared to throw ApiException. All
 * methods are suspend functions, so callers need a coroutine.
 */
package com.miritec.xflix.data.repository

import android.content.Context
import com.google.gson.JsonObject
import com.miritec.xflix.data.response.ResponseEpisode
import com.miritec.xflix.data.response.ResponseSuccess
import com.miritec.xflix.data.response.ResponseVideoShow
import com.miritec.xflix.data.response.ResponseVideos
import com.miritec.xflix.network.Api
import com.miritec.xflix.network.SafeApiCall
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.mSharePrefarence

class VideoRepository(val context: Context) : SafeApiCall() {
    /**
     * Assigned only in init, so a token saved after construction is not seen by this instance. It
     * is an empty string when preferences hold none.
     */
    private var token: String = ""

    init {
        // Preferences are initialized with this context before the token is read from them on the
        // next line.
        mSharePrefarence.init(context)
        token = mSharePrefarence.getToken() ?: ""
    }

    @Throws(ApiException::class)
    suspend fun video(): ResponseVideos {
        return apiRequest { Api(context).video(token) }
    }

    @Throws(ApiException::class)
    suspend fun searchVideo(jsonObject: JsonObject): ResponseVideos {
        return apiRequest { Api(context).searchedVideo(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun countryVideo(jsonObject: JsonObject): ResponseVideos {
        return apiRequest { Api(context).countryVideo(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun yearVideo(jsonObject: JsonObject): ResponseVideos {
        return apiRequest { Api(context).yearVideo(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun celebrityVideo(jsonObject: JsonObject): ResponseVideos {
        return apiRequest { Api(context).celebrityVideo(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun genreVideo(jsonObject: JsonObject): ResponseVideos {
        return apiRequest { Api(context).genreVideo(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun historyVideo(): ResponseVideos {
        return apiRequest { Api(context).historyVideo(token) }
    }

    @Throws(ApiException::class)
    suspend fun historySingleRemove(id: String): ResponseSuccess {
        return apiRequest { Api(context).historySingleRemove(token, id) }
    }

    @Throws(ApiException::class)
    suspend fun historyClear(): ResponseSuccess {
        return apiRequest { Api(context).historyClear(token) }
    }

    @Throws(ApiException::class)
    suspend fun favoriteVideo(): ResponseVideos {
        return apiRequest { Api(context).favoriteVideo(token) }
    }

    @Throws(ApiException::class)
    suspend fun videoShow(videoId: String): ResponseVideoShow {
        // Unlike the token, the user id is read from preferences at call time. A null id is sent
        // as an empty string.
        return apiRequest { Api(context).videoShow(token, videoId, mSharePrefarence.getUserId() ?: "") }
    }

    @Throws(ApiException::class)
    suspend fun seasonWiseEpisode(jsonObject: JsonObject): ResponseEpisode {
        // The only request here that is sent without the token.
        return apiRequest { Api(context).seasonWiseEpisode(jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun report(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest { Api(context).report(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun comment(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest { Api(context).comment(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun addFavoriteVideo(jsonObject: JsonObject): ResponseSuccess {
        // Like report and comment, this returns ResponseSuccess rather than video data.
        return apiRequest { Api(context).addFavoriteVideo(token, jsonObject) }
    }

}
