/*
 * Collects a new password and its confirmation, checks both on the device, and passes them with
 * the email from the navigation arguments to the view model's password change. Results come back
 * through LiveData observed from onViewCreated. Loading shows the progress dialog. Success shows
 * the server message and opens the completion screen, and an error shows a snackbar. The binding
 * only exists between onCreateView and onDestroyView.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.miritec.xflix.R
import com.miritec.xflix.data.factory.AuthFactory
import com.miritec.xflix.data.repository.AuthRepository
import com.miritec.xflix.databinding.FragmentNewPassBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.isValidConfirmPass
import com.miritec.xflix.util.isValidPassword
import com.miritec.xflix.util.removeError
import com.miritec.xflix.util.snackbar

class NewPassFragment : Fragment() {

    companion object {
        private const val TAG = "NewPassFragment"
    }

    private var _binding: FragmentNewPassBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    /**
     * The factory lambda runs on first access of viewModel, which happens after the fragment is
     * attached, so requireContext is available there.
     */
    private val viewModel by viewModels<AuthViewModel> {
        val repository = AuthRepository(requireContext())
        AuthFactory(repository)
    }

    private val args: NewPassFragmentArgs by navArgs<NewPassFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNewPassBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setPassBtn.setOnClickListener {
            findNavController().navigate(R.id.action_newPassFragment_to_passCompleteFragment)
        }

        // Initialised before the observer is registered so that a Loading result can show the
        // dialog.
        CustomProgress.init(requireContext())

        handleResponse()

        // Replaces the listener above: the button validates and submits the new password
        binding.setPassBtn.setOnClickListener {
            validation()
        }


    }

    /**
     * The confirmation is only checked once the password passes. So with an invalid password, any
     * earlier confirmation error stays visible and nothing is sent.
     */
    private fun validation() {
        val pass = binding.passwordEt.text.toString()
        val conPass = binding.conPassEt.text.toString()

        if (pass.isValidPassword()) {
            binding.passwordLayout.removeError()
            if (conPass.isValidConfirmPass(pass)) {
                binding.conPassLayout.removeError()
                viewModel.changePassword(args.email, pass, conPass)

            } else {
                binding.conPassLayout.error = "Confirm password not match with password"
            }

        } else {
            binding.passwordLayout.error = "Please give valid password"
        }

    }

    private fun handleResponse() {
        // Tied to viewLifecycleOwner so that the observer is removed with the view and cannot
        // touch a released binding. A Success with null data only dismisses the dialog and does
        // not navigate.
        viewModel.changePasswordResponse.observe(viewLifecycleOwner, { response ->
            when (response) {
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let { data ->
                        // Handling success response from server
                        Toast.makeText(context, data.message, Toast.LENGTH_SHORT).show()
                        findNavController().navigate(R.id.action_newPassFragment_to_passCompleteFragment)

                    }
                }
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let { errorMessage ->
                        requireView().snackbar(errorMessage)

                    }
                }

                is Resource.Loading -> {
                    CustomProgress.show()
                }
            }

        })
    }

    /**
     * The binding is released with the view, so a fragment on the back stack keeps no old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
