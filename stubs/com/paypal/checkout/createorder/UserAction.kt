// Stand-in for the PayPal checkout's user action.
package com.paypal.checkout.createorder

enum class UserAction { PAY_NOW }
