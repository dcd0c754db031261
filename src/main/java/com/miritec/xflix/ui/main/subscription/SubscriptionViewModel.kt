/*
 * Runs five subscription requests for the UI, each as a coroutine in viewModelScope that reports
 * its progress through its own MutableLiveData. Each method first posts Resource.Loading, then
 * waits for the repository call. It then posts Resource.Success with the result, or Resource.Error
 * if the call throws. The five fields share no state, but repeated calls to one method write to
 * the same field in whatever order they finish.
 */
package com.miritec.xflix.ui.main.subscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.miritec.xflix.data.repository.SubscriptionRepository
import com.miritec.xflix.data.response.ResponseSuccess
import com.miritec.xflix.data.response.subscription.ResponseMySubscription
import com.miritec.xflix.data.response.subscription.ResponsePackage
import com.miritec.xflix.data.response.subscription.ResponsePaymentGateway
import com.miritec.xflix.data.response.subscription.ResponseStrip
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.ApiExceptionNoInternet
import kotlinx.coroutines.launch

/**
 * Holds no cached results of its own, so observers see only the latest Resource posted to each
 * field.
 */
class SubscriptionViewModel(val repository: SubscriptionRepository) : ViewModel() {

    /**
     * Stays null until packages() first runs, so observers get nothing before that call.
     */
    val packagesResponse = MutableLiveData<Resource<ResponsePackage>>()

    val subscribePackageResponse = MutableLiveData<Resource<ResponseSuccess>>()

    val stripResponse = MutableLiveData<Resource<ResponseStrip>>()

    val paymentGatewayResponse = MutableLiveData<Resource<ResponsePaymentGateway>>()

    val mySubscriptionResponse = MutableLiveData<Resource<ResponseMySubscription>>()

    /**
     * Returns the launched Job, so a caller can cancel or join the request.
     */
    fun packages() = viewModelScope.launch {
        try {

            // Setting value directly works because viewModelScope runs on the main dispatcher.
            packagesResponse.value = Resource.Loading()
            val response = repository.packages()
            packagesResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            // Only this branch passes errorData along, so screens can read server-side error
            // details. The other two branches pass only the message.
            packagesResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            packagesResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            packagesResponse.value = Resource.Error(e.message)
        }
    }

    fun subscribePackage(userId: String, packageId: String, paymentMethod: String) =
        viewModelScope.launch {
            try {
                // Sends all three arguments as JSON strings under the keys user_id, package_id and
                // payment_method, with no checks made here.
                val jsonObject = JsonObject().apply {
                    addProperty("user_id", userId)
                    addProperty("package_id", packageId)
                    addProperty("payment_method", paymentMethod)
                }
                // Loading is posted after the body is built but before the request starts.
                subscribePackageResponse.value = Resource.Loading()
                val response = repository.subscribePackage(jsonObject)
                subscribePackageResponse.value = Resource.Success(response)
            } catch (e: ApiException) {
                subscribePackageResponse.value = Resource.Error(e.message, e.errorData)
            } catch (e: ApiExceptionNoInternet) {
                subscribePackageResponse.value = Resource.Error(e.message)
            } catch (e: Exception) {
                subscribePackageResponse.value = Resource.Error(e.message)
            }
        }

    /**
     * The amount is sent unchanged as a string under "amount"; it is not parsed or validated here.
     */
    fun stripPayment(amount: String) = viewModelScope.launch {
        try {

            val json = JsonObject().apply {
                addProperty("amount", amount)
            }

            stripResponse.value = Resource.Loading()
            val response = repository.stripPayment(json)
            stripResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            stripResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            stripResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            stripResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Takes no arguments, so any request details are left entirely to the repository.
     */
    fun paymentGateway() = viewModelScope.launch {
        try {
            paymentGatewayResponse.value = Resource.Loading()
            val response = repository.paymentGateway()
            paymentGatewayResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            paymentGatewayResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            paymentGatewayResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            paymentGatewayResponse.value = Resource.Error(e.message)
        }
    }

    /**
     * Same Loading, Success and Error sequence as the other methods, written only to
     * mySubscriptionResponse.
     */
    fun mySubscription() = viewModelScope.launch {
        try {
            mySubscriptionResponse.value = Resource.Loading()
            val response = repository.mySubscription()
            mySubscriptionResponse.value = Resource.Success(response)
        } catch (e: ApiException) {
            mySubscriptionResponse.value = Resource.Error(e.message, e.errorData)
        } catch (e: ApiExceptionNoInternet) {
            mySubscriptionResponse.value = Resource.Error(e.message)
        } catch (e: Exception) {
            mySubscriptionResponse.value = Resource.Error(e.message)
        }
    }
}
