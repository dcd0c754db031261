package com.miritec.xflix.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miritec.xflix.data.repository.ProfileRepository
import com.miritec.xflix.ui.main.profileFragments.ProfileViewModel

/**
 * Makes the ProfileViewModel of a screen from the repository it is given.
 */
class ProfileFactory(private val repository: ProfileRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request gets a ProfileViewModel; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A factory bound to a different ViewModel class still returns ProfileViewModel and fails
        // later at the cast.
        return ProfileViewModel(repository) as T
    }
}
