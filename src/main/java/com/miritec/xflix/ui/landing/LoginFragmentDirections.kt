/*
 * Gives navigation directions from the login screen to registration, forgot-password and a
 * social-media registration destination. Each direction carries only an action id and no
 * arguments.
 */
package com.miritec.xflix.ui.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R

/**
 * The private constructor means the class is used only through its companion factory functions.
 */
class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_registerFragment)

    fun actionLoginFragmentToForgotFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotFragment)

    fun actionLoginFragmentToSocialmediaRegister2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_socialmediaRegister2)
  }
}
