package com.miritec.xflix.ui.main.videoFragments

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet
import kotlinx.coroutines.launch

//get video based on country
fun VideoViewModel.countryVideo(countryId: String) = viewModelScope.launch {
    try {
        val jsonObject = JsonObject().apply {
            addProperty("country_id", countryId)
        }
        // exploreVideosResponse is shared with the celebrity and genre loaders, so concurrent
        // calls overwrite each other's results.
        exploreVideosResponse.value = Resource.Loading()
        exploreVideosResponse.value = repository.countryVideo(jsonObject).let {
            Resource.Success(it)
        }
    } catch (e: ApiException) {
        // The specific exception types must stay ahead of Exception, or their branches become
        // unreachable.
        exploreVideosResponse.value = Resource.Error(e.message, e.errorData)
    } catch (e: ApiExceptionNoInternet) {
        exploreVideosResponse.value = Resource.Error(e.message)
    } catch (e: Exception) {
        exploreVideosResponse.value = Resource.Error(e.message)
    }
}
