/*
 * Builds the NavDirections for the two actions out of the home screen. Each companion factory
 * wraps its arguments in a private data class: getActionId names the nav-graph action, and
 * getArguments packs the values into a Bundle under the keys the destination reads. A
 * non-primitive argument's class is tested at run time with isAssignableFrom, so it is stored with
 * putParcelable when it is Parcelable and with putSerializable otherwise.
 */
package com.miritec.xflix.ui.main.homeFragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.model.HomeToViewAll
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

/**
 * Navigation actions leaving the home screen; its tabs navigate through these too, since the
 * home screen is the current destination while they show.
 */
class HomeFragmentDirections private constructor() {
  /**
   * id is required; tvChannel and trailerUrl default to null.
   */
  private data class ActionHomeFragmentToVideoShowFragment(
    val id: String,
    val tvChannel: TvChannel? = null,
    val trailerUrl: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_videoShowFragment

    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        // The Parcelable test comes first, so a TvChannel that is both kinds is stored as
        // Parcelable. If it is neither, the "tvChannel" key is simply not written and no error is
        // raised, unlike data in the view-all action.
        if (Parcelable::class.java.isAssignableFrom(TvChannel::class.java)) {
          // The nullable cast lets a null tvChannel through, so the key is then present with a
          // null value.
          result.putParcelable("tvChannel", this.tvChannel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TvChannel::class.java)) {
          result.putSerializable("tvChannel", this.tvChannel as Serializable?)
        }
        // Written even when null, so "trailerUrl" is always in the Bundle.
        result.putString("trailerUrl", this.trailerUrl)
        return result
      }
  }

  /**
   * data is non-null, so a HomeToViewAll that is neither Parcelable nor Serializable throws here
   * instead of being silently left out.
   */
  private data class ActionHomeFragmentToViewAllFragment(
    val `data`: HomeToViewAll
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_viewAllFragment

    override fun getArguments(): Bundle
      {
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
  }

  companion object {
    /**
     * With the defaults, a caller can pass only the id:
     * actionHomeFragmentToVideoShowFragment("42") yields id "42" with null tvChannel and
     * trailerUrl.
     */
    fun actionHomeFragmentToVideoShowFragment(
      id: String,
      tvChannel: TvChannel? = null,
      trailerUrl: String? = null
    ): NavDirections = ActionHomeFragmentToVideoShowFragment(id, tvChannel, trailerUrl)

    fun actionHomeFragmentToViewAllFragment(`data`: HomeToViewAll): NavDirections =
      ActionHomeFragmentToViewAllFragment(`data`)
  }
}
