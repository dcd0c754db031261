/*
 * Gson reads a "data" array whose items each hold one year, kept as text.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

data class ResponseYear(
    @SerializedName("data")
    val data: List<Data>?
) {
    data class Data(
        @SerializedName("year")
        val year: String?
    )
}
