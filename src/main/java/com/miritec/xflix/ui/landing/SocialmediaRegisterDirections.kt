/*
 * Supplies NavDirections for the social-media register screen's actions to login, register and
 * policy. Only the policy action carries data: its title and description go into a Bundle built
 * when arguments are requested.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R

public class SocialmediaRegisterDirections private constructor() {
  public companion object {
    public fun actionSocialmediaRegister2ToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_socialmediaRegister2_to_loginFragment)

    public fun actionSocialmediaRegister2ToRegisterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_socialmediaRegister2_to_registerFragment)

    public fun actionSocialmediaRegister2ToPolicyFragment(title: String, description: String):
        NavDirections = ActionSocialmediaRegister2ToPolicyFragment(title, description)
  }

  /**
   * Has the same key layout as the register screen's policy action, but returns its own action id,
   * so the nav graph decides the back stack for this path.
   */
  private data class ActionSocialmediaRegister2ToPolicyFragment(
    public val title: String,
    public val description: String,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_socialmediaRegister2_to_policyFragment

    public override fun getArguments(): Bundle
      {
        // Null is not allowed for either value, so the policy destination always receives both
        // keys.
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }
  }
}
