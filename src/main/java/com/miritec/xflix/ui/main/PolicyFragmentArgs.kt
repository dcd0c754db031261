/*
 * Moves the policy screen's title and description through a Bundle or a SavedStateHandle under the
 * keys "title" and "description". The two writers store both keys, and the two readers read them
 * back in the same order, throwing IllegalArgumentException at the first key that is missing or
 * holds null, so a bad title is reported before the description is looked at.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Both arguments of the policy screen are required: the title shown as is and the description
 * holding HTML.
 */
public data class PolicyFragmentArgs(
  public val title: String,
  public val description: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("description", this.description)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("description", this.description)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PolicyFragmentArgs {
      // Sets the loader the bundle uses if it has to unparcel its contents, before anything is
      // read.
      bundle.setClassLoader(PolicyFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        // getString returns null both for a stored null and for a value of another type under the
        // key, and either case ends in the exception below.
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (bundle.containsKey("description")) {
        // The description follows the same rule: an empty string passes, while null or a missing
        // key stops construction.
        __description = bundle.getString("description")
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      return PolicyFragmentArgs(__title, __description)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PolicyFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // The handle path applies the same missing and null checks as the bundle path; only the
        // messages differ, by the final period.
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __description : String?
      if (savedStateHandle.contains("description")) {
        __description = savedStateHandle["description"]
        if (__description == null) {
          throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
      }
      // Reached only when both values are non-null, so the data class never receives a null.
      return PolicyFragmentArgs(__title, __description)
    }
  }
}
