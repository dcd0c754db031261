// Stand-in for the PayPal checkout's environment.
package com.paypal.checkout.config

enum class Environment { SANDBOX }
