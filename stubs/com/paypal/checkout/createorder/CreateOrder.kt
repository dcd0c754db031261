// Stand-in for the PayPal checkout's create-order callback: the app builds the order and hands it to
// the actions.
package com.paypal.checkout.createorder

fun interface CreateOrder {
    fun create(createOrderActions: CreateOrderActions)
}
