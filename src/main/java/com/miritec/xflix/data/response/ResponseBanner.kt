package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

/**
 * Banners and sponsors share this shape.
 */
data class ResponseBanner(
    @SerializedName("data")
    val data: List<Data>?
) {
    /**
     * bannerType "image" opens url; "video" opens the video videoId.
     */
    data class Data(
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("banner_type")
        val bannerType: String?,
        @SerializedName("url")
        val url: String?,
        @SerializedName("video_id")
        val videoId: Int?
    )
}
