package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName
import com.miritec.xflix.data.response.homeContent.VideoData

/**
 * The episodes of one season.
 */
data class ResponseEpisode(
    @SerializedName("episode")
    val episode: List<VideoData>?
)
