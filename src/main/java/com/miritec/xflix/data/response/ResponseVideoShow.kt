/*
 * Gson reads one JSON object into the video, the suggestions under "you_may", its celebrities, its
 * comments and its seasons. Each part is nullable, so an absent key leaves it null rather than an
 * empty list.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName
import com.miritec.xflix.data.response.homeContent.VideoData

/**
 * One video with what its screen shows around it.
 */
data class ResponseVideoShow(
    @SerializedName("video")
    val video: VideoData?,
    @SerializedName("you_may")
    val youMay: List<VideoData>?,
    @SerializedName("celebrity")
    val celebrity: List<Celebrity>?,
    @SerializedName("comments")
    val comments: List<Comment>?,
    @SerializedName("season")
    val season: List<Season>?
) {
    /**
     * Same keys as ResponseCelebrity.Data but a separate type, so values of one cannot be passed
     * where the other is expected.
     */
    data class Celebrity(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("image_url")
        val imageUrl: String?
    )

    /**
     * addedOn stays the server's string; nothing here parses it into a date.
     */
    data class Comment(
        @SerializedName("user_name")
        val userName: String?,
        @SerializedName("user_image_url")
        val userImageUrl: String?,
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("added_on")
        val addedOn: String?
    )

    /**
     * Only the name reaches the drop-down, through toString; the id is carried along with it.
     */
    data class Season(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?
    ) {
        /**
         * The season drop-down's ArrayAdapter shows each item's toString.
         */
        override fun toString(): String {
            // The elvis turns a null name into an empty label; e.g. Season(3, null) shows as a
            // blank row instead of failing.
            return name ?: ""
        }
    }
}
