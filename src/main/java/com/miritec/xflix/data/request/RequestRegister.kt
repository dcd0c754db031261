package com.miritec.xflix.data.request

import com.google.gson.annotations.SerializedName

/**
 * The register form as sent; the server answers field errors under the same keys.
 */
data class RequestRegister(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("password_confirmation")
    val password_confirmation: String
)
