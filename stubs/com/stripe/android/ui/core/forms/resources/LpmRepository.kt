// Stand-in for Stripe's repository of payment-method forms: holds the resources it was built from.
package com.stripe.android.ui.core.forms.resources

import android.content.res.Resources

class LpmRepository(val resources: Resources)
