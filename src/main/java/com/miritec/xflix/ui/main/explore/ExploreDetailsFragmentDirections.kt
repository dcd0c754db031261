/*
 * Builds the navigation actions that leave the explore details screen, each pairing an action id
 * from R with the Bundle of arguments its destination needs. Callers use only the companion
 * factories, which return the NavDirections interface. Two actions carry arguments through private
 * data classes whose getArguments chooses Parcelable or Serializable storage at run time. The
 * other four carry no arguments.
 */
package com.miritec.xflix.ui.main.explore

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.miritec.xflix.R
import com.miritec.xflix.data.model.HomeToViewAll
import com.miritec.xflix.data.response.TvChannel
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only entry point, and no instance of this
 * class is ever created.
 */
class ExploreDetailsFragmentDirections private constructor() {
    /**
     * As a data class, two of these directions with equal id, tvChannel and trailerUrl compare
     * equal.
     */
    private data class ActionExploreDetailsFragmentToVideoShowFragment(
        val id: String,
        val tvChannel: TvChannel? = null,
        val trailerUrl: String? = null
    ) : NavDirections {
        override fun getActionId(): Int =
                R.id.action_exploreDetailsFragment_to_videoShowFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                result.putString("id", this.id)
                // Parcelable is checked before Serializable, so a TvChannel type that implements
                // both is stored as Parcelable. The nullable cast lets a null tvChannel be stored
                // as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(TvChannel::class.java)) {
                    result.putParcelable("tvChannel", this.tvChannel as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TvChannel::class.java)) {
                    result.putSerializable("tvChannel", this.tvChannel as Serializable?)
                }
                // trailerUrl is written even when it is null, so the key is always present in the
                // result.
                result.putString("trailerUrl", this.trailerUrl)
                return result
            }
    }

    private data class ActionExploreDetailsFragmentToViewAllFragment(
        val `data`: HomeToViewAll
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_exploreDetailsFragment_to_viewAllFragment

        override fun getArguments(): Bundle
            {
                val result = Bundle()
                // The value here is non-null, so the casts are non-null. If HomeToViewAll is
                // neither Parcelable nor Serializable, getArguments throws
                // UnsupportedOperationException when the arguments are requested.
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
         * The default nulls let a caller pass only id, and tvChannel and trailerUrl then go into
         * the Bundle as null values.
         */
        fun actionExploreDetailsFragmentToVideoShowFragment(
            id: String,
            tvChannel: TvChannel? = null,
            trailerUrl: String? = null
        ): NavDirections =
            ActionExploreDetailsFragmentToVideoShowFragment(id, tvChannel, trailerUrl)

        fun actionExploreDetailsFragmentToViewAllFragment(data: HomeToViewAll): NavDirections =
            ActionExploreDetailsFragmentToViewAllFragment(data)

        /**
         * ActionOnlyNavDirections holds just the action id and supplies an empty arguments Bundle,
         * so these four destinations receive no arguments from here.
         */
        fun actionExploreDetailsFragmentToSearchFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_exploreDetailsFragment_to_searchFragment)

        fun actionExploreDetailsFragmentToNotificationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_exploreDetailsFragment_to_notificationFragment)

        fun actionExploreDetailsFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_exploreDetailsFragment_to_homeFragment)

        fun actionExploreDetailsFragmentToExploreFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_exploreDetailsFragment_to_exploreFragment)
    }
}
