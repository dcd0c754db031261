/*
 * Wires favorite toggling for a screen. init stores the context and VideoViewModel, prepares
 * preferences and the loading dialog, and, for a logged-in user, observes the add-favorite and
 * favorite-list results. addOrRemove checks the saved favorite ids to build its request. A
 * successful add or remove triggers favoriteVideo(), and its success rewrites the saved id list
 * that the next addOrRemove reads. Both observers show the shared progress dialog while loading
 * and close it on error or success.
 */
package com.miritec.xflix.util

import android.content.Context
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel

object HandleFavorite {

    private const val TAG = "HandleFavorite"
    /**
     * Kept between calls so addOrRemove can reach them, and each init overwrites both.
     */
    private var context: Context? = null
    private var viewModel: VideoViewModel? = null
    fun init(
        context: Context,
        viewModel: VideoViewModel,
        viewLifecycleOwner: LifecycleOwner,
        onResult: ((message: String) -> Unit)? = null
    ) {

        this.context = context
        this.viewModel = viewModel

        mSharePrefarence.init(context)
        CustomProgress.init(context)



        // Signed-out users get no observers, so responses are not handled here and addOrRemove
        // only shows a login toast.
        if (mSharePrefarence.isLogin()) {
            viewModel.addFavoriteVideoResponse.observe(viewLifecycleOwner) {
                // Results that arrive while the screen is in any state other than RESUMED are
                // ignored, so the dialog and toasts react only on the visible screen.
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (it) {
                        is Resource.Error -> {
                            CustomProgress.dismiss()
                            onResult?.invoke("failed")
                            it.message?.let {
                                context.toast(it)
                                Log.d(TAG, "handleResponse3: " + it)
                            }
                        }
                        is Resource.Loading -> {
                            CustomProgress.show()
                        }
                        is Resource.Success -> {
                            CustomProgress.dismiss()

                            it.data?.let { responseSuccess ->
                                onResult?.invoke(responseSuccess.message ?: "Success")
                                // A null message from the server shows as "Success", as onResult
                                // above received it.
                                context.toast(responseSuccess.message ?: "Success")
                                viewModel.favoriteVideo()
                            }
                        }
                    }
                }
            }
            viewModel.favoriteVideoResponse.observe(viewLifecycleOwner) {
                if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    when (it) {
                        is Resource.Error -> {
                            CustomProgress.dismiss()

                            it.message?.let { it1 -> context.toast(it1) }
                        }
                        is Resource.Loading -> {
                            CustomProgress.show()
                        }
                        is Resource.Success -> {
                            CustomProgress.dismiss()

                            it.data?.data?.let { it2 ->
                                val ides = ArrayList<String>()
                                // Videos without an id are skipped
                                it2.forEach { video: VideoData ->
                                    video.id?.let { id -> ides.add(id.toString()) }
                                }
                                // The stored list is replaced as a whole; for example, videos with
                                // ids 3 and 7 become ["3", "7"].
                                mSharePrefarence.saveFavoriteList(ides)
                            }

                        }
                    }
                }
            }
        }
    }

    fun addOrRemove(videoId: String) {
        if (mSharePrefarence.isLogin()) {
            // Uses an exact string match against the saved ids. If no list is saved, find returns
            // null and the video counts as not a favorite.
            val isFav =
                mSharePrefarence.getFavoriteList()?.find { it == videoId } != null
            // Passes !isFav, so a saved id requests the opposite of its current state. If init
            // never ran, the view model is null and the call is skipped.
            viewModel?.addFavoriteVideo(
                videoId,
                !isFav
            )
        } else {
            context?.toast("Please login to add to favorite")
        }
    }

}
