/*
 * Wraps a fragment as a Bundle supplier that returns its arguments, throwing IllegalStateException
 * when none were set.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import androidx.fragment.app.Fragment

public class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) return args
        else throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
