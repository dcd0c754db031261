/*
 * Drives the registration screen: it reads the form, validates it locally and passes a
 * RequestRegister to AuthViewModel, then reacts to the register result through LiveData. Loading
 * shows CustomProgress. An error shows a snackbar and sets per-field messages from the server
 * JSON. Success opens the OTP screen with the entered email. A second observer loads basic
 * settings from ProfileViewModel and only then wires the terms and privacy buttons to the policy
 * screen. The binding exists only between onCreateView and onDestroyView, so every observer is
 * bound to viewLifecycleOwner.
 */
package com.miritec.xflix.ui.landing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.miritec.xflix.R
import com.miritec.xflix.data.factory.AuthFactory
import com.miritec.xflix.data.factory.ProfileFactory
import com.miritec.xflix.data.repository.AuthRepository
import com.miritec.xflix.data.repository.ProfileRepository
import com.miritec.xflix.data.request.RequestRegister
import com.miritec.xflix.databinding.FragmentRegisterBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.profileFragments.ProfileViewModel
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.isValidEmail
import com.miritec.xflix.util.isValidName
import com.miritec.xflix.util.isValidPassword
import com.miritec.xflix.util.loadAnimation
import com.miritec.xflix.util.removeError
import com.miritec.xflix.util.snackbar
import com.miritec.xflix.util.toast

class RegisterFragment : Fragment() {
    private var _binding: FragmentRegisterBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    /**
     * Created lazily on first access, so requireContext() runs only once the fragment is attached;
     * the ViewModel is scoped to this fragment.
     */
    private val viewModel: AuthViewModel by viewModels { AuthFactory(AuthRepository(requireContext())) }
    private val profileViewModel: ProfileViewModel by viewModels { ProfileFactory(ProfileRepository(requireContext())) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called before handleResponse, so the observers can show and dismiss the progress.
        CustomProgress.init(requireContext())
        handleResponse()

        binding.btnLogin.setOnClickListener {
            findNavController().navigate(R.id.action_registerFragment_to_loginFragment)
        }

       // The Google and Facebook buttons both open the same social registration destination.
       binding.btnGoogle.setOnClickListener {
            findNavController().navigate(R.id.action_registerFragment_to_socialmediaRegister2)
        }
        binding.facebookbtn.setOnClickListener {
            findNavController().navigate(R.id.action_registerFragment_to_socialmediaRegister2)
        }

        binding.btnRegister.setOnClickListener {
            validation()
        }
        handleAnimation()
    }

    /**
     * Each loadAnimation call builds a separate Animation, so no two views share one running
     * instance.
     */
    private fun handleAnimation() {
        binding.logo.startAnimation(requireContext().loadAnimation(R.anim.zoom_in))
        binding.textPleaseRegister.startAnimation(requireContext().loadAnimation(R.anim.zoom_in))
        binding.nameLayout.startAnimation(requireContext().loadAnimation(R.anim.slide_down))
        binding.emailLayout.startAnimation(requireContext().loadAnimation(R.anim.slide_down))
        binding.phoneLayout.startAnimation(requireContext().loadAnimation(R.anim.slide_down))
        binding.passwordLayout.startAnimation(requireContext().loadAnimation(R.anim.slide_down))
        binding.confirmPasswordLayout.startAnimation(requireContext().loadAnimation(R.anim.slide_down))
        binding.btnRegister.startAnimation(requireContext().loadAnimation(R.anim.slide_up))
        binding. textView.startAnimation(requireContext().loadAnimation(R.anim.zoom_out))
        binding. btnGoogle.startAnimation(requireContext().loadAnimation(R.anim.slide_right))
        binding.btnFacebook.startAnimation(requireContext().loadAnimation(R.anim.slide_left))
        binding. layoutLogin.startAnimation(requireContext().loadAnimation(R.anim.slide_up))
    }

    private fun handleResponse() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed, before
        // the binding is cleared.
        viewModel.registerResponse.observe(viewLifecycleOwner) {
            if (it is Resource.Error) {
                CustomProgress.dismiss()
                it.message?.let { message ->
                    requireView().snackbar(message)
                }
                // The server's error body drives the field messages. For example,
                // {"data":{"email":["taken"]}} sets emailLayout.error to "taken".
                val error = it.error

                // Each field key in data must map to a non-empty JSON array, or getJSONArray or
                // getString(0) throws. Only the first message of each array is shown.
                error?.let { e ->
                    if (e.has("data")) {
                        val data = e.getJSONObject("data")
                        if (data.has("name")) {
                            val nameError = data.getJSONArray("name").getString(0)
                            binding.nameLayout.error = nameError
                        }
                        if (data.has("phone")) {
                            val phoneError = data.getJSONArray("phone").getString(0)
                            binding.phoneLayout.error = phoneError
                        }
                        if (data.has("password")) {
                            val passwordError = data.getJSONArray("password").getString(0)
                            binding.passwordLayout.error = passwordError
                        }
                        if (data.has("password_confirmation")) {
                            val passwordError = data.getJSONArray("password_confirmation").getString(0)
                            binding.confirmPasswordLayout.error = passwordError
                        }
                        if (data.has("email")) {
                            val emailError = data.getJSONArray("email").getString(0)
                            binding.emailLayout.error = emailError
                        }
                    }
                }
            } else if (it is Resource.Loading) CustomProgress.show()
            else if (it is Resource.Success) {
                // Success hides the progress even when data is null. In that case no navigation
                // happens.
                CustomProgress.dismiss()

                it.data?.let { response ->
                    val email = response.email!!
                    // The email comes from the server response, not from the form. It must be
                    // non-null, because the preceding !! throws otherwise.
                    val action = RegisterFragmentDirections.actionRegisterFragmentToOtpFragment(email,true)
                    findNavController().navigate(action)
                }
            }
        }

        // Starts the settings request each time the view is created, since onViewCreated calls
        // handleResponse.
        profileViewModel.basicSetting()
        profileViewModel.basicSettingResponse.observe(viewLifecycleOwner, {
            // Loading does nothing here, so this request never shows the progress itself. Error
            // and Success still dismiss it.
            if (it is Resource.Error) {
                CustomProgress.dismiss()
                it.message?.let { message ->
                    requireView().snackbar(message)
                }

            } else if (it is Resource.Loading) {
            } else if (it is Resource.Success) {
                CustomProgress.dismiss()
                // Until a Success arrives, this method sets no listener on the terms and privacy
                // buttons.
                it.data?.let { response ->
                    response.data?.let { data ->
                        binding.btnTerms.setOnClickListener {

                             // termsPolicy is read when the button is tapped, from the data
                             // captured at Success. If it is null, a toast is shown instead of
                             // navigating.
                             data.termsPolicy?.let { it1 ->
                                sendToPolicy("Term’s & Condition",
                                    it1)
                            } ?: requireContext().toast("No Terms & Condition")
                        }
                        binding.btnPrivacyPolicy.setOnClickListener {
                            data.privacyPolicy?.let { it1 ->
                                sendToPolicy("Privacy Policy",
                                    it1
                                )
                            } ?: requireContext().toast("No Privacy Policy")
                        }
                    }

                }
            }

        })
    }

    /**
     * Uses the generated Safe Args action to pass the title and policy text to the policy screen.
     */
    private fun sendToPolicy(title: String, description: String) {
        val action = RegisterFragmentDirections.actionRegisterFragmentToPolicyFragment(title, description)
        findNavController().navigate(action)
    }

    /**
     * The checks run in a fixed order: name, email, phone, then password. Only the first failing
     * field gets an error, and later fields keep whatever error they already had. The password
     * confirmation is sent unchecked and is left for the server to judge.
     */
    private fun validation() {
        // The confirmation is read through confirmPasswordLayout.editText, so that layout must
        // contain an EditText or the !! throws.
        val register = RequestRegister(
            email = binding.emailEt.text.toString(),
            name = binding.nameEt.text.toString(),
            password = binding.passwordEt.text.toString(),
            password_confirmation = binding.confirmPasswordLayout.editText!!.text.toString(),
            phone = binding.phoneEt.text.toString())
        if (register.name.isValidName()) {
            binding.nameLayout.removeError()
            if (register.email.isValidEmail()) {
                binding.emailLayout.removeError()
                // The phone only has to be non-empty. Its format is not checked here.
                if (register.phone.isNotEmpty()) {
                    binding.phoneLayout.removeError()
                    if (register.password.isValidPassword()) {
                        binding.passwordLayout.removeError()
                        // Reached only when all four checks pass. The result arrives through
                        // registerResponse.
                        viewModel.register(register)
                    }
                    else
                        binding.passwordLayout.error = "Password should be minimum 6 characters"

                } else
                    binding.phoneLayout.error = "Please give a valid Phone Number"
            } else
                binding.emailLayout.error = "Please give a valid Email"
        } else
            binding.nameLayout.error = "Please give a valid name "
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view, for example on the
        // back stack.
        _binding = null
    }

    companion object {
        private const val TAG = "RegisterFragment"
    }
}
