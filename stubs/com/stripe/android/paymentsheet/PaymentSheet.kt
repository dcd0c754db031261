// Stand-in for Stripe's payment sheet: no payment can be taken here, so presenting a payment answers
// Canceled to the callback, on the main thread while the fragment is still added. Only a test may
// choose another answer, through `nextResult`; nothing else sets it.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment

class PaymentSheet(private val fragment: Fragment, private val callback: (PaymentSheetResult) -> Unit) {

    /**
     * Ignores both arguments and shows no sheet, unlike Stripe's, which presents payment UI.
     */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration?) {
        val result = nextResult ?: PaymentSheetResult.Canceled
        nextResult = null
        Handler(Looper.getMainLooper()).post {
            if (fragment.isAdded) callback(result)
        }
    }

    class Configuration(
        val merchantDisplayName: String,
        val customer: CustomerConfiguration? = null,
        val allowsDelayedPaymentMethods: Boolean = false
    )

    class CustomerConfiguration(val id: String, val ephemeralKeySecret: String)

    companion object {
        // The answer to the next payment presented, then Canceled again. For tests only.
        @VisibleForTesting
        var nextResult: PaymentSheetResult? = null
    }
}
