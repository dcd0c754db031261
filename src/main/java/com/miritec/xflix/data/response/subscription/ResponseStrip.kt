package com.miritec.xflix.data.response.subscription

import com.google.gson.annotations.SerializedName

/**
 * What the payment sheet needs; the caller uses these as non-null strings.
 */
data class ResponseStrip(
    @SerializedName("payment_intent")
    val paymentIntent: String,
    @SerializedName("customer")
    val customer: String,
    @SerializedName("ephemeral_key")
    val ephemeralKey: String
)
