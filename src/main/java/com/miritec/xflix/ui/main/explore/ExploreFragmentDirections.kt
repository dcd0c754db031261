/*
 * Builds the two navigation actions that leave the explore screen, one to the explore details
 * screen and one to the video show screen. The companion factories wrap the values in private data
 * classes. Their getArguments turns the values into a Bundle when navigation asks for it.
 */
package com.miritec.xflix.ui.main.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

class ExploreFragmentDirections private constructor() {
    private data class ActionExploreFragmentToExploreDetailsFragment(
        val comeFrom: Int,
        val id: String,
        val tittle: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_exploreFragment_to_exploreDetailsFragment

        /**
         * These are the keys that ExploreDetailsFragmentArgs.fromBundle requires. Renaming any of
         * them on only one side makes the details screen throw IllegalArgumentException when it
         * reads its arguments.
         */
        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putInt("comeFrom", this.comeFrom)
                result.putString("id", this.id)
                result.putString("tittle", this.tittle)
                return result
            }
    }

    private data class ActionExploreFragmentToVideoShowFragment(
        val id: String,
        val tvChannel: TvChannel? = null,
        val trailerUrl: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_exploreFragment_to_videoShowFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("id", this.id)
                // This is the same Parcelable-first check as the matching action in
                // ExploreDetailsFragmentDirections, so both routes to the video show screen write
                // tvChannel the same way.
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
         * All three values are required here, matching the non-null fields of
         * ExploreDetailsFragmentArgs.
         */
        fun actionExploreFragmentToExploreDetailsFragment(
            comeFrom: Int,
            id: String,
            tittle: String
        ): NavDirections = ActionExploreFragmentToExploreDetailsFragment(comeFrom, id, tittle)

        fun actionExploreFragmentToVideoShowFragment(
            id: String,
            tvChannel: TvChannel? = null,
            trailerUrl: String? = null
        ): NavDirections = ActionExploreFragmentToVideoShowFragment(id, tvChannel, trailerUrl)
    }
}
