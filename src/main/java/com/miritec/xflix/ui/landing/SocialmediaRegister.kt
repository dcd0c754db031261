/*
 * Shows two navigation buttons and two policy buttons whose texts come from the server. The login
 * and register buttons navigate at once through SocialmediaRegisterDirections, while the terms and
 * privacy buttons get no listener until ProfileViewModel's basic-settings request succeeds;
 * sendToPolicy then passes a fixed title and the server's text to the policy screen. An error only
 * shows a snackbar, so the policy buttons stay without listeners for the life of this view.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miritec.xflix.data.factory.ProfileFactory
import com.miritec.xflix.data.repository.ProfileRepository
import com.miritec.xflix.databinding.FragmentSocialmediaRegisterBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.profileFragments.ProfileViewModel
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.snackbar
import com.miritec.xflix.util.toast

/**
 * The screen the register screen's Google and Facebook buttons open: it leads to login, to
 * register, and to the policy screen with the texts from the basic settings.
 */
class SocialmediaRegister : Fragment() {

    companion object {
        private const val TAG = "SocialmediaRegister"
    }

    private var _binding: FragmentSocialmediaRegisterBinding? = null
    private val binding get() = _binding!!

    private val profileViewModel: ProfileViewModel by viewModels {
        ProfileFactory(ProfileRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSocialmediaRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        CustomProgress.init(requireContext())
        handleResponse()

        binding.btnLogin.setOnClickListener {
            findNavController().navigate(
                SocialmediaRegisterDirections.actionSocialmediaRegister2ToLoginFragment()
            )
        }

        binding.btnRegister.setOnClickListener {
            findNavController().navigate(
                SocialmediaRegisterDirections.actionSocialmediaRegister2ToRegisterFragment()
            )
        }
    }

    private fun handleResponse() {
        // The policy buttons get their listeners once the settings have arrived.
        profileViewModel.basicSetting()
        profileViewModel.basicSettingResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { message -> requireView().snackbar(message) }
                }

                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    CustomProgress.dismiss()
                    it.data?.data?.let { data ->
                        binding.btnTerms.setOnClickListener {
                            // A null text shows a toast instead of navigating; an empty string
                            // still navigates.
                            data.termsPolicy?.let { terms ->
                                sendToPolicy("Term’s & Condition", terms)
                            } ?: requireContext().toast("No Terms & Condition")
                        }
                        binding.btnPrivacyPolicy.setOnClickListener {
                            data.privacyPolicy?.let { privacy ->
                                sendToPolicy("Privacy Policy", privacy)
                            } ?: requireContext().toast("No Privacy Policy")
                        }
                    }
                }
            }
        }
    }

    private fun sendToPolicy(title: String, description: String) {
        // Both values become required, non-null arguments of the policy screen.
        val action = SocialmediaRegisterDirections
            .actionSocialmediaRegister2ToPolicyFragment(title, description)
        findNavController().navigate(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
