/*
 * One video or episode, read by Gson from the keys in its annotations and flattened into a Parcel.
 * writeToParcel writes 21 values and createFromParcel reads them back by position, so adding,
 * removing or reordering a field must change both in step, or every later value shifts into the
 * wrong slot. The nested Category crosses the parcel as its name alone.
 */
package com.miritec.xflix.data.response.homeContent

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One video (or episode). Images are file names under imageUrl ("thumbnail/" + thumbnail), and
 * video is a file name under imageUrl too. Parcelled field by field in the constructor's order.
 */
data class VideoData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("director")
    val director: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("genres")
    val genres: String?,
    @SerializedName("countrys")
    val countrys: String?,
    @SerializedName("category")
    val category: Category?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("thumbnail_vertical")
    val thumbnailVertical: String?,
    @SerializedName("tmdb_rating")
    val tmdbRating: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("is_series")
    val isSeries: String?,
    @SerializedName("video_type")
    val videoType: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("video")
    val video: String?,
    @SerializedName("trailer")
    val trailer: String?,
    @SerializedName("comment_on_off")
    val commentOnOff: String?,
    @SerializedName("season_id")
    val seasonId: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?
) : Parcelable {

    /**
     * Gson fills name from the nested category object; createFromParcel builds one from a non-null
     * name only.
     */
    data class Category(
        @SerializedName("name")
        val name: String?
    )

    /**
     * A round trip is not exact: a VideoData holding Category(null) writes null and comes back
     * with category null, so the copy does not equal the original.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        /**
         * writeValue tags the type, so a null id survives; the matching readValue returns null or
         * an Int.
         */
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(director)
        parcel.writeString(duration)
        parcel.writeString(genres)
        parcel.writeString(countrys)
        // The category travels as its name alone; no name reads back as no category.
        parcel.writeString(category?.name)
        parcel.writeString(imageUrl)
        parcel.writeString(thumbnail)
        parcel.writeString(thumbnailVertical)
        parcel.writeString(tmdbRating)
        parcel.writeString(type)
        parcel.writeString(isSeries)
        parcel.writeString(videoType)
        parcel.writeString(url)
        parcel.writeString(video)
        parcel.writeString(trailer)
        parcel.writeString(commentOnOff)
        /**
         * seasonId is the 20th value and, being a nullable Int like id, goes through writeValue
         * rather than writeInt.
         */
        parcel.writeValue(seasonId)
        parcel.writeString(updatedAt)
    }

    /**
     * 0 says the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild a VideoData.
     */
    companion object CREATOR : Parcelable.Creator<VideoData> {
        /**
         * Arguments follow the constructor order, which matches the write order; the 8th value
         * turns a non-null name back into a Category.
         */
        override fun createFromParcel(parcel: Parcel): VideoData {
            return VideoData(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()?.let { Category(it) },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString()
            )
        }

        /**
         * Gives an array of nulls of the asked size for the framework to fill.
         */
        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }
    }
}
