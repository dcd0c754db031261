package com.miritec.xflix.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miritec.xflix.data.repository.ExploreRepository
import com.miritec.xflix.ui.main.explore.ExploreViewModel

/**
 * Makes the ExploreViewModel of a screen from the repository it is given.
 */
class ExploreFactory(private val repository: ExploreRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request gets an ExploreViewModel; the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A factory bound to a different ViewModel class still returns ExploreViewModel and fails
        // later at the cast.
        return ExploreViewModel(repository) as T
    }
}
