package com.miritec.xflix.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miritec.xflix.data.repository.AuthRepository
import com.miritec.xflix.ui.landing.AuthViewModel

/**
 * Makes the AuthViewModel of a screen from the repository it is given.
 */
class AuthFactory(private val repository: AuthRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request gets an AuthViewModel; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A factory bound to a different ViewModel class still returns AuthViewModel and fails
        // later at the cast.
        return AuthViewModel(repository) as T
    }
}
