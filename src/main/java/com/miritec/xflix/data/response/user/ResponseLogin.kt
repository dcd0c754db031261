package com.miritec.xflix.data.response.user

import com.google.gson.annotations.SerializedName

/**
 * message and data are nullable independently; check data before reading token or user.
 */
data class ResponseLogin(
    @SerializedName("message")
    val message: String?,
    @SerializedName("data")
    val data: Data?
) {
    /**
     * token is sent as it is in the Authorization header of later calls.
     */
    data class Data(
        @SerializedName("token")
        val token: String?,
        @SerializedName("user")
        val user: UserData?
    )
}
