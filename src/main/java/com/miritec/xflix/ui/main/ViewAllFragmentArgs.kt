/*
 * Converts the single required argument of the view-all screen, a HomeToViewAll value, between a
 * typed object and a Bundle or SavedStateHandle under the key "data". toBundle and
 * toSavedStateHandle write the value. fromBundle and fromSavedStateHandle read it back and throw
 * IllegalArgumentException when the key is missing or holds null. Every path tests Parcelable
 * before Serializable. Every path throws UnsupportedOperationException when HomeToViewAll
 * implements neither, so which storage is used depends on what the type implements.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.miritec.xflix.data.model.HomeToViewAll
import java.io.Serializable
import kotlin.jvm.JvmStatic

public data class ViewAllFragmentArgs(
  public val `data`: HomeToViewAll,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(HomeToViewAll::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HomeToViewAll::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(HomeToViewAll::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(HomeToViewAll::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(HomeToViewAll::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(HomeToViewAll::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ViewAllFragmentArgs {
      // The class loader is set before any read so that the bundle can rebuild the app's own
      // HomeToViewAll class from parcelled data.
      bundle.setClassLoader(ViewAllFragmentArgs::class.java.classLoader)
      val __data : HomeToViewAll?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(HomeToViewAll::class.java) ||
            Serializable::class.java.isAssignableFrom(HomeToViewAll::class.java)) {
          // The cast is unchecked for null but checked for type: a value of some other type stored
          // under "data" throws ClassCastException here instead of reaching the null check.
          __data = bundle.get("data") as HomeToViewAll?
        } else {
          throw UnsupportedOperationException(HomeToViewAll::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null is still rejected, because the constructor takes a non-null
        // value.
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ViewAllFragmentArgs(__data)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewAllFragmentArgs {
      val __data : HomeToViewAll?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(HomeToViewAll::class.java) ||
            Serializable::class.java.isAssignableFrom(HomeToViewAll::class.java)) {
          __data = savedStateHandle.get<HomeToViewAll?>("data")
        } else {
          throw UnsupportedOperationException(HomeToViewAll::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__data == null) {
          throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return ViewAllFragmentArgs(__data)
    }
  }
}
