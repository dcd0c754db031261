package com.miritec.xflix.ui.main.videoFragments

import com.google.gson.JsonObject
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet

/**
 * Posts the report and publishes its result through reportResponse: Loading first, then Success or
 * Error. setValue must run on the main thread, so call this from a main-dispatcher coroutine.
 */
suspend fun VideoViewModel.report(videoId: String, message: String) {
    try {
        val jsonObject = JsonObject()
        jsonObject.addProperty("video_id", videoId)
        jsonObject.addProperty("report", message)

        reportResponse.setValue(Resource.Loading())
        reportResponse.setValue(Resource.Success(repository.report(jsonObject)))

    } catch (e: ApiException) {
        // Only ApiException carries errorData; the other failures pass just the message.
        reportResponse.setValue(Resource.Error(e.message, e.errorData))
    } catch (e: ApiExceptionNoInternet) {
        reportResponse.setValue(Resource.Error(e.message))
    } catch (e: Exception) {
        reportResponse.setValue(Resource.Error(e.message))
    }
}
