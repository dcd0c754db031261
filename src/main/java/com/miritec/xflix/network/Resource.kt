package com.miritec.xflix.network

import org.json.JSONObject

/**
 * Sealed Class for providing a good structure of handling the response of ( Success, Loading, Error )
 *
 */
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    val error: JSONObject? = null
) {

    class Success<T>(data: T) : Resource<T>(data)
    /**
     * Error never carries data, so callers must read message and the optional error JSON instead.
     */
    class Error<T>(message: String?, error: JSONObject? = null) :
        Resource<T>(null, message, error)
    class Loading<T> : Resource<T>()

}
