package com.miritec.xflix.ui.main.videoFragments

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet
import kotlinx.coroutines.launch

//get video based on genre
fun VideoViewModel.genreVideo(genreId: String) = viewModelScope.launch {
    try {
        val jsonObject = JsonObject().apply {
            addProperty("genre_id", genreId)
        }
        // Posts to the same exploreVideosResponse as the celebrity and country loaders, so
        // whichever call finishes last wins.
        exploreVideosResponse.value = Resource.Loading()
        exploreVideosResponse.value = repository.genreVideo(jsonObject).let {
            Resource.Success(it)
        }
    } catch (e: ApiException) {
        // Keeps the server's errorData; the no-internet and generic branches keep only the
        // message.
        exploreVideosResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        exploreVideosResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        exploreVideosResponse.value = Resource.Error(e.message)
    }
}
