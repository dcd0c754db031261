/*
 * Holds shared app constants; BASE_URL and NEW_TILL are compile-time constants, while the other
 * two are plain vals.
 */
package com.miritec.xflix.util

object Const {
    const val BASE_URL="https://api.streaming-service.example/"
    val OFFLINE_BUY_EMAIL="email@email.com"

    val DEFAULT_WEB_CLINT ="YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"

    const val NEW_TILL=10



}
