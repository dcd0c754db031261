// Stand-in for the PayPal checkout's configuration: what the app tells the checkout.
package com.paypal.checkout.config

import android.app.Application
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.UserAction

class CheckoutConfig(
    val application: Application,
    val clientId: String,
    val environment: Environment,
    val returnUrl: String,
    val currencyCode: CurrencyCode,
    val userAction: UserAction,
    val settingsConfig: SettingsConfig
)
