// Stand-in for what went wrong in a PayPal checkout.
package com.paypal.checkout.error

data class ErrorInfo(val reason: String)
