/*
 * Inflates this screen's view binding, makes its login button navigate to the login destination,
 * and releases the binding when the view is destroyed.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.miritec.xflix.R
import com.miritec.xflix.databinding.FragmentPassCompleteBinding

class PassCompleteFragment : Fragment() {

    private var _binding: FragmentPassCompleteBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that span throws NullPointerException.
     */
    private val binding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentPassCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnLogin.setOnClickListener() {
            // Navigates by action id, which must exist from the current destination in the nav
            // graph; otherwise NavController throws IllegalArgumentException.
            findNavController().navigate(R.id.action_passCompleteFragment_to_loginFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so clearing the reference lets the old view hierarchy
        // be collected.
        _binding = null
    }

    companion object

}
