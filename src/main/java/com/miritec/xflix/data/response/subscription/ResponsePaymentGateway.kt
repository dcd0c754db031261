/*
 * Gson reads one "data" object holding two strings, paypal_client_id and stripe_publishable_key;
 * either is null when its key is absent.
 */
package com.miritec.xflix.data.response.subscription

import com.google.gson.annotations.SerializedName

data class ResponsePaymentGateway(
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("paypal_client_id")
        val paypalClientId: String?,
        @SerializedName("stripe_publishable_key")
        val stripePublishableKey: String?
    )
}
