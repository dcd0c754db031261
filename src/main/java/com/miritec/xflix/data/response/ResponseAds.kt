package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

/**
 * The ad settings; the splash stores the first entry that has a network switched "on".
 */
data class ResponseAds(
    @SerializedName("data")
    val data: List<Data>?
) {
    /**
     * Image fields are file names under imageUrl.
     */
    data class Data(
        @SerializedName("ad_type")
        val adType: String?,
        @SerializedName("google_status")
        val googleStatus: String?,
        @SerializedName("facebook_status")
        val facebookStatus: String?,
        @SerializedName("custom_status")
        val customStatus: String?,
        @SerializedName("startup_status")
        val startupStatus: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("banner_id")
        val bannerId: String?,
        @SerializedName("banner_link")
        val bannerLink: String?,
        @SerializedName("banner_image")
        val bannerImage: String?,
        @SerializedName("interesticial_id")
        val interesticialId: String?,
        @SerializedName("interesticial_image")
        val interesticialImage: String?,
        @SerializedName("interesticial_link")
        val interesticialLink: String?,
        @SerializedName("interesticial_click")
        val interesticialClick: Int?,
        @SerializedName("native_id")
        val nativeId: String?,
        @SerializedName("native_link")
        val nativeLink: String?,
        @SerializedName("native_image")
        val nativeImage: String?,
        @SerializedName("startup_id")
        val startupId: String?,
        @SerializedName("native_per_video_like")
        val nativePerVideoLike: Int?,
        @SerializedName("native_per_video_series")
        val nativePerVideoSeries: Int?
    )
}
