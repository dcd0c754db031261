/*
 * Gson model for one video settings entry tying category and sub-category ids to a name, page
 * value and image strings.
 */
package com.miritec.xflix.data.response.homeContent

import com.google.gson.annotations.SerializedName

/**
 * videoNumber is a String, so any arithmetic needs an explicit parse that may fail.
 */
data class VideoSetting(
    @SerializedName("category_id")
    val categoryId: Int?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("horizontal_image")
    val horizontalImage: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("show_page")
    val showPage: String?,
    @SerializedName("sub_category_id")
    val subCategoryId: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("vertical_image")
    val verticalImage: String?,
    @SerializedName("video_number")
    val videoNumber: String?
)
