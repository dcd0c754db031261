package com.miritec.xflix.ui.main.profileFragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.response.user.UserData
import java.io.Serializable

/**
 * Navigation actions leaving the profile screen that carry arguments; the plain ones are
 * navigated to by their action ids.
 */
class ProfileFragmentDirections private constructor() {
  /**
   * Both title and description are required and non-null.
   */
  private data class ActionProfileFragmentToPolicyFragment(
    val title: String,
    val description: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_policyFragment

    /**
     * Same keys as the landing screens' policy actions, so the policy screen reads all alike.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        // The keys "title" and "description" are what the policy screen reads.
        result.putString("title", this.title)
        result.putString("description", this.description)
        return result
      }
  }

  /**
   * fromChangePassword defaults to false, the same as in EditProfileFragmentArgs.
   */
  private data class ActionProfileFragmentToEditProfileFragment(
    val user: UserData,
    val fromChangePassword: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_profileFragment_to_editProfileFragment

    /**
     * user is non-null, so a UserData that is neither Parcelable nor Serializable throws here
     * instead of being silently left out.
     */
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putParcelable("user", this.user as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          result.putSerializable("user", this.user as Serializable)
        } else {
          throw UnsupportedOperationException(UserData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Always written, so EditProfileFragmentArgs.fromBundle finds the key even when it is
        // false.
        result.putBoolean("fromChangePassword", this.fromChangePassword)
        return result
      }
  }

  companion object {
    fun actionProfileFragmentToPolicyFragment(title: String, description: String): NavDirections =
      ActionProfileFragmentToPolicyFragment(title, description)

    /**
     * Left at its default, this opens edit profile without the password part.
     */
    fun actionProfileFragmentToEditProfileFragment(
      user: UserData,
      fromChangePassword: Boolean = false
    ): NavDirections = ActionProfileFragmentToEditProfileFragment(user, fromChangePassword)
  }
}
