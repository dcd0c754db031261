/*
 * Provides NavDirections for the action from the new password screen to the completion screen,
 * with no arguments.
 */
package com.miritec.xflix.ui.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R

class NewPassFragmentDirections private constructor() {
  companion object {
    fun actionNewPassFragmentToPassCompleteFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_newPassFragment_to_passCompleteFragment)
  }
}
