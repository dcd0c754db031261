/*
 * Builds the navigation request from the view-all screen to the video show screen. The request
 * carries a required id, plus a channel and a trailer URL that both default to null. The factory
 * returns a private NavDirections data class. That class fills a Bundle under "id", "tvChannel"
 * and "trailerUrl" each time its arguments are requested.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

class ViewAllFragmentDirections private constructor() {
  private data class ActionViewAllFragmentToVideoShowFragment(
    public val id: String,
    public val tvChannel: TvChannel? = null,
    public val trailerUrl: String? = null,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_viewAllFragment_to_videoShowFragment

    public override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        // If TvChannel implements neither interface, the channel is left out of the bundle
        // entirely instead of raising an error.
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
    public fun actionViewAllFragmentToVideoShowFragment(
      id: String,
      tvChannel: TvChannel? = null,
      trailerUrl: String? = null,
    ): NavDirections = ActionViewAllFragmentToVideoShowFragment(id, tvChannel, trailerUrl)
  }
}
