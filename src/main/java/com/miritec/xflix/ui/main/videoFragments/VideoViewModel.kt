/*
 * Runs the app's video-related server requests and publishes each result as observable state. Each
 * public method launches a coroutine in viewModelScope, builds a Gson JsonObject request body
 * where the endpoint needs one, calls the matching VideoRepository method and writes the outcome
 * to one MutableLiveData. Each call sets Loading before the repository call, then replaces it with
 * Success wrapping the repository result or with Error. Country, year, celebrity and genre lookups
 * all write to the same explore field; every other request has a field of its own. Nothing else is
 * kept between calls, so methods can be called in any order, and a repeated call overwrites the
 * previous value of its field.
 */
package com.miritec.xflix.ui.main.videoFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.data.response.ResponseEpisode
import com.miritec.xflix.data.response.ResponseSuccess
import com.miritec.xflix.data.response.ResponseVideoShow
import com.miritec.xflix.data.response.ResponseVideos
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The repository comes in through the constructor, so creating this ViewModel needs a factory or
 * injection rather than the default no-argument provider.
 */
class VideoViewModel(
    val repository: VideoRepository
) : ViewModel() {

    /**
     * Written only by video(), so it holds the most recent unfiltered listing and is not disturbed
     * by the explore or search requests.
     */
    val videoResponse: MutableLiveData<Resource<ResponseVideos>> = MutableLiveData()
    /**
     * Four methods write here. Overlapping calls race, and whichever finishes last is what
     * observers see. The Success value is a plain ResponseVideos, so it does not say which of the
     * four lookups produced it.
     */
    val exploreVideosResponse: MutableLiveData<Resource<ResponseVideos>> = MutableLiveData()
    val searchVideoResponse: MutableLiveData<Resource<ResponseVideos>> = MutableLiveData()
    val seasonWiseEpisodeResponse: MutableLiveData<Resource<ResponseEpisode>> = MutableLiveData()
    /**
     * One field serves both checking and unchecking. An observer gets only a ResponseSuccess and
     * must remember for itself which toggle it asked for.
     */
    val addFavoriteVideoResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val historyVideoResponse: MutableLiveData<Resource<ResponseVideos>> = MutableLiveData()
    /**
     * Holds only the removal result. historyVideoResponse keeps its old list until historyVideo is
     * called again.
     */
    val historySingleRemoveResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    /**
     * As with single removal, a successful clear leaves the previous list in historyVideoResponse
     * until it is fetched again.
     */
    val historyClearResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val favoriteVideoResponse: MutableLiveData<Resource<ResponseVideos>> = MutableLiveData()
    val videoShowResponse: MutableLiveData<Resource<ResponseVideoShow>> = MutableLiveData()
    val reportResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val commentResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()

    /**
     * Takes no filter and sends no body. Like every method here, it returns the Job from launch to
     * the caller.
     */
    fun video() = viewModelScope.launch {
        try {
            // viewModelScope runs on the main dispatcher, so assigning value directly (setValue)
            // is allowed here, and observers see Loading before the request starts.
            videoResponse.value = Resource.Loading()
            val apiResponse = repository.video()
            videoResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            // Only the ApiException branch forwards errorData along with the message, so observers
            // can show server-supplied error details only in this case.
            videoResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            // The no-internet case carries just the message and no error data.
            videoResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            // Catch-all for anything else thrown by the repository. Throwable.message can be null,
            // so this Error may carry a null message.
            videoResponse.value = Resource.Error(exception.message)

        }
    }

    //get video based on country
    fun countryVideo(countryId: String) = viewModelScope.launch {
        try {
            // addProperty with a String value writes a JSON string: countryId "5" produces
            // {"country_id":"5"}, not a number.
            val jsonObject = JsonObject().apply {
                addProperty("country_id", countryId)
            }
            // The body is built before Loading is set. Either way, observers see Loading before
            // the repository is called.
            exploreVideosResponse.value = Resource.Loading()
            val apiResponse = repository.countryVideo(jsonObject)
            exploreVideosResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            exploreVideosResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            exploreVideosResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            exploreVideosResponse.value = Resource.Error(exception.message)

        }
    }


    /**
     * Sends searchText under the "search" key, unchanged, so an empty string goes out as an empty
     * search.
     * A new search does not cancel one already in flight. If requests finish out of order, an
     * older query's results can replace a newer one's.
     */
    fun searchVideo(searchText: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("search", searchText)

            searchVideoResponse.value = Resource.Loading()
            val apiResponse = repository.searchVideo(jsonObject)
            searchVideoResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            searchVideoResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            searchVideoResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            searchVideoResponse.value = Resource.Error(exception.message)

        }
    }


    /**
     * Unlike the listing methods, it publishes a ResponseEpisode into its own field, so it never
     * disturbs the video lists.
     */
    fun seasonWiseEpisode(seasonId: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            // The season id goes out as a JSON string under "season_id", with no check for an
            // empty value.
            jsonObject.addProperty("season_id", seasonId)

            seasonWiseEpisodeResponse.value = Resource.Loading()
            val apiResponse = repository.seasonWiseEpisode(jsonObject)
            seasonWiseEpisodeResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            seasonWiseEpisodeResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            seasonWiseEpisodeResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            seasonWiseEpisodeResponse.value = Resource.Error(exception.message)

        }
    }


    /**
     * isLoved is sent to the repository as the status, and the same method serves both setting and
     * clearing a favourite. The Success value is a ResponseSuccess, not the updated list, so
     * favoriteVideo must be called again to refresh it.
     */
    fun addFavoriteVideo(videoId: String, isLoved: Boolean) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject().apply {
                addProperty("video_id", videoId)
                // The Boolean is mapped to the strings "checked" and "unchecked": true sends
                // "checked", false sends "unchecked". The server never receives a JSON boolean.
                addProperty("status", if (isLoved) "checked" else "unchecked")
            }
            addFavoriteVideoResponse.value = Resource.Loading()
            val apiResponse = repository.addFavoriteVideo(jsonObject)
            addFavoriteVideoResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            addFavoriteVideoResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            addFavoriteVideoResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            addFavoriteVideoResponse.value = Resource.Error(exception.message)

        }
    }

    // Year, celebrity and genre listings share the explore results
    fun yearVideo(year: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("year", year)

            exploreVideosResponse.value = Resource.Loading()
            val apiResponse = repository.yearVideo(jsonObject)
            exploreVideosResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            exploreVideosResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            exploreVideosResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            exploreVideosResponse.value = Resource.Error(exception.message)

        }
    }

    //get video based on celebrity
    fun celebrityVideo(celebrity_id: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject().apply {
                // The body has a single "celebrity_id" key holding the parameter as a JSON string.
                addProperty("celebrity_id", celebrity_id)
            }
            exploreVideosResponse.value = Resource.Loading()
            val apiResponse = repository.celebrityVideo(jsonObject)
            exploreVideosResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            exploreVideosResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            exploreVideosResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            exploreVideosResponse.value = Resource.Error(exception.message)

        }
    }

    //get video based on genre
    fun genreVideo(genre_id: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject().apply {
                // Builds the same single-key shape as the country and celebrity lookups, under
                // "genre_id" instead.
                addProperty("genre_id", genre_id)
            }
            exploreVideosResponse.value = Resource.Loading()
            val apiResponse = repository.genreVideo(jsonObject)
            exploreVideosResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            exploreVideosResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            exploreVideosResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            exploreVideosResponse.value = Resource.Error(exception.message)

        }
    }

    /**
     * Sends no body. It is also the only method here that fills historyVideoResponse, so the
     * history screen must call it again after a removal or clear.
     */
    fun historyVideo() = viewModelScope.launch {
        try {
            historyVideoResponse.value = Resource.Loading()
            val apiResponse = repository.historyVideo()
            historyVideoResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            historyVideoResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            historyVideoResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            historyVideoResponse.value = Resource.Error(exception.message)

        }
    }


    /**
     * The id goes straight to the repository with no JsonObject wrapping, so how it is sent is
     * decided there.
     */
    fun historySingleRemove(id: String) = viewModelScope.launch {
        try {
            historySingleRemoveResponse.value = Resource.Loading()
            val apiResponse = repository.historySingleRemove(id)
            historySingleRemoveResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            historySingleRemoveResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            historySingleRemoveResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            historySingleRemoveResponse.value = Resource.Error(exception.message)

        }
    }

    /**
     * The Success value is only an acknowledgement. No list is returned, so emptying the displayed
     * history depends on a later historyVideo call.
     */
    fun historyClear() = viewModelScope.launch {
        try {
            historyClearResponse.value = Resource.Loading()
            val apiResponse = repository.historyClear()
            historyClearResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            historyClearResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            historyClearResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            historyClearResponse.value = Resource.Error(exception.message)

        }
    }

    /**
     * Like historyVideo, this takes no parameters and sends no body. Its list is the one to
     * refetch after addFavoriteVideo reports success.
     */
    fun favoriteVideo() = viewModelScope.launch {
        try {
            favoriteVideoResponse.value = Resource.Loading()
            val apiResponse = repository.favoriteVideo()
            favoriteVideoResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            favoriteVideoResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            favoriteVideoResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            favoriteVideoResponse.value = Resource.Error(exception.message)
        }
    }

    /**
     * The video id is passed to the repository as is, without a JSON body. The detailed result
     * goes to its own field, separate from the listings.
     */
    fun videoShow(videoId: String) = viewModelScope.launch {
        try {
            videoShowResponse.value = Resource.Loading()
            val apiResponse = repository.videoShow(videoId)
            videoShowResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            videoShowResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            videoShowResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            videoShowResponse.value = Resource.Error(exception.message)

        }
    }


    /**
     * Sends both values as JSON strings, with the text under the "report" key. An empty message is
     * sent unchanged, since nothing here checks it.
     */
    fun report(videoId: String, message: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject()
            jsonObject.addProperty("video_id", videoId)
            jsonObject.addProperty("report", message)

            reportResponse.value = Resource.Loading()
            val apiResponse = repository.report(jsonObject)
            reportResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            reportResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            reportResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            reportResponse.value = Resource.Error(exception.message)

        }
    }

    /**
     * The parameter comments is sent under the singular key "comment". For example, videoId "7"
     * and comments "nice" produce {"video_id":"7","comment":"nice"}.
     */
    fun comment(videoId: String, comments: String) = viewModelScope.launch {
        try {
            val jsonObject = JsonObject().apply {
                addProperty("video_id", videoId)
                addProperty("comment", comments)
            }
            // Loading is set only after the body is built, matching report. The result goes to
            // commentResponse alone, so comment and report outcomes never overwrite each other.
            commentResponse.value = Resource.Loading()
            val apiResponse = repository.comment(jsonObject)
            commentResponse.value = Resource.Success(apiResponse)
        } catch (e: ApiException) {
            commentResponse.value = Resource.Error(e.message, e.errorData)

        } catch (internet: ApiExceptionNoInternet) {
            commentResponse.value = Resource.Error(internet.message)

        } catch (exception: java.lang.Exception) {
            commentResponse.value = Resource.Error(exception.message)

        }
    }
}
