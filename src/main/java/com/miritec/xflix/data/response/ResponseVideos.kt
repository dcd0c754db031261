/*
 * Gson reads the body's "data" array into VideoData items; null when absent.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName
import com.miritec.xflix.data.response.homeContent.VideoData

data class ResponseVideos(
    @SerializedName("data")
    val data: List<VideoData>?
)
