/*
 * Holds the "message" string the server sends back; null if absent.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

data class ResponseResendCode(
    @SerializedName("message")
    val message: String?
)
