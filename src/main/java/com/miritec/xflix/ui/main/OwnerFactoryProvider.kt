/*
 * Supplies a ViewModel factory on demand, calling the producer on each call, and uses that owner's
 * default factory when it has one, else the fragment's own default factory.
 */
package com.miritec.xflix.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

public class OwnerFactoryProvider(
  private val ownerProducer: () -> Any?,
  private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
  override public operator fun invoke(): ViewModelProvider.Factory {
    return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        fragment.getDefaultViewModelProviderFactory()
  }
}
