/*
 * Loads the data behind the home screens from HomeRepository on viewModelScope and publishes every
 * outcome as a Resource on one of four LiveData, which the fragments observe after calling the
 * matching method. Each method sets Loading, waits for the repository, then sets Success with the
 * response. An ApiException gives Error with its message and errorData; ApiExceptionNoInternet and
 * any other Exception give Error with the message only. Overlapping calls to one method share one
 * LiveData, so the call that finishes last decides the value left there.
 */
package com.miritec.xflix.ui.main.homeFragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.miritec.xflix.data.repository.HomeRepository
import com.miritec.xflix.data.response.ResponseBanner
import com.miritec.xflix.data.response.ResponseCategory
import com.miritec.xflix.data.response.homeContent.ResponseHomeContent
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet
import kotlinx.coroutines.launch

/**
 * Each call reports on its own LiveData: Loading, then Success or Error.
 */
class HomeViewModel(val repository: HomeRepository) : ViewModel() {

    /**
     * LiveData keeps its last value, so an observer that attaches later, for example after its
     * view is recreated, receives the current state at once.
     */
    val categoryResponse: MutableLiveData<Resource<ResponseCategory>> = MutableLiveData()
    val homeContentResponse: MutableLiveData<Resource<ResponseHomeContent>> = MutableLiveData()
    val bannerResponse: MutableLiveData<Resource<ResponseBanner>> = MutableLiveData()
    /**
     * Has the same type as bannerResponse but its own LiveData, so a banner load and a sponsor
     * load never overwrite each other.
     */
    val sponsorResponse: MutableLiveData<Resource<ResponseBanner>> = MutableLiveData()

    /**
     * Returns the Job from launch, so a caller can cancel or join it. The work is cancelled when
     * the ViewModel is cleared.
     */
    fun category() = viewModelScope.launch {
        try {
            categoryResponse.value = Resource.Loading()
            val response = repository.category()
            categoryResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            categoryResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            categoryResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            categoryResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * A null id asks for the whole home content, any other id for that category's content.
     */
    fun homeContent(categoryId: String?) = viewModelScope.launch {
        try {
            homeContentResponse.value = Resource.Loading()
            // For example, homeContent(null) calls homeContent(), while homeContent("5") passes
            // the JSON object {"category_id":"5"} to categoryContent.
            val response = if (categoryId == null) {
                repository.homeContent()
            } else {
                val jsonObject = JsonObject()
                jsonObject.addProperty("category_id", categoryId)
                repository.categoryContent(jsonObject)
            }
            // Both branches give the same response type, so whole-home and per-category results
            // share this one LiveData.
            homeContentResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            homeContentResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            homeContentResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            homeContentResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Follows the same Loading, then Success or Error steps as category.
     */
    fun banner() = viewModelScope.launch {
        try {
            bannerResponse.value = Resource.Loading()
            val response = repository.banner()
            bannerResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            bannerResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            bannerResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            bannerResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Follows the same steps as banner but reports on sponsorResponse.
     */
    fun sponsor() = viewModelScope.launch {
        try {
            sponsorResponse.value = Resource.Loading()
            val response = repository.sponsor()
            sponsorResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            sponsorResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            sponsorResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            sponsorResponse.value = Resource.Error(e.message)
        }
    }
}
