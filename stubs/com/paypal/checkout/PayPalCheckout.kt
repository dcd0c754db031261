// Stand-in for the PayPal checkout: keeps the configuration it is given. No payment can be taken
// here, so every order is canceled; only a test may have the next one approved, through
// `approveNextOrder`; nothing else sets it.
package com.paypal.checkout

import androidx.annotation.VisibleForTesting
import com.paypal.checkout.config.CheckoutConfig

object PayPalCheckout {
    var config: CheckoutConfig? = null
        private set

    // Whether the next order is approved instead of canceled, then false again. For tests only.
    @VisibleForTesting
    var approveNextOrder = false

    @JvmStatic
    fun setConfig(checkoutConfig: CheckoutConfig) {
        config = checkoutConfig
    }
}
