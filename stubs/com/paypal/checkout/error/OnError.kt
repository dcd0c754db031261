// Stand-in for the PayPal checkout's error callback.
package com.paypal.checkout.error

fun interface OnError {
    fun onError(errorInfo: ErrorInfo)
}
