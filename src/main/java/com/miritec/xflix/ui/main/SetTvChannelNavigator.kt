/*
 * Turns a chosen channel into navigation from the video screen back onto itself through the
 * fragment's NavController, passing the literal id "-0" along with the channel.
 */
package com.miritec.xflix.ui.main

import androidx.navigation.fragment.findNavController
import com.miritec.xflix.data.response.TvChannel

/**
 * Navigates from VideoShowFragment to itself with the selected channel.
 */
internal class SetTvChannelNavigator(
    private val fragment: VideoShowFragment
) : (TvChannel) -> Unit {
    override fun invoke(tv: TvChannel) {
        val directions = VideoShowFragmentDirections.actionVideoShowFragmentSelf("-0", tv)
        fragment.findNavController().navigate(directions)
    }
}
