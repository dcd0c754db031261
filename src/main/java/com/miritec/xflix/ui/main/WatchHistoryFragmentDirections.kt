/*
 * Describes the navigation action from the watch history screen to the video show screen. It
 * carries a required id and an optional channel and trailer URL. Callers get it only through the
 * companion factory, which returns the private data class as NavDirections.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

class WatchHistoryFragmentDirections private constructor() {
  private data class ActionWatchHistoryFragmentToVideoShowFragment(
    val id: String,
    val tvChannel: TvChannel? = null,
    val trailerUrl: String? = null,
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_watchHistoryFragment_to_videoShowFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        // The type check runs at run time. If TvChannel is neither Parcelable nor Serializable,
        // the tvChannel key is left out of the Bundle.
        if (Parcelable::class.java.isAssignableFrom(TvChannel::class.java)) {
          result.putParcelable("tvChannel", this.tvChannel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TvChannel::class.java)) {
          result.putSerializable("tvChannel", this.tvChannel as Serializable?)
        }

        // Written every time, so the key exists even when the value is null.
        result.putString("trailerUrl", this.trailerUrl)
        return result
      }
  }

  companion object {
    fun actionWatchHistoryFragmentToVideoShowFragment(
      id: String,
      tvChannel: TvChannel? = null,
      trailerUrl: String? = null,
    ): NavDirections = ActionWatchHistoryFragmentToVideoShowFragment(id, tvChannel, trailerUrl)
  }
}
