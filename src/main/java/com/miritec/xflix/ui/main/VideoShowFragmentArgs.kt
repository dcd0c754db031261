/*
 * Holds the video screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "id", "tvChannel" and "trailerUrl". The id is required and must
 * be non-null, while the channel and the trailer URL fall back to null when their keys are absent.
 * The channel is written as Parcelable when TvChannel implements it, otherwise as Serializable,
 * and reading it back throws unless TvChannel is one of the two.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

public data class VideoShowFragmentArgs(
  public val id: String,
  public val tvChannel: TvChannel? = null,
  public val trailerUrl: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    // The check is on TvChannel's class, not the value, so every call takes the same branch; if
    // neither branch applies, the key is omitted and fromBundle reads the channel as null.
    if (Parcelable::class.java.isAssignableFrom(TvChannel::class.java)) {
      result.putParcelable("tvChannel", this.tvChannel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TvChannel::class.java)) {
      result.putSerializable("tvChannel", this.tvChannel as Serializable?)
    }
    result.putString("trailerUrl", this.trailerUrl)
    return result
  }

  /**
   * Mirrors toBundle key for key, so fromSavedStateHandle reads back exactly what this writes.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    if (Parcelable::class.java.isAssignableFrom(TvChannel::class.java)) {
      result.set("tvChannel", this.tvChannel as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TvChannel::class.java)) {
      result.set("tvChannel", this.tvChannel as Serializable?)
    }
    result.set("trailerUrl", this.trailerUrl)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VideoShowFragmentArgs {
      // Setting the class loader lets a parcelled TvChannel be resolved when the Bundle is
      // unpacked.
      bundle.classLoader = VideoShowFragmentArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        // A key that is present but holds null is rejected just like a missing key, only with a
        // different message.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __tvChannel : TvChannel?
      if (bundle.containsKey("tvChannel")) {
        // Only reached when the key exists; an unsupported TvChannel type throws, while a stored
        // null passes through the nullable cast.
        if (Parcelable::class.java.isAssignableFrom(TvChannel::class.java) || Serializable::class.java.isAssignableFrom(TvChannel::class.java)) {
          __tvChannel = bundle.get("tvChannel") as TvChannel?
        } else {
          throw UnsupportedOperationException(TvChannel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tvChannel = null
      }
      val __trailerUrl : String?
      if (bundle.containsKey("trailerUrl")) {
        // A present key with a null value also gives null, so an absent trailer URL and a null one
        // look the same.
        __trailerUrl = bundle.getString("trailerUrl")
      } else {
        __trailerUrl = null
      }
      return VideoShowFragmentArgs(__id, __tvChannel, __trailerUrl)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoShowFragmentArgs {
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __tvChannel : TvChannel?
      if (savedStateHandle.contains("tvChannel")) {
        if (Parcelable::class.java.isAssignableFrom(TvChannel::class.java) || Serializable::class.java.isAssignableFrom(TvChannel::class.java)) {
          __tvChannel = savedStateHandle["tvChannel"]
        } else {
          throw UnsupportedOperationException(TvChannel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tvChannel = null
      }
      val __trailerUrl : String?
      if (savedStateHandle.contains("trailerUrl")) {
        __trailerUrl = savedStateHandle["trailerUrl"]
      } else {
        __trailerUrl = null
      }
      // Example: a handle holding only "id" = "42" yields VideoShowFragmentArgs("42", null, null).
      return VideoShowFragmentArgs(__id, __tvChannel, __trailerUrl)
    }
  }
}
