// Stand-in for a buyer's approval of a PayPal order.
package com.paypal.checkout.approve

import com.paypal.checkout.order.OrderActions

class Approval internal constructor(val orderActions: OrderActions)
