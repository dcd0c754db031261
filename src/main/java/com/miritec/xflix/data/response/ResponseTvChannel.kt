/*
 * Gson reads the body's "data" array into TvChannel items; null when absent.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

data class ResponseTvChannel(
    @SerializedName("data")
    val data: List<TvChannel>?
)
