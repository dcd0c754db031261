/*
 * A live channel read by Gson from its id, image_url, stream_type and url keys, and written to and
 * rebuilt from a Parcel. writeToParcel and createFromParcel must keep the same field order, since
 * a Parcel holds values by position only.
 */
package com.miritec.xflix.data.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A live channel; streamType picks the player ("1" YouTube, "2" Vimeo, "3" Dailymotion, ".m3u8"
 * a stream), and it is parcelled into the video screen's arguments.
 */
data class TvChannel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("stream_type")
    val streamType: String?,
    @SerializedName("url")
    val url: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value's type, so a null id survives the trip, which writeInt could
        // not do.
        parcel.writeValue(id)
        parcel.writeString(imageUrl)
        parcel.writeString(streamType)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvChannel> {
        /**
         * Reads in the write order: id, imageUrl, streamType, url.
         */
        override fun createFromParcel(parcel: Parcel): TvChannel {
            return TvChannel(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TvChannel?> {
            return arrayOfNulls(size)
        }
    }
}
