// Stand-in for an amount of a PayPal order.
package com.paypal.checkout.order

import com.paypal.checkout.createorder.CurrencyCode

class Amount(val currencyCode: CurrencyCode, val value: String)
