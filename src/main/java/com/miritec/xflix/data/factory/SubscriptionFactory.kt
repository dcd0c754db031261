package com.miritec.xflix.data.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.miritec.xflix.data.repository.SubscriptionRepository
import com.miritec.xflix.ui.main.subscription.SubscriptionViewModel

/**
 * Makes the SubscriptionViewModel of a screen from the repository it is given.
 */
class SubscriptionFactory(private val repository: SubscriptionRepository) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every request gets a SubscriptionViewModel; the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A factory bound to a different ViewModel class still returns SubscriptionViewModel and
        // fails later at the cast.
        return SubscriptionViewModel(repository) as T
    }
}
