// Stand-in for the PayPal checkout's create-order actions: takes the order the app built and hands it
// on to the checkout.
package com.paypal.checkout.createorder

import com.paypal.checkout.order.Order

class CreateOrderActions internal constructor(private val onCreated: (Order) -> Unit) {
    fun create(order: Order) = onCreated(order)
}
