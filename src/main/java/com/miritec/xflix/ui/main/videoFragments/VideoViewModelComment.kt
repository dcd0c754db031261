package com.miritec.xflix.ui.main.videoFragments

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet
import kotlinx.coroutines.launch

fun VideoViewModel.comment(videoId: String, comments: String) = viewModelScope.launch {
    try {
        val jsonObject = JsonObject().apply {
            addProperty("video_id", videoId)
            addProperty("comment", comments)
        }
        // Each call launches its own coroutine, so two quick comments can finish out of order and
        // the last finisher sets the final state.
        commentResponse.value = Resource.Loading()
        commentResponse.value = repository.comment(jsonObject).let {
            Resource.Success(it)
        }
    } catch (e: ApiException) {
        // Only this branch keeps errorData; the others pass just the message, which may be null.
        commentResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        commentResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        commentResponse.value = Resource.Error(e.message)
    }
}
