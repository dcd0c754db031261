/*
 * Supplies the ViewModelStore of whatever owner the producer returns; a result that is not a
 * ViewModelStoreOwner fails the cast.
 */
package com.miritec.xflix.ui.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class OwnerStoreProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
  override public operator fun invoke(): ViewModelStore =
      (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
