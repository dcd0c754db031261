// Stand-in for the PayPal checkout's currency codes.
package com.paypal.checkout.createorder

enum class CurrencyCode { USD }
