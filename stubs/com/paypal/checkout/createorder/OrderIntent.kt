// Stand-in for the PayPal checkout's order intent.
package com.paypal.checkout.createorder

enum class OrderIntent { CAPTURE }
