/*
 * Lets a title and its list of VideoData travel through an Android Parcel. Writing stores the
 * title, the item count, then each item; reading restores them in exactly that order.
 */
package com.miritec.xflix.data.model

import android.os.Parcel
import android.os.Parcelable
import com.miritec.xflix.data.response.homeContent.VideoData

data class HomeToViewAll(val title: String, val list : List<VideoData>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The reader needs this count to know how many items follow; a count of zero yields an
        // empty list.
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeToViewAll> {
        override fun createFromParcel(parcel: Parcel): HomeToViewAll {
            return HomeToViewAll(
                parcel.readString()!!,
                mutableListOf<VideoData>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(VideoData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<HomeToViewAll?> {
            return arrayOfNulls(size)
        }
    }
}
