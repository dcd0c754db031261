package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves data null when the body has no "data" object.
 */
data class ResponseOneSignalKeys(
    @SerializedName("data")
    val data: Data?
) {
    /**
     * apiId is the push app id the Application hands to the push service on the next start.
     */
    data class Data(
        @SerializedName("api_id")
        val apiId: String?
    )
}
