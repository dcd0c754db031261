/*
 * Gson model for one featured entry wrapping a nested VideoData with ids and timestamps.
 */
package com.miritec.xflix.data.response.homeContent

import com.google.gson.annotations.SerializedName

/**
 * createdBy is typed Any?, so Gson returns whatever JSON shape arrives.
 */
data class TopFeaturedVideo(
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("created_by")
    val createdBy: Any?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("video")
    val video: VideoData?,
    @SerializedName("video_id")
    val videoId: Int?
)
