package com.miritec.xflix.ui.main.videoFragments

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet
import kotlinx.coroutines.launch

fun VideoViewModel.addFavoriteVideo(videoId: String, isLoved: Boolean) = viewModelScope.launch {
    try {
        val jsonObject = JsonObject().apply {
            addProperty("video_id", videoId)
            // The server gets the literal strings "checked" or "unchecked", not a boolean.
            addProperty("status", if (isLoved) "checked" else "unchecked")
        }
        // Loading is posted before the request, so observers see it even if the call fails at
        // once; each call posts Loading and then exactly one Success or Error.
        addFavoriteVideoResponse.value = Resource.Loading()
        addFavoriteVideoResponse.value = repository.addFavoriteVideo(jsonObject).let {
            Resource.Success(it)
        }
    } catch (e: ApiException) {
        // Only ApiException carries errorData; the other branches pass just the message, which may
        // be null.
        addFavoriteVideoResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        addFavoriteVideoResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        addFavoriteVideoResponse.value = Resource.Error(e.message)
    }
}
