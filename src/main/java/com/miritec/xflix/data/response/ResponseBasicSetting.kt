/*
 * Gson maps a JSON body whose "data" key holds one object of policy texts, contact, version and
 * social-link strings into these two classes; every field is nullable, and a key absent from the
 * JSON leaves its field null.
 */
package com.miritec.xflix.data.response

import com.google.gson.annotations.SerializedName

/**
 * data is null when the body has no "data" key or holds JSON null there, so readers must check it
 * before reaching any text.
 */
data class ResponseBasicSetting(
    @SerializedName("data")
    val data: Data?
) {
    /**
     * Policy texts and links; a null one means the app has none to show.
     */
    data class Data(
        @SerializedName("privacy_policy")
        val privacyPolicy: String?,
        @SerializedName("terms_policy")
        val termsPolicy: String?,
        @SerializedName("cookies_policy")
        val cookiesPolicy: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("mail_address")
        val mailAddress: String?,
        @SerializedName("developed_by")
        val developedBy: String?,
        @SerializedName("copyright")
        val copyright: String?,
        @SerializedName("app_version")
        val appVersion: String?,
        @SerializedName("update_app")
        val updateApp: String?,
        @SerializedName("facebook")
        val facebook: String?,
        @SerializedName("instagram")
        val instagram: String?,
        @SerializedName("twitter")
        val twitter: String?,
        @SerializedName("youtube")
        val youtube: String?
    )
}
