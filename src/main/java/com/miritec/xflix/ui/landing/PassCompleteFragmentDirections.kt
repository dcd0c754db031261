/*
 * Wraps this screen's single argument-free action to the login destination as NavDirections, ready
 * to pass to NavController.navigate.
 */
package com.miritec.xflix.ui.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R

public class PassCompleteFragmentDirections private constructor() {
  public companion object {
    public fun actionPassCompleteFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_passCompleteFragment_to_loginFragment)
  }
}
