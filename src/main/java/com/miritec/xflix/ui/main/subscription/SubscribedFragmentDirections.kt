/*
 * Builds the navigation directions from the subscribed screen to the premium screen; the private
 * constructor leaves only the companion factory for callers.
 */
package com.miritec.xflix.ui.main.subscription

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R

class SubscribedFragmentDirections private constructor() {
    companion object {
        fun actionSubscribedFragmentToBecomePremiumFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_subscribedFragment_to_becomePremiumFragment)
        }
    }
}
