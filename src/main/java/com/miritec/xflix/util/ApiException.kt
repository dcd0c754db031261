/*
 * Exception for API failures that carries a message and optional JSON error data, which defaults
 * to null.
 */
package com.miritec.xflix.util

import org.json.JSONObject

class ApiException(message : String,val errorData : JSONObject?=null) : Exception(message)
