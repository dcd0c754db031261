package com.miritec.xflix.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miritec.xflix.data.repository.HomeRepository
import com.miritec.xflix.ui.main.homeFragment.HomeViewModel

/**
 * Makes the HomeViewModel of a screen from the repository it is given.
 */
class HomeFactory(private val repository: HomeRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request gets a HomeViewModel; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A factory bound to a different ViewModel class still returns HomeViewModel and fails
        // later at the cast.
        return HomeViewModel(repository) as T
    }
}
