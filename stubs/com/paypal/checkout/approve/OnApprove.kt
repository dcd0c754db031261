// Stand-in for the PayPal checkout's approval callback.
package com.paypal.checkout.approve

fun interface OnApprove {
    fun onApprove(approval: Approval)
}
