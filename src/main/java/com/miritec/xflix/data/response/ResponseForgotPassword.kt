package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

/**
 * email is the address the code was sent to.
 */
data class ResponseForgotPassword(
    @SerializedName("email")
    val email: String?
)
