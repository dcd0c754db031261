/*
 * Builds NavDirections for the four actions that leave the register screen. The login and
 * social-media actions carry no arguments and use ActionOnlyNavDirections. The OTP and policy
 * actions use private data classes that hold their values and copy them into a Bundle when the
 * navigation component asks for arguments. Each Bundle key must match an argument name declared on
 * the target destination.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R

public class RegisterFragmentDirections private constructor() {
  public companion object {
    public fun actionRegisterFragmentToOtpFragment(email: String,
        fromRegister: Boolean): NavDirections = ActionRegisterFragmentToOtpFragment(email,
        fromRegister)

    public fun actionRegisterFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_loginFragment)

    public fun actionRegisterFragmentToSocialmediaRegister2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_registerFragment_to_socialmediaRegister2)

    public fun actionRegisterFragmentToPolicyFragment(title: String, description: String):
        NavDirections = ActionRegisterFragmentToPolicyFragment(title, description)
  }

  /**
   * Being a data class, two instances with the same email and flag compare equal.
   */
  private data class ActionRegisterFragmentToOtpFragment(
    public val email: String,
    public val fromRegister: Boolean,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_registerFragment_to_otpFragment

    public override fun getArguments(): Bundle
      {
        // A fresh Bundle is built on each call. For example, fromRegister true yields the boolean
        // key "fromRegister" set to true, next to the string key "email".
        val result = Bundle()
        result.putString("email", this.email)
        result.putBoolean("fromRegister", this.fromRegister)
        return result
      }
  }

  private data class ActionRegisterFragmentToPolicyFragment(
    public val title: String,
    public val description: String,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_registerFragment_to_policyFragment

    public override fun getArguments(): Bundle
      {
        // Both strings are stored under the keys "title" and "description", so the policy
        // destination must declare arguments with those names.
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }
  }
}
