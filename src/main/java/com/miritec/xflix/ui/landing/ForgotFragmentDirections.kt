/*
 * Builds the navigation directions that lead out of the forgot-password screen. The move to the
 * OTP screen carries an email and a fromRegister flag in a Bundle, while the move to the login
 * screen carries only its action id.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R

class ForgotFragmentDirections private constructor() {
  private data class ActionForgotFragmentToOtpFragment(
    val email: String,
    val fromRegister: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_forgotFragment_to_otpFragment

    /**
     * A new Bundle is built on each call, with the keys "email" and "fromRegister" holding this
     * instance's values.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("email", this.email)
        result.putBoolean("fromRegister", this.fromRegister)
        return result
      }
  }

  companion object {
    fun actionForgotFragmentToOtpFragment(email: String, fromRegister: Boolean):
        NavDirections = ActionForgotFragmentToOtpFragment(email, fromRegister)

    fun actionForgotFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotFragment_to_loginFragment)
  }
}
