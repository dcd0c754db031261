/*
 * Top-level Gson model for the home content reply, gathering video lists, named category groups,
 * featured entries, settings and a status string.
 */
package com.miritec.xflix.data.response.homeContent

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves any key absent from the JSON as null, so each list needs a null check before use.
 */
data class ResponseHomeContent(
    @SerializedName("dont_miss_video")
    val dontMissVideo: List<VideoData>?,
    @SerializedName("just_added_video")
    val justAddedVideo: List<VideoData>?,
    @SerializedName("populer_video")
    val populerVideo: List<VideoData>?,
    @SerializedName("category_video")
    val categoryVideo: List<CategoryVideo>?,
    @SerializedName("sub_category_video")
    val subCategoryVideo: List<CategoryVideo>?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("top_featured_video")
    val topFeaturedVideo: List<TopFeaturedVideo>?,
    @SerializedName("trending_video")
    val trendingVideo: List<VideoData>?,
    @SerializedName("video_settings")
    val videoSettings: List<VideoSetting>?
)
