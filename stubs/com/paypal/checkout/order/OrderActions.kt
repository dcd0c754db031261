// Stand-in for the actions on an approved PayPal order: capture reports the order captured.
package com.paypal.checkout.order

class OrderActions internal constructor(private val order: Order) {
    fun capture(onCaptured: (CaptureOrderResult) -> Unit) = onCaptured(CaptureOrderResult(order))
}
