/*
 * Builds navigation directions out of the video screen. The companion's factories return plain
 * action-only directions for the notification and search screens. For the show screen they return
 * a private data class, which supplies the action id and packs its id, channel and trailer URL
 * into a Bundle.
 */
package com.miritec.xflix.ui.main.videoFragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

class VideoFragmentDirections private constructor() {
  private data class ActionVideoFragmentToVideoShowFragment(
    public val id: String,
    public val tvChannel: TvChannel? = null,
    public val trailerUrl: String? = null
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_videoFragment_to_videoShowFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        // The channel goes in as Parcelable if its class implements that, otherwise as
        // Serializable; if it implements neither, the key is left out. A null channel is still
        // stored, as null.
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
    /**
     * Only id is required; tvChannel and trailerUrl default to null, and a null is still written
     * to the Bundle under its key.
     */
    public fun actionVideoFragmentToVideoShowFragment(
      id: String,
      tvChannel: TvChannel? = null,
      trailerUrl: String? = null
    ): NavDirections = ActionVideoFragmentToVideoShowFragment(id, tvChannel, trailerUrl)

    public fun actionVideoFragmentToNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoFragment_to_notificationFragment)

    public fun actionVideoFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videoFragment_to_searchFragment)
  }
}
