package com.miritec.xflix.ui.main.videoFragments

import com.google.gson.JsonObject
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet

/**
 * Sends searchText under the "search" key, unchanged, so an empty string goes out as an empty
 * search.
 */
suspend fun VideoViewModel.searchVideo(searchText: String) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("search", searchText)

        searchVideoResponse.setValue(Resource.Loading())
        // Observers see Loading before the suspending call; if it throws, Success is never set and
        // one catch replaces Loading with Error.
        searchVideoResponse.setValue(Resource.Success(repository.searchVideo(jsonObject)))

    } catch (e: ApiException) {
        searchVideoResponse.setValue(Resource.Error(e.message, e.errorData))
    } catch (e: ApiExceptionNoInternet) {
        searchVideoResponse.setValue(Resource.Error(e.message))
    } catch (e: Exception) {
        searchVideoResponse.setValue(Resource.Error(e.message))
    }
}
