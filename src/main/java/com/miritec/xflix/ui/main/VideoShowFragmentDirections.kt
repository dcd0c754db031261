/*
 * Builds navigation requests that leave the video show screen, either toward the explore details
 * screen or back to the same screen with new arguments. Callers use the companion factory
 * functions. Each one wraps its arguments in a private data class that implements NavDirections.
 * The navigation controller then reads the action id from that object, and the object builds a
 * fresh Bundle each time its arguments are requested. The private constructor leaves the outer
 * class as a namespace for the factories only. The Bundle keys must match the argument names the
 * destinations read, including "tittle" as it is spelled.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

class VideoShowFragmentDirections private constructor() {
  private data class ActionVideoShowFragmentToExploreDetailsFragment(
    public val comeFrom: Int,
    public val id: String,
    public val tittle: String,
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_videoShowFragment_to_exploreDetailsFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putInt("comeFrom", this.comeFrom)
        result.putString("id", this.id)
        result.putString("tittle", this.tittle)
        return result
      }
  }

  /**
   * Re-enters the same destination with a new id. The channel and trailer URL default to null when
   * they are not given.
   */
  private data class ActionVideoShowFragmentSelf(
    public val id: String,
    public val tvChannel: TvChannel? = null,
    public val trailerUrl: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_videoShowFragment_self

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        // This type check runs on every call. If TvChannel is neither Parcelable nor Serializable,
        // the channel is left out of the bundle without any error. A null channel is stored as
        // null under its key in either branch.
        if (Parcelable::class.java.isAssignableFrom(TvChannel::class.java)) {
          result.putParcelable("tvChannel", this.tvChannel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TvChannel::class.java)) {
          result.putSerializable("tvChannel", this.tvChannel as Serializable?)
        }
        result.putString("trailerUrl", this.trailerUrl)
        return result
      }
  }

  public companion object {
    public fun actionVideoShowFragmentToExploreDetailsFragment(
      comeFrom: Int,
      id: String,
      tittle: String,
    ): NavDirections = ActionVideoShowFragmentToExploreDetailsFragment(comeFrom, id, tittle)

    public fun actionVideoShowFragmentSelf(
      id: String,
      tvChannel: TvChannel? = null,
      trailerUrl: String? = null,
    ): NavDirections = ActionVideoShowFragmentSelf(id, tvChannel, trailerUrl)
  }
}
