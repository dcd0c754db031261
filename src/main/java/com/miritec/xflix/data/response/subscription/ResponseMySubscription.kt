package com.miritec.xflix.data.response.subscription

import com.google.gson.annotations.SerializedName

/**
 * data is null when the user has no subscription.
 */
data class ResponseMySubscription(
    @SerializedName("data")
    val data: Data?
) {
    /**
     * The dates are text like "05 March 2025", which the splash parses as "dd MMMM yyyy".
     */
    data class Data(
        @SerializedName("package_name")
        val packageName: String?,
        @SerializedName("package_price")
        val packagePrice: String?,
        @SerializedName("start_date")
        val startDate: String?,
        @SerializedName("end_date")
        val endDate: String?
    )
}
