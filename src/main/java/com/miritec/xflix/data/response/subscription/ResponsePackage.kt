package com.miritec.xflix.data.response.subscription

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves data null when the body has no list; an empty list still parses as empty.
 */
data class ResponsePackage(
    @SerializedName("data")
    val data: List<Data>?
) {
    /**
     * price is the amount text handed to the payment; validity is in days.
     */
    data class Data(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("validity")
        val validity: Int?
    )
}
