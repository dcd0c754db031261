/*
 * Builds the navigation actions that lead away from the favorites screen. Callers get a
 * NavDirections from the companion factory functions and pass it to a NavController. The
 * notification and search actions carry only an action id. The video-show action builds its Bundle
 * when asked, holding an id, an optional channel and an optional trailer URL.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

class FavoriteFragmentDirections private constructor() {
  private data class ActionFavoriteFragmentToVideoShowFragment(
    val id: String,
    val tvChannel: TvChannel? = null,
    val trailerUrl: String? = null
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_favoriteFragment_to_videoShowFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        // The channel is stored as Parcelable if TvChannel is Parcelable, otherwise as
        // Serializable. If it is neither, no "tvChannel" key is written. A null channel is still
        // written under the key when one of the checks passes.
        if (Parcelable::class.java.isAssignableFrom(TvChannel::class.java)) {
          result.putParcelable("tvChannel", this.tvChannel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TvChannel::class.java)) {
          result.putSerializable("tvChannel", this.tvChannel as Serializable?)
        }
        result.putString("trailerUrl", this.trailerUrl)
        return result
      }
  }

  companion object {
    public fun actionFavoriteFragmentToVideoShowFragment(
      id: String,
      tvChannel: TvChannel? = null,
      trailerUrl: String? = null
    ): NavDirections = ActionFavoriteFragmentToVideoShowFragment(id, tvChannel, trailerUrl)

    public fun actionFavoriteFragmentToNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_favoriteFragment_to_notificationFragment)

    public fun actionFavoriteFragmentToSearchFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_favoriteFragment_to_searchFragment)
  }
}
