/*
 * Converts the edit-profile arguments between the typed class and two containers. toBundle and
 * fromBundle use the fragment's argument Bundle, and toSavedStateHandle and fromSavedStateHandle
 * use a SavedStateHandle. Both pairs use the keys "user" and "fromChangePassword", so what one
 * writer stores its partner reader reads back. The writers throw UnsupportedOperationException
 * when UserData is neither Parcelable nor Serializable. The readers throw IllegalArgumentException
 * when user is missing or null, and use false when fromChangePassword is absent.
 */
package com.miritec.xflix.ui.main.profileFragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.miritec.xflix.data.response.user.UserData
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * Arguments of the edit-profile screen: the user to edit (required) and whether the screen opens
 * with the password part shown (false unless given).
 */
public data class EditProfileFragmentArgs(
  public val user: UserData,
  public val fromChangePassword: Boolean = false,
) : NavArgs {
  /**
   * The result is what fromBundle expects. For example, EditProfileFragmentArgs(u).toBundle()
   * holds u under "user" and false under "fromChangePassword".
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    // If UserData implements neither Parcelable nor Serializable, this throws instead of building
    // a Bundle with the argument left out.
    if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
      result.putParcelable("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
      result.putSerializable("user", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(UserData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The flag is always written, even when false, so the key is present.
    result.putBoolean("fromChangePassword", this.fromChangePassword)
    return result
  }

  /**
   * Mirrors toBundle for a SavedStateHandle, with the same type checks and keys.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(UserData::class.java)) {
      result.set("user", this.user as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(UserData::class.java)) {
      result.set("user", this.user as Serializable)
    } else {
      throw UnsupportedOperationException(UserData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The Boolean is stored boxed, which is why fromSavedStateHandle reads it back as Boolean? and
    // checks it for null.
    result.set("fromChangePassword", this.fromChangePassword)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
      // The class loader is set before reading so that the stored value can be resolved to
      // UserData.
      bundle.setClassLoader(EditProfileFragmentArgs::class.java.classLoader)
      // Declared nullable, so that a null read from the Bundle can be rejected before the non-null
      // constructor parameter is filled.
      val __user : UserData?
      if (bundle.containsKey("user")) {
        // Reading is allowed only when UserData is one of the two storable kinds; bundle.get
        // returns either form, and the value is then cast to UserData.
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java) ||
            Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          __user = bundle.get("user") as UserData?
        } else {
          throw UnsupportedOperationException(UserData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that holds null is reported apart from a missing key, so the message says which
        // case occurred.
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      val __fromChangePassword : Boolean
      if (bundle.containsKey("fromChangePassword")) {
        // getBoolean returns a primitive, so no null can come from the Bundle here, unlike the
        // SavedStateHandle path.
        __fromChangePassword = bundle.getBoolean("fromChangePassword")
      } else {
        __fromChangePassword = false
      }
      return EditProfileFragmentArgs(__user, __fromChangePassword)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditProfileFragmentArgs {
      // Checks the user argument with the same rules as fromBundle, but on the handle.
      val __user : UserData?
      if (savedStateHandle.contains("user")) {
        if (Parcelable::class.java.isAssignableFrom(UserData::class.java) ||
            Serializable::class.java.isAssignableFrom(UserData::class.java)) {
          __user = savedStateHandle.get<UserData?>("user")
        } else {
          throw UnsupportedOperationException(UserData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__user == null) {
          throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
      }
      // Nullable because a handle can hold null under the key. That case is rejected below instead
      // of being turned into false.
      val __fromChangePassword : Boolean?
      if (savedStateHandle.contains("fromChangePassword")) {
        __fromChangePassword = savedStateHandle["fromChangePassword"]
        if (__fromChangePassword == null) {
          throw IllegalArgumentException("Argument \"fromChangePassword\" of type boolean does not support null values")
        }
      } else {
        // A missing flag defaults to false, matching the constructor default.
        __fromChangePassword = false
      }
      return EditProfileFragmentArgs(__user, __fromChangePassword)
    }
  }
}
