// Stand-in for a purchase unit of a PayPal order.
package com.paypal.checkout.order

class PurchaseUnit(val amount: Amount)
