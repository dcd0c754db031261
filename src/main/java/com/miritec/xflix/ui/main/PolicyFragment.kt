/*
 * Shows a title and a description received as navigation arguments, rendering the description from
 * HTML. The back button pops the back stack.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.miritec.xflix.databinding.FragmentPolicyBinding
import com.miritec.xflix.util.fromHtml

class PolicyFragment : Fragment() {

    companion object {
        private const val TAG = "PolicyFragment"
    }

    private var _binding: FragmentPolicyBinding? = null
    private val binding get() = _binding!!
    /**
     * The arguments are read lazily from the fragment's arguments on first access, which happens
     * in onViewCreated.
     */
    private val args: PolicyFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.title.text = args.title
        // The description goes through the fromHtml extension, so markup in the argument is
        // rendered as styled text instead of shown raw.
        binding.description.text = args.description.fromHtml()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view while it
        // stays on the back stack.
        _binding = null
    }
}
