package com.miritec.xflix.ui.main.videoFragments

import com.google.gson.JsonObject
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet

/**
 * Fills exploreVideosResponse, not a response named for years, so any observer of explore results
 * also receives these year results.
 */
suspend fun VideoViewModel.yearVideo(year: String) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("year", year)

        exploreVideosResponse.setValue(Resource.Loading())
        exploreVideosResponse.setValue(Resource.Success(repository.yearVideo(jsonObject)))

    } catch (e: ApiException) {
        exploreVideosResponse.setValue(Resource.Error(e.message, e.errorData))
    } catch (e: ApiExceptionNoInternet) {
        exploreVideosResponse.setValue(Resource.Error(e.message))
    } catch (e: Exception) {
        // A null message gives an Error with no text.
        exploreVideosResponse.setValue(Resource.Error(e.message))
    }
}
