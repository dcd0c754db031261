/*
 * Gson model for one named group of videos in the home content.
 */
package com.miritec.xflix.data.response.homeContent

import com.google.gson.annotations.SerializedName

data class CategoryVideo(
    @SerializedName("name")
    val name: String?,
    @SerializedName("video_data")
    val videoData: List<VideoData>?
)
