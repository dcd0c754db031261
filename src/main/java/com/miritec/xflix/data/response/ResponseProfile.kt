/*
 * Wraps the UserData found under the body's "data" key; null when that key is absent.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName
import com.miritec.xflix.data.response.user.UserData

data class ResponseProfile(
    @SerializedName("data")
    val data: UserData?
)
