/*
 * Gson reads a "data" array of celebrities, each an id, a name and an image_url string.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

data class ResponseCelebrity(
    @SerializedName("data")
    val data: List<Data>?
) {
    data class Data(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image_url")
        val imageUrl: String?
    )
}
