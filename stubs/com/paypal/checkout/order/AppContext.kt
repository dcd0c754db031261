// Stand-in for the app context of a PayPal order.
package com.paypal.checkout.order

import com.paypal.checkout.createorder.UserAction

class AppContext(val userAction: UserAction)
