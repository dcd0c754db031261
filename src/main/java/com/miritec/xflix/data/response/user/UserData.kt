/*
 * The signed-in user, read by Gson from id, name, email, phone, image_url and login_provider, and
 * copied through a Parcel field by field. The six writes in writeToParcel and the six reads in
 * createFromParcel must stay in the same order, since values are matched by position.
 */
package com.miritec.xflix.data.response.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The signed-in user; parcelled into the edit-profile screen's arguments.
 */
data class UserData(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("phone")
    val phone: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("login_provider")
    val loginProvider: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id goes through writeValue so a null id comes back as null instead of a number.
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(imageUrl)
        parcel.writeString(loginProvider)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            // Reads id first, then name, email, phone, imageUrl and loginProvider, as they were
            // written.
            return UserData(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives an array of nulls of the asked size for the framework to fill.
         */
        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }
}
