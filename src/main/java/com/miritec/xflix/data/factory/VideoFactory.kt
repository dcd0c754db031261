package com.miritec.xflix.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel

/**
 * Makes the VideoViewModel of a screen from the repository it is given.
 */
class VideoFactory(private val repository: VideoRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request gets a VideoViewModel; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A factory bound to a different ViewModel class still returns VideoViewModel and fails
        // later at the cast.
        return VideoViewModel(repository) as T
    }
}
