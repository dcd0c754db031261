/*
 * Builds navigation directions from the search screen to the video screen, packing a required id,
 * an optional channel and an optional trailer URL into a Bundle under the same keys that
 * VideoShowFragmentArgs.fromBundle reads.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

class SearchFragmentDirections private constructor() {
  private data class ActionSearchFragmentToVideoShowFragment(
    val id: String,
    val tvChannel: TvChannel? = null,
    val trailerUrl: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_searchFragment_to_videoShowFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle
      {
        val result = Bundle()
        result.putString("id", this.id)
        // The storage call is picked by checking TvChannel's class: Parcelable wins over
        // Serializable, and if it is neither, no "tvChannel" entry is written at all.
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
    /**
     * Because the data class is private, this function is the only way callers get these
     * directions; channel and trailer URL default to null.
     */
    public fun actionSearchFragmentToVideoShowFragment(
      id: String,
      tvChannel: TvChannel? = null,
      trailerUrl: String? = null
    ): NavDirections = ActionSearchFragmentToVideoShowFragment(id, tvChannel, trailerUrl)
  }
}
