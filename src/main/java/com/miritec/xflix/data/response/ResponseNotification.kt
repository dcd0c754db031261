/*
 * Gson reads a "data" array of notifications, each a video title and a description; any may be
 * null.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

data class ResponseNotification(
    @SerializedName("data")
    val data: List<Data>?
) {
    data class Data(
        @SerializedName("video_title")
        val videoTitle: String?,
        @SerializedName("description")
        val description: String?
    )
}
