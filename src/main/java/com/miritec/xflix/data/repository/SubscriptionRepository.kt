/*
 * Wraps the subscription endpoints: package and gateway lists, subscribing, the strip payment call
 * and the user's own subscriptions. Each method builds a new Api from the context and passes the
 * call to apiRequest from SafeApiCall. The token is read once at construction, while the user id
 * is read again on every mySubscription call.
 */
package com.miritec.xflix.data.repository

import android.content.Context
import com.google.gson.JsonObject
import com.miritec.xflix.data.response.ResponseSuccess
import com.miritec.xflix.data.response.subscription.ResponseMySubscription
import com.miritec.xflix.data.response.subscription.ResponsePackage
import com.miritec.xflix.data.response.subscription.ResponsePaymentGateway
import com.miritec.xflix.data.response.subscription.ResponseStrip
import com.miritec.xflix.network.Api
import com.miritec.xflix.network.SafeApiCall
import com.miritec.xflix.util.ApiException
import com.miritec.xflix.util.mSharePrefarence

class SubscriptionRepository(val context: Context) : SafeApiCall() {
    /**
     * Cached at construction and empty when no token is stored; a later login does not refresh it.
     */
    private var token: String = ""

    init {
        mSharePrefarence.init(context)
        token = mSharePrefarence.getToken() ?: ""
    }

    @Throws(ApiException::class)
    suspend fun packages(): ResponsePackage {
        // Sent without the token, as is paymentGateway.
        return apiRequest { Api(context).packages() }
    }

    @Throws(ApiException::class)
    suspend fun subscribePackage(jsonObject: JsonObject): ResponseSuccess {
        return apiRequest { Api(context).subscribePackage(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun stripPayment(jsonObject: JsonObject): ResponseStrip {
        return apiRequest { Api(context).stripPayment(token, jsonObject) }
    }

    @Throws(ApiException::class)
    suspend fun paymentGateway(): ResponsePaymentGateway {
        return apiRequest { Api(context).paymentGateway() }
    }

    @Throws(ApiException::class)
    suspend fun mySubscription(): ResponseMySubscription {
        return apiRequest {
            // Read inside the request block so the id stored at call time is used, or the empty
            // string when none is saved.
            val userId= mSharePrefarence.getUserId() ?: ""
            Api(context).mySubscription(token,userId)
        }
    }
}
