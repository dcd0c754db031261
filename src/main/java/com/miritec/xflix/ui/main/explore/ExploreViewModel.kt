/*
 * Loads six kinds of explore data (genres, countries, celebrities, years, TV channels,
 * notifications) from an ExploreRepository and exposes each one to the UI as a Resource in its own
 * LiveData. Each loader launches a coroutine in viewModelScope. It first publishes Loading, then
 * awaits the repository call, then publishes Success or Error. The loaders share no state, so they
 * can be called in any order or together.
 */
package com.miritec.xflix.ui.main.explore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.miritec.xflix.data.repository.ExploreRepository
import com.miritec.xflix.data.response.ResponseCelebrity
import com.miritec.xflix.data.response.ResponseCountry
import com.miritec.xflix.data.response.ResponseGenre
import com.miritec.xflix.data.response.ResponseNotification
import com.miritec.xflix.data.response.ResponseTvChannel
import com.miritec.xflix.data.response.ResponseYear
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The repository is passed in through the constructor, so whatever creates this ViewModel must
 * supply it.
 */
class ExploreViewModel(
    val repository: ExploreRepository
) : ViewModel() {

    /**
     * Each LiveData holds only the latest Resource for its category and stays empty until its
     * loader runs for the first time.
     */
    val genreResponse = MutableLiveData<Resource<ResponseGenre>>()
    val countryResponse = MutableLiveData<Resource<ResponseCountry>>()
    val celebrityResponse = MutableLiveData<Resource<ResponseCelebrity>>()
    val yearsResponse = MutableLiveData<Resource<ResponseYear>>()
    val tvChannelResponse = MutableLiveData<Resource<ResponseTvChannel>>()
    val notificationResponse = MutableLiveData<Resource<ResponseNotification>>()

    /**
     * Returns the launched Job. Calling it twice starts two independent coroutines on the same
     * LiveData, and whichever finishes last sets the final value.
     */
    fun genre() = viewModelScope.launch {
        try {
            // Setting value directly works because viewModelScope runs on the main dispatcher.
            // Loading is published before the suspending call so observers can show progress while
            // it waits.
            genreResponse.value = Resource.Loading()
            val result = repository.genre()
            genreResponse.value = Resource.Success(result)
        } catch (e: ApiException) {
            genreResponse.value = Resource.Error(e.message, e.errorData)
        } catch (noInternet: ApiExceptionNoInternet) {
            genreResponse.value = Resource.Error(noInternet.message)
        } catch (e: Exception) {
            genreResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Same Loading, Success and Error sequence as genre(), written to countryResponse.
     */
    fun country() = viewModelScope.launch {
        try {
            countryResponse.value = Resource.Loading()
            val result = repository.country()
            countryResponse.value = Resource.Success(result)
        } catch (e: ApiException) {
            countryResponse.value = Resource.Error(e.message, e.errorData)
        } catch (noInternet: ApiExceptionNoInternet) {
            countryResponse.value = Resource.Error(noInternet.message)
        } catch (e: Exception) {
            countryResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Same sequence, written to celebrityResponse.
     */
    fun celebrity() = viewModelScope.launch {
        try {
            celebrityResponse.value = Resource.Loading()
            val result = repository.celebrity()
            celebrityResponse.value = Resource.Success(result)
        } catch (e: ApiException) {
            celebrityResponse.value = Resource.Error(e.message, e.errorData)
        } catch (noInternet: ApiExceptionNoInternet) {
            celebrityResponse.value = Resource.Error(noInternet.message)
        } catch (e: Exception) {
            celebrityResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Same sequence, written to yearsResponse.
     */
    fun years() = viewModelScope.launch {
        try {
            yearsResponse.value = Resource.Loading()
            val result = repository.years()
            yearsResponse.value = Resource.Success(result)
        } catch (e: ApiException) {
            yearsResponse.value = Resource.Error(e.message, e.errorData)
        } catch (noInternet: ApiExceptionNoInternet) {
            yearsResponse.value = Resource.Error(noInternet.message)
        } catch (e: Exception) {
            yearsResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Same sequence, written to tvChannelResponse.
     */
    fun tvChannel() = viewModelScope.launch {
        try {
            tvChannelResponse.value = Resource.Loading()
            val result = repository.tvChannel()
            tvChannelResponse.value = Resource.Success(result)
        } catch (e: ApiException) {
            tvChannelResponse.value = Resource.Error(e.message, e.errorData)
        } catch (noInternet: ApiExceptionNoInternet) {
            tvChannelResponse.value = Resource.Error(noInternet.message)
        } catch (e: Exception) {
            tvChannelResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Same sequence, written to notificationResponse.
     */
    fun notification() = viewModelScope.launch {
        try {
            notificationResponse.value = Resource.Loading()
            val result = repository.notification()
            notificationResponse.value = Resource.Success(result)
        } catch (e: ApiException) {
            notificationResponse.value = Resource.Error(e.message, e.errorData)
        } catch (noInternet: ApiExceptionNoInternet) {
            notificationResponse.value = Resource.Error(noInternet.message)
        } catch (e: Exception) {
            notificationResponse.value = Resource.Error(e.message)
        }
    }
}
