/*
 * Moves the new-password screen's email through a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write it under the key "email", and fromBundle and fromSavedStateHandle read
 * it back under the same key, so the key string has to match in all four places.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Holds the single required argument of the new-password screen: the email whose password is
 * being reset.
 */
public data class NewPassFragmentArgs(
  public val email: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("email", this.email)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("email", this.email)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NewPassFragmentArgs {
      // Sets the loader the bundle uses if it has to unparcel its contents, before anything is
      // read.
      bundle.setClassLoader(NewPassFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
        // A key present with a null value is rejected just like a missing key, so a built instance
        // always holds a non-null email; an empty string still passes.
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return NewPassFragmentArgs(__email)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NewPassFragmentArgs {
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
        if (__email == null) {
          throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return NewPassFragmentArgs(__email)
    }
  }
}
