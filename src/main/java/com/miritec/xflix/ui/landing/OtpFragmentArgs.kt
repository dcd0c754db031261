/*
 * Converts the OTP screen's two arguments to and from a Bundle or a SavedStateHandle under the
 * keys "email" and "fromRegister". Both readers require each key to be present and throw
 * IllegalArgumentException otherwise, checking the email first, so a caller navigating here must
 * supply both values.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Holds the two required arguments of the OTP screen: the email the code was sent to, and whether
 * the code came from registration (true) or from a forgotten password (false).
 */
public data class OtpFragmentArgs(
  public val email: String,
  public val fromRegister: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    // Stored as a primitive boolean, so the bundle never holds null under this key.
    result.putBoolean("fromRegister", this.fromRegister)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    result.set("fromRegister", this.fromRegister)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OtpFragmentArgs {
      bundle.setClassLoader(OtpFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val __fromRegister : Boolean
      if (bundle.containsKey("fromRegister")) {
        // getBoolean would return false for a missing key, so the containsKey check is what turns
        // a missing flag into an error instead of a silent false, which would mean the
        // forgotten-password path.
        __fromRegister = bundle.getBoolean("fromRegister")
      } else {
        throw IllegalArgumentException("Required argument \"fromRegister\" is missing and does not have an android:defaultValue")
      }
      return OtpFragmentArgs(__email, __fromRegister)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtpFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      // Nullable here because a SavedStateHandle holds boxed values and can store null under a
      // present key, which the bundle path cannot do for a boolean.
      val __fromRegister : Boolean?
      if (savedStateHandle.contains("fromRegister")) {
        __fromRegister = savedStateHandle["fromRegister"]
        if (__fromRegister == null) {
          throw IllegalArgumentException("Argument \"fromRegister\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"fromRegister\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values are present and non-null.
      return OtpFragmentArgs(__email, __fromRegister)
    }
  }
}
