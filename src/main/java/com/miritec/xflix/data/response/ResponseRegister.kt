package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

/**
 * email is the registered address, to which the verification code was sent.
 */
data class ResponseRegister(
    @SerializedName("email")
    val email: String?
)
