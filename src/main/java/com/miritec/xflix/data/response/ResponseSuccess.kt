package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

/**
 * The answer of a call that returns nothing but its message.
 */
data class ResponseSuccess(
    @SerializedName("message")
    val message: String?
)
