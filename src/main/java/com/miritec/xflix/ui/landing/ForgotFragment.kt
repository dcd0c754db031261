/*
 * Lets a user request a password-reset code by email. A tap on getOtpBtn checks the email locally
 * and passes it to AuthViewModel.forgotPass. The fragment observes forgotPassResponse: while
 * loading it shows a progress dialog, on success it opens the OTP screen with the returned email,
 * and on error it shows a snackbar plus any email-field message sent by the server.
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
import com.miritec.xflix.R
import com.miritec.xflix.data.factory.AuthFactory
import com.miritec.xflix.data.repository.AuthRepository
import com.miritec.xflix.databinding.FragmentForgotBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.isValidEmail
import com.miritec.xflix.util.removeError
import com.miritec.xflix.util.snackbar

class ForgotFragment : Fragment() {


    companion object {
        private const val TAG = "ForgotFragment"
    }

    private var _binding: FragmentForgotBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws,
     * because _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * The ViewModel is created on first access, and the factory builds an AuthRepository with this
     * fragment's context.
     */
    private val viewModel: AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentForgotBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialised before handleResponse registers the observer, so show and dismiss calls that
        // come from responses have a context to use.
        CustomProgress.init(requireContext())
        handleResponse()



        binding.getOtpBtn.setOnClickListener {
            findNavController().navigate(R.id.action_forgotFragment_to_otpFragment)
        }

        binding.loginbackBtn.setOnClickListener{
            findNavController().navigate(R.id.action_forgotFragment_to_loginFragment)
        }



        binding.getOtpBtn.setOnClickListener{
            validation()
        }


    }


    private fun handleResponse() {

        // Tied to the view lifecycle, so no updates arrive after onDestroyView clears the binding
        // that the callbacks use.
        viewModel.forgotPassResponse.observe(viewLifecycleOwner) {

            when (it) {

                is Resource.Success -> {

                    CustomProgress.dismiss()

                    it.data?.let { data ->


                        val action = ForgotFragmentDirections
                            .actionForgotFragmentToOtpFragment(data.email!!, false)
                        findNavController().navigate(action)

                    }
                }
                is Resource.Loading -> {

                    CustomProgress.show()
                }

                is Resource.Error -> {

                    CustomProgress.dismiss()
                    it.message?.let {
                        requireView().snackbar(it)
                        Log.d(TAG, "handleResponse: $it")
                    }

                    // Server validation errors come under "data" keyed by field, each as an array;
                    // for example {"data":{"email":["taken"]}} shows "taken" under the email
                    // field.
                    it.error.let { error ->
                        if (error?.has("data") == true) {

                            val data = error.getJSONObject("data")

                            if (data.has("email")) {
                                binding.emailLayout.error = data.getJSONArray("email").getString(0)

                            }
                        }
                    }

                }
            }

        }
    }


    private fun validation () {

        val email = binding.emailEt.text.toString()

        // The request is sent only after the local check passes, and any earlier field error is
        // cleared first.
        if (email.isValidEmail()){
            binding.emailLayout.removeError()
            viewModel.forgotPass(email)
        }
        else{
            binding.emailLayout.error = "Please give a valid Email address"

        }


    }




    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding=null
    }

}
