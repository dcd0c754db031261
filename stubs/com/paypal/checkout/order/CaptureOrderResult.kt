// Stand-in for the result of capturing an approved PayPal order.
package com.paypal.checkout.order

data class CaptureOrderResult(val order: Order)
