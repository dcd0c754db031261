/*
 * IOException subtype carrying only a message, so existing IOException handlers also catch it.
 */
package com.miritec.xflix.util

import java.io.IOException

class ApiExceptionNoInternet(message : String) : IOException(message)
