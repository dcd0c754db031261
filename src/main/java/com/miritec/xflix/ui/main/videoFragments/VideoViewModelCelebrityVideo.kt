package com.miritec.xflix.ui.main.videoFragments

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet
import kotlinx.coroutines.launch

//get video based on celebrity
fun VideoViewModel.celebrityVideo(celebrityId: String) = viewModelScope.launch {
    try {
        val jsonObject = JsonObject().apply {
            addProperty("celebrity_id", celebrityId)
        }
        // Shares exploreVideosResponse with the country and genre loaders, so whichever request
        // finishes last decides what observers see.
        exploreVideosResponse.value = Resource.Loading()
        exploreVideosResponse.value = repository.celebrityVideo(jsonObject).let {
            Resource.Success(it)
        }
    } catch (e: ApiException) {
        // ApiException is caught before the generic Exception so its errorData is kept in the
        // error state.
        exploreVideosResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        exploreVideosResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        exploreVideosResponse.value = Resource.Error(e.message)
    }
}
