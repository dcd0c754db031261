/*
 * Runs the profile screen's server calls. Each public method starts a coroutine in the ViewModel's
 * scope, sets its own LiveData to Loading, waits for the matching ProfileRepository suspend call,
 * and then sets Success with the result or Error with the failure. The five LiveData fields are
 * independent, so a screen observes only the ones for the actions it triggers. LiveData keeps its
 * last value, so an observer that re-attaches receives the latest state without a new request.
 */
package com.miritec.xflix.ui.main.profileFragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.miritec.xflix.data.repository.ProfileRepository
import com.miritec.xflix.data.response.ResponseBasicSetting
import com.miritec.xflix.data.response.ResponseProfile
import com.miritec.xflix.data.response.ResponseSuccess
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The repository comes in through the constructor, so this ViewModel has to be built by a factory
 * that supplies it.
 */
class ProfileViewModel(val repository: ProfileRepository) : ViewModel() {

    /**
     * Holds the state of the latest profile() call. Two overlapping calls both write here, so
     * whichever finishes last sets the final state.
     */
    val profileResponse: MutableLiveData<Resource<ResponseProfile>> = MutableLiveData()
    val logoutResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val profileUpdateResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val profileImageUploadResponse: MutableLiveData<Resource<ResponseSuccess>> = MutableLiveData()
    val basicSettingResponse: MutableLiveData<Resource<ResponseBasicSetting >> = MutableLiveData()

    /**
     * Returns the launched Job, which a caller can keep to cancel the request. The work also stops
     * when the ViewModel is cleared, because it runs in viewModelScope.
     */
    fun profile() = viewModelScope.launch {
        try {
            // Loading is set before the request so the UI can show progress. Assigning value
            // directly works because viewModelScope runs on the main thread.
            profileResponse.value = Resource.Loading()
            val response = repository.profile()
            profileResponse.value = Resource.Success(response)
        }catch (err: ApiException) {
            // Only this branch forwards errorData, so a server error keeps its payload while the
            // other branches pass just the message.
            profileResponse.value = Resource.Error(err.message, err.errorData)
        }catch (err: ApiExceptionNoInternet) {
            profileResponse.value = Resource.Error(err.message)
        }catch (err: Exception) {
            // Catches anything the two earlier clauses miss. Catch clauses are tried top to
            // bottom, so this one must stay last.
            profileResponse.value = Resource.Error(err.message)
        }
    }

    fun logout() = viewModelScope.launch {
        try {
            logoutResponse.value = Resource.Loading()
            val response = repository.logout()
            logoutResponse.value = Resource.Success(response)
        }catch (err: ApiException) {
            logoutResponse.value = Resource.Error(err.message, err.errorData)
        }catch (err: ApiExceptionNoInternet) {
            logoutResponse.value = Resource.Error(err.message)
        }catch (err: Exception) {
            logoutResponse.value = Resource.Error(err.message)
        }
    }

    fun profileUpdate(map:Map<String, RequestBody>) = viewModelScope.launch {
        try {
            profileUpdateResponse.value = Resource.Loading()
            val response = repository.updateProfile(map)
            profileUpdateResponse.value = Resource.Success(response)
        }catch (err: ApiException) {
            profileUpdateResponse.value = Resource.Error(err.message, err.errorData)
        }catch (err: ApiExceptionNoInternet) {
            profileUpdateResponse.value = Resource.Error(err.message)
        }catch (err: Exception) {
            profileUpdateResponse.value = Resource.Error(err.message)
        }
    }

    /**
     * Follows the same Loading, Success or Error sequence as profile(), handing the part to the
     * repository as given.
     */
    fun profileImageUpload(file: MultipartBody.Part) = viewModelScope.launch {
        try {
            profileImageUploadResponse.value = Resource.Loading()
            val response = repository.profileImageUploader(file)
            profileImageUploadResponse.value = Resource.Success(response)
        }catch (err: ApiException) {
            profileImageUploadResponse.value = Resource.Error(err.message, err.errorData)
        }catch (err: ApiExceptionNoInternet) {
            profileImageUploadResponse.value = Resource.Error(err.message)
        }catch (err: Exception) {
            profileImageUploadResponse.value = Resource.Error(err.message)
        }
    }

    fun basicSetting() = viewModelScope.launch {
        try {
            basicSettingResponse.value = Resource.Loading()
            val response = repository.basicSetting()
            basicSettingResponse.value = Resource.Success(response)
        }catch (err: ApiException) {
            basicSettingResponse.value = Resource.Error(err.message, err.errorData)
        }catch (err: ApiExceptionNoInternet) {
            basicSettingResponse.value = Resource.Error(err.message)
        }catch (err: Exception) {
            basicSettingResponse.value = Resource.Error(err.message)
        }
    }
}
