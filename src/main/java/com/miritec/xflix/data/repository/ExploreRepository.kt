/*
 * Fetches lookup lists (genres, countries, celebrities, years, TV channels and notifications) from
 * the network, one suspend call per list. Every method builds a fresh Api from the stored context
 * and hands the call to the inherited apiRequest. Callers get either the typed response or an
 * ApiException. No state is kept between calls, so the methods can be called in any order.
 */
package com.miritec.xflix.data.repository

import android.content.Context
import com.miritec.xflix.data.response.ResponseCelebrity
import com.miritec.xflix.data.response.ResponseCountry
import com.miritec.xflix.data.response.ResponseGenre
import com.miritec.xflix.data.response.ResponseNotification
import com.miritec.xflix.data.response.ResponseTvChannel
import com.miritec.xflix.data.response.ResponseYear
import com.miritec.xflix.network.Api
import com.miritec.xflix.network.SafeApiCall
import com.miritec.xflix.util.ApiException

class ExploreRepository(val context: Context) : SafeApiCall() {

    @Throws(ApiException::class)
    suspend fun genre(): ResponseGenre {
        return apiRequest { Api(context).genre() }
    }

    @Throws(ApiException::class)
    suspend fun country(): ResponseCountry {
        return apiRequest { Api(context).country() }
    }

    @Throws(ApiException::class)
    suspend fun celebrity(): ResponseCelebrity {
        return apiRequest { Api(context).celebrity() }
    }

    @Throws(ApiException::class)
    suspend fun years(): ResponseYear {
        return apiRequest { Api(context).years() }
    }

    @Throws(ApiException::class)
    suspend fun tvChannel(): ResponseTvChannel {
        return apiRequest { Api(context).tvChannel() }
    }

    @Throws(ApiException::class)
    suspend fun notification(): ResponseNotification {
        return apiRequest { Api(context).notification() }
    }
}
