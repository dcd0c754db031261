/*
 * Gives the splash screen three argument-free actions as NavDirections: one to itself, one to
 * social-media register and one to login.
 */
package com.miritec.xflix.ui.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R

public class SplashFragmentDirections private constructor() {
  public companion object {
    /**
     * This action targets the splash destination itself, so navigating with it opens the same
     * screen again.
     */
    public fun actionSplashFragmentSelf(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_self)

    public fun actionSplashFragmentToSocialmediaRegister2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_socialmediaRegister2)

    public fun actionSplashFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)
  }
}
