package com.miritec.xflix.ui.main

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the view model owner.
 */
public class OwnerFragmentProvider2(private val fragment: Fragment) : () -> Fragment {
  override public operator fun invoke(): Fragment = fragment
}
