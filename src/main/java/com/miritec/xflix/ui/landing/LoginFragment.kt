/*
 * Runs the login screen, with email/password login plus Facebook and Google sign-in, and opens
 * MainActivity once the backend returns a session. Email login goes from validation() to
 * viewModel.login. Social login gets a provider credential, from the Facebook callback or from the
 * Google result in onActivityResult. It exchanges that credential with Firebase Auth, then sends
 * the Firebase user's profile to viewModel.socialLogin. handleResponse observes both view-model
 * results: it shows or dismisses CustomProgress, shows errors, and on success stores the token and
 * user details in mSharePrefarence before leaving the screen.
 */
package com.miritec.xflix.ui.landing

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.miritec.xflix.R
import com.miritec.xflix.data.factory.AuthFactory
import com.miritec.xflix.data.repository.AuthRepository
import com.miritec.xflix.databinding.FragmentLoginBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.util.Const
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.isValidEmail
import com.miritec.xflix.util.isValidPassword
import com.miritec.xflix.util.loadAnimation
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.removeError
import com.miritec.xflix.util.snackbar

class LoginFragment : Fragment() {

    /**
     * Created lazily on first access, which is in handleResponse during onViewCreated, so
     * requireContext() is called only once the fragment is attached.
     */
    private val viewModel: AuthViewModel by viewModels { AuthFactory(AuthRepository(requireContext())) }

    private var _binding: FragmentLoginBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! on a null backing field.
     */
    private val binding get() = _binding!!
    private lateinit var auth: FirebaseAuth

    private lateinit var callbackManager: CallbackManager
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Request code that marks the Google sign-in result in onActivityResult; Facebook results are
     * passed to callbackManager whatever their code.
     */
    private val RC_SIGN_IN = 2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers are initialised before handleResponse registers observers, because the
        // observers show progress and write preferences.
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())
        handleFbGoogleLogin()
        handleResponse()

        binding.btnRegister.setOnClickListener { findNavController().navigate(R.id.action_loginFragment_to_registerFragment) }
        binding.btnLogin.setOnClickListener { validation() }

        // Enters the main screen without logging in; finishing the host activity keeps Back from
        // returning to the login screen.
        binding.btnSkip.setOnClickListener {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            requireActivity().finish()
        }

        binding.btnForgot.setOnClickListener { findNavController().navigate(R.id.action_loginFragment_to_forgotFragment) }

        handleAnimation()
    }

    private fun handleAnimation() {
        binding.background.startAnimation(requireContext().loadAnimation(R.anim.slide_up))
        binding.btnLogin.startAnimation(requireContext().loadAnimation(R.anim.zoom_in))
        binding.btnFacebook.startAnimation(requireContext().loadAnimation(R.anim.zoom_in))
        binding.btnGoogle.startAnimation(requireContext().loadAnimation(R.anim.zoom_in))
        binding.textOr.startAnimation(requireContext().loadAnimation(R.anim.slide_down))
        binding.emailLayout.startAnimation(requireContext().loadAnimation(R.anim.slide_down))
        binding.passwordLayout.startAnimation(requireContext().loadAnimation(R.anim.slide_down))
        binding.textPleaseLogin.startAnimation(requireContext().loadAnimation(R.anim.zoom_out))
        binding.btnForgot.startAnimation(requireContext().loadAnimation(R.anim.slide_right))
        binding.btnRegister.startAnimation(requireContext().loadAnimation(R.anim.slide_right))
        binding.donothavetxt.startAnimation(requireContext().loadAnimation(R.anim.slide_right))
    }

    private fun handleFbGoogleLogin() {
        // Initialize Firebase Auth
        auth = Firebase.auth

        // Initialize Facebook Login button
        callbackManager = CallbackManager.Factory.create()
        // The email permission is requested because the email from the resulting Firebase user is
        // sent to the backend in socialLogin.
        binding.facebookbtn.setReadPermissions("email", "public_profile")
        binding.facebookbtn.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.d(TAG, "facebook:onSuccess:$loginResult")
                // The Facebook access token is turned into a Firebase credential, and "facebook"
                // is passed on as the provider name for the backend.
                val credential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)
                firebaseLoginWithCredential(credential, "facebook")
            }

            // Cancel and error are only logged, so the user gets no on-screen message for either.
            override fun onCancel() {
                Log.d(TAG, "facebook:onCancel")
            }

            override fun onError(error: FacebookException) {
                Log.d(TAG, "facebook:onError", error)
            }
        })

        // Requesting an ID token with this client ID is what lets account.idToken be read in
        // onActivityResult, where it is force-unwrapped.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(Const.DEFAULT_WEB_CLINT)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)


        // A click on facebookbtn is forwarded to btnFacebook through performClick, so whatever
        // click handling btnFacebook has runs instead.
        binding.facebookbtn.setOnClickListener { binding.btnFacebook.performClick() }

        binding.btnGoogle.setOnClickListener {
            val signInIntent = googleSignInClient.signInIntent
            // The result returns in onActivityResult under RC_SIGN_IN.
            startActivityForResult(signInIntent, RC_SIGN_IN)
        }

    }

    private fun handleResponse() {
        viewModel.loginResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    // Progress is dismissed before any message is shown, so the dialog does not
                    // stay over the error.
                    CustomProgress.dismiss()
                    if (response.message != null) requireView().snackbar(response.message)
                    // Show field errors from the "data" object of the error body
                    if (response.error?.has("data") == true) {
                        response.error.getJSONObject("data").run {
                            if (has("email")) binding.emailLayout.error = getJSONArray("email").getString(0)
                            if (has("password")) binding.passwordLayout.error = getJSONArray("password").getString(0)
                        }
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    // Preferences are saved and navigation happens only when both response.data
                    // and res.data are non-null; a null token inside them throws at the !! below.
                    response.data?.let { res ->
                        Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
                        res.data?.let { data ->
                            mSharePrefarence.run {
                                saveToken(data.token!!)
                                saveIsLogin(true)
                                write("user_id", data.user?.id.toString())
                                // login_type falls back to "email" when the user or its
                                // loginProvider is null.
                                write("login_type", data.user?.loginProvider?: "email")
                            }
                            startActivity(Intent(context, MainActivity::class.java))
                            requireActivity().finish()
                        }
                    }
                }
            }
        }

        // Handled the same way as loginResponse on success, but errors show only the snackbar
        // message, with no field-level errors.
        viewModel.socialLoginResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    if (response.message != null) requireView().snackbar(response.message)
                }
                is Resource.Loading -> CustomProgress.show()
                is Resource.Success -> {
                    response.data?.let { res ->
                        Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
                        res.data?.let { data ->
                            mSharePrefarence.run {
                                saveToken(data.token!!)
                                saveIsLogin(true)
                                write("user_id", data.user?.id.toString())
                                write("login_type", data.user?.loginProvider?: "email")
                            }
                            startActivity(Intent(context, MainActivity::class.java))
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * The password is checked only after the email passes, so at most one new error appears per
     * tap. For example, an invalid email with a short password shows only the email error, and the
     * password error is set on the next attempt once the email is valid.
     */
    private fun validation() {
        val email = binding.emailEt.text.toString()
        val password = binding.passwordEt.text.toString()

        if (email.isValidEmail()) {
            binding.emailLayout.removeError()
            if (password.isValidPassword()) {
                binding.passwordLayout.removeError()
                viewModel.login(email, password)
            } else binding.passwordLayout.error = "Password should be minimum 6 characters"
        } else binding.emailLayout.error = "Please give valid email"
    }

    /**
     * The from argument is "facebook" or "google" and is forwarded to the backend. The listener is
     * tied to the activity, so it is removed if the activity stops before the task completes.
     */
    private fun firebaseLoginWithCredential(credential: AuthCredential, from: String) {
        auth.signInWithCredential(credential)
            .addOnCompleteListener(requireActivity()) { task ->
                if (task.isSuccessful) {
                    // Sign in succeeded, send the user's profile to the backend social login
                    val user = auth.currentUser
                    // auth.currentUser is read before signOut, so its profile fields are still
                    // available for the socialLogin call.
                    Log.d(TAG, "signInWithCredential:success ${user?.email}")
                    // The Firebase session is dropped right away. Only the backend token saved by
                    // the socialLoginResponse observer keeps the user logged in. Any profile field
                    // that is null is sent as an empty string.
                    auth.signOut()
                    viewModel.socialLogin(
                        user?.displayName?: "",
                        user?.email?: "",
                        user?.uid?: "",
                        from,
                        user?.phoneNumber?: "",
                        user?.photoUrl?.toString() ?: ""
                    )
                    auth.signOut()
                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    Toast.makeText(requireContext(), "Authentication failed.", Toast.LENGTH_SHORT).show()
                }
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is given to callbackManager, because the Facebook SDK checks its own
        // request codes; the Google branch runs only for RC_SIGN_IN.
        super.onActivityResult(requestCode, resultCode, data)
        // Pass the activity result back to the Facebook SDK
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // Google Sign In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)!!
                val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
                firebaseLoginWithCredential(credential, "google")
            } catch (e: ApiException) {
                Log.w(TAG, "Google sign in failed", e)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the binding does not outlive the fragment's view; later access
        // through binding will throw.
        _binding = null
    }

    companion object {
        private const val TAG = "LoginFragment"
    }
}
