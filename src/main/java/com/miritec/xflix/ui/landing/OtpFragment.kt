/*
 * Runs the code-entry step for both registration and password reset: the user types a code, the
 * view model sends it with the email, and the outcome decides the next screen. Clicks call
 * userVerify and resendCode on AuthViewModel, and handleResponse observes the two LiveData those
 * calls feed, showing the progress dialog on Loading, navigating or showing a snackbar on Success,
 * and showing a snackbar on Error. The observers are bound to viewLifecycleOwner, so they stop
 * when the view is destroyed and are added again each time it is created.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.miritec.xflix.R
import com.miritec.xflix.data.factory.AuthFactory
import com.miritec.xflix.data.repository.AuthRepository
import com.miritec.xflix.databinding.FragmentOtpBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.snackbar

class OtpFragment : Fragment() {

    companion object {
        private const val TAG = "OtpFragment"
    }

    private var _binding: FragmentOtpBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it after onDestroyView has set
     * _binding to null throws.
     */
    private val binding get() = _binding!!

    /**
     * Built lazily on first access, which comes after the fragment is attached, so
     * requireContext() has a context to return.
     */
    private val viewModel: AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }

    /**
     * email is where the code was sent; fromRegister picks the verify and resend calls and where a
     * right code leads.
     */
    private val args: OtpFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress dialog gets this screen's context before any observer can call show or
        // dismiss.
        CustomProgress.init(requireContext())
        handleResponse()

        binding.email.text = args.email

        binding.btnValidation.setOnClickListener {
            // Sends whatever the OTP view holds at click time; no length or format check happens
            // here.
            viewModel.userVerify(args.email, binding.otpView.value, args.fromRegister)
        }

        binding.resendOtpBtn.setOnClickListener {
            viewModel.resendCode(args.email, args.fromRegister)
        }
    }

    private fun handleResponse() {
        viewModel.userVerifyResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // Navigation happens only when the Success carries data; a Success with null
                    // data just closes the dialog.
                    it.data?.let {
                        // A verified registration goes on to login; a verified forgotten password
                        // goes on to set the new one for this email.
                        if (args.fromRegister) {
                            findNavController().navigate(R.id.action_otpFragment_to_loginFragment)
                        } else {
                            // The email becomes the new-password screen's required argument;
                            // without it NewPassFragmentArgs.fromBundle would throw there.
                            findNavController().navigate(
                                R.id.action_otpFragment_to_newPassFragment,
                                NewPassFragmentArgs(args.email).toBundle()
                            )
                        }
                    }
                }

                is Resource.Loading -> CustomProgress.show()

                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { message ->
                        requireView().snackbar(message)
                        Log.d(TAG, "handleResponse: $message")
                    }
                }
            }
        }

        viewModel.resendCodeResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // A successful resend only shows the server's message and stays on this
                    // screen.
                    it.data?.message?.let { message -> requireView().snackbar(message) }
                }

                is Resource.Loading -> CustomProgress.show()

                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { message -> requireView().snackbar(message) }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment itself
        // lives on, for example on the back stack.
        _binding = null
    }
}
