// Stand-in for the PayPal checkout's settings.
package com.paypal.checkout.config

class SettingsConfig(val loggingEnabled: Boolean)
