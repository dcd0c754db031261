// Stand-in for the PayPal checkout's cancel callback.
package com.paypal.checkout.cancel

fun interface OnCancel {
    fun onCancel()
}
