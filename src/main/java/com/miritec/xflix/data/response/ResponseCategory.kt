/*
 * Gson reads a "data" array of categories, each an id and a name.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

data class ResponseCategory(
    @SerializedName("data")
    val data: List<Data>?
) {
    data class Data(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?
    )
}
