package com.miritec.xflix.network

import com.miritec.xflix.util.ApiException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiCall {

    /**
     * Safely run the retrofit call
     *
     * @param call pass your retrofit method
     * @throws ApiException with message and error JsonObject that contains
     *                      the custom validation errors from the server
     *
     */

     suspend fun <T> apiRequest(call: suspend () -> Response<T>): T {

        val response = call.invoke()
        if (response.isSuccessful) {
            // A successful response with an empty body fails here with a null-pointer exception
            // rather than returning null.
            return response.body()!!
        } else {
            val msg = StringBuilder()
            var error: JSONObject? = null
            try {
                val responseBody = response.errorBody()!!
                val responseString = responseBody.charStream().readText()

                // Any error body that is not a JSON object ends up as the generic ApiException
                // without the error payload.
                error = JSONObject(responseString)
                if (error.has("message")) {
                    msg.append(error.getString("message"))
                    msg.append(" ")
                }
            } catch (e: JSONException) {
                throw ApiException("Something is wrong !! ")
            }

            // When the error JSON has no "message" key, a fixed fallback text is used so the
            // exception message is never empty.
            if (msg.isEmpty()) {
                msg.append("Something is wrong")
            }
            throw ApiException(msg.toString(), error)
        }
    }

}
