/*
 * Builds the profile screen, with the user's details, the subscription, the settings and about
 * panels, a push-notification switch and ads, all driven by flags in mSharePrefarence.
 * onViewCreated sets up the shared CustomProgress and preference helpers, reads the login flag
 * once, then runs the handlers that depend on it. Logged-in users get a profile request plus
 * observers for the profile and logout results. Every user gets the basic-settings request. Each
 * result arrives as a Resource whose Loading state shows the shared progress indicator and whose
 * Success or Error state dismisses it. The Ads helper is created with the view and then follows
 * onResume, onPause and onDestroy.
 */
package com.miritec.xflix.ui.main.profileFragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import coil.load
import com.onesignal.OneSignal
import com.miritec.xflix.R
import com.miritec.xflix.data.factory.ProfileFactory
import com.miritec.xflix.data.repository.ProfileRepository
import com.miritec.xflix.data.response.ResponseBasicSetting
import com.miritec.xflix.data.response.user.UserData
import com.miritec.xflix.databinding.FragmentProfileBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.landing.LandingActivity
import com.miritec.xflix.util.Ads
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.share
import com.miritec.xflix.util.snackbar
import com.miritec.xflix.util.toast
import kotlin.properties.Delegates

class ProfileFragment : Fragment() {

    /**
     * Backing field for the view binding, null whenever no view exists, so the fragment holds no
     * view hierarchy between onDestroyView and the next onCreateView.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * The factory lambda runs lazily on the first access to viewModel, so requireContext() is
     * called only then, after the fragment is attached.
     */
    private val viewModel: ProfileViewModel by viewModels {
        ProfileFactory(ProfileRepository(requireContext()))
    }

    /**
     * Set in handleAdSystem during onViewCreated; onResume, onPause and onDestroy all read it, so
     * it must be assigned before those callbacks run.
     */
    private lateinit var ads: Ads

    /**
     * The notNull delegate throws IllegalStateException if this is read before the assignment in
     * onViewCreated.
     */
    private var isLogin by Delegates.notNull<Boolean>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Both helpers are set up before any handler runs, because the handlers read preferences
        // and show or dismiss the progress indicator.
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())

        // Must come before the handler calls below, which all read isLogin.
        isLogin = mSharePrefarence.isLogin()

        hideShowProfile()
        handleSubscription()
        handleAdSystem()
        handleResponse()
        handleSpannable()
        handleNotification()

        binding.back.setOnClickListener {
            findNavController().popBackStack()
        }

        // Only reachable while logged out, since hideShowProfile shows this layout only when
        // isLogin is false; the current activity stays on the back stack.
        binding.layoutLoginToCreateProfile.setOnClickListener {
            startActivity(Intent(requireContext(), LandingActivity::class.java))
        }

        binding.subNotHave.setOnClickListener {
            findNavController().navigate(R.id.subscribedFragment)
        }

        binding.btnWatchHistory.setOnClickListener {
            findNavController().navigate(R.id.action_profileFragment_to_watchHistoryFragment)
        }

        // The logout listener does not wait for the profile, so a failed profile request still
        // lets the user log out.
        binding.btnLogout.setOnClickListener {
            viewModel.logout()
        }

    }

    /**
     * The subscription block is shown only to logged-in users, but the subscribe prompt follows
     * the premium flag alone. A premium user whose stored subscription is null keeps whatever text
     * the layout already holds; with an endDate of E the date line reads "Till E".
     */
    private fun handleSubscription() {
        binding.layoutSub.isVisible = isLogin

        binding.subNotHave.isVisible = !mSharePrefarence.isPremium()

        if (mSharePrefarence.isPremium()) {
            val sub = mSharePrefarence.mySubscription
            if (sub != null) {
                binding.subTitle.text = sub.packageName
                binding.subDate.text = "Till ${sub.endDate}"
            }
        }
    }

    /**
     * Every profile control mirrors isLogin, and the login prompt is its inverse, so exactly one
     * of the two groups is visible.
     */
    private fun hideShowProfile() {
        binding.btnEditProfile.isVisible = isLogin
        binding.profileImage.isVisible = isLogin
        binding.name.isVisible = isLogin
        binding.layoutNameEmail.isVisible = isLogin
        binding.layoutLoginToCreateProfile.isVisible = !isLogin
        binding.btnLogout.isVisible = isLogin
        binding.btnWatchHistory.isVisible = isLogin
    }

    private fun handleNotification() {
        // The checked state is set before the listener is attached, so restoring the saved value
        // fires neither the toast nor the OneSignal call.
        binding.btnAllowNotification.isChecked = mSharePrefarence.notification
        binding.btnAllowNotification.setOnCheckedChangeListener { _, isChecked ->
            mSharePrefarence.notification = isChecked
            // disablePush takes the opposite flag: turning the switch on passes false, which
            // leaves push enabled.
            OneSignal.disablePush(!isChecked)
            if (isChecked) {
                requireContext().toast("Notification Enabled")
            } else {
                requireContext().toast("Notification Disabled")
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed and
     * added again on the next onViewCreated. The profile and logout streams are observed only for
     * logged-in users.
     */
    private fun handleResponse() {
        if (isLogin) {
            viewModel.profile()
            viewModel.profileResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        CustomProgress.dismiss()

                        // If either the response or its data is null, nothing is bound, but the
                        // progress indicator is still dismissed.
                        it.data?.let { response ->
                            response.data?.let { user ->
                                bindUi(user)
                            }
                        }
                    }

                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        it.message?.let { msg ->
                            requireView().snackbar(msg)
                        }
                    }

                    is Resource.Loading -> {
                        CustomProgress.show()
                    }
                }
            }

            // A successful logout with a body resets the stored token, the favorites list and the
            // login flag, then opens LandingActivity and finishes the host activity so Back cannot
            // return here. A Success without data leaves the session untouched.
            viewModel.logoutResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        it.data?.let { response ->
                            Toast.makeText(context, response.message, Toast.LENGTH_SHORT).show()
                            mSharePrefarence.saveToken("")
                            mSharePrefarence.saveFavoriteList(arrayListOf())
                            mSharePrefarence.saveIsLogin(false)
                            startActivity(Intent(requireContext(), LandingActivity::class.java))
                            requireActivity().finish()
                        }
                    }

                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        it.message?.let { msg ->
                            requireView().snackbar(msg)
                        }
                    }

                    is Resource.Loading -> {
                        CustomProgress.show()
                    }
                }
            }
        }

        // The settings request runs whether or not the user is logged in, so the about section is
        // filled for guests too.
        viewModel.basicSetting()
        viewModel.basicSettingResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    it.data?.let { response ->
                        response.data?.let { data ->
                            bindSettingUi(data)
                        }
                    }
                }

                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { msg ->
                        requireView().snackbar(msg)
                    }
                }

                is Resource.Loading -> {
                    CustomProgress.show()
                }
            }
        }
    }

    /**
     * Navigates with the generated safe-args directions, passing the title and the HTML or text
     * body to the policy screen.
     */
    private fun sendToPolicy(title: String, description: String) {
        val directions = ProfileFragmentDirections.actionProfileFragmentToPolicyFragment(title, description)
        findNavController().navigate(directions)
    }

    /**
     * Fills the about panel and binds every button to this data. A later call replaces the
     * listeners. A policy button whose text is null shows a toast instead of navigating.
     */
    private fun bindSettingUi(data: ResponseBasicSetting.Data) {
        binding.apply {
            companyMail.text = data.mailAddress
            developBy.text = data.developedBy
            copyRight.text = data.copyright
            appVersion.text = data.appVersion

            btnPrivacy.setOnClickListener {
                if (data.privacyPolicy != null) {
                    sendToPolicy("Privacy Policy", data.privacyPolicy)
                } else {
                    requireContext().toast("No Privacy Policy")
                }
            }
            btnDescription.setOnClickListener {
                if (data.description != null) {
                    sendToPolicy("Description", data.description)
                } else {
                    requireContext().toast("No Description")
                }
            }
            btnTerms.setOnClickListener {
                if (data.termsPolicy != null) {
                    sendToPolicy("Terms and Policy", data.termsPolicy)
                } else {
                    requireContext().toast("No Terms and Policy")
                }
            }
            btnCookies.setOnClickListener {
                if (data.cookiesPolicy != null) {
                    sendToPolicy("Cookies and Policy", data.cookiesPolicy)
                } else {
                    requireContext().toast("No Cookies and Policy")
                }
            }

            // With no updateApp link the share button does nothing when tapped.
            btnShare.setOnClickListener {
                data.updateApp?.let {updateApp ->
                    requireContext().share(updateApp)
                }
            }

            btnUpdateApp.setOnClickListener {
                if (data.updateApp != null) {
                    sendToBrowser(data.updateApp)
                } else {
                    requireContext().toast("You are up to date. Update not available")
                }
            }

            // Each social button is hidden when its link is null and gets a listener only when the
            // link exists, so a visible button always has a target.
            btnFacebook.isVisible = data.facebook != null
            data.facebook?.let { facebook ->
                binding.btnFacebook.setOnClickListener {
                    sendToBrowser(facebook)
                }
            }

            btnInstagram.isVisible = data.instagram != null
            data.instagram?.let { instagram ->
                binding.btnInstagram.setOnClickListener {
                    sendToBrowser(instagram)
                }
            }

            btnTwitter.isVisible = data.twitter != null
            data.twitter?.let { twitter ->
                binding.btnTwitter.setOnClickListener {
                    sendToBrowser(twitter)
                }
            }

            btnYoutube.isVisible = data.youtube != null
            data.youtube?.let { youtube ->
                binding.btnYoutube.setOnClickListener {
                    sendToBrowser(youtube)
                }
            }
        }
    }

    /**
     * Opens the link with ACTION_VIEW. When no installed app can handle it,
     * ActivityNotFoundException is caught and logged, and the tap has no visible effect.
     */
    private fun sendToBrowser(url: String) {
        try {
            return startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException){
            Log.d(TAG, "bindSettingUi: ${e.message}")
        }
    }

    /**
     * The phone row is hidden when the phone is null. Coil shows the placeholder while the image
     * loads and again if loading fails.
     */
    private fun bindUi(userData: UserData) {
        binding.apply {
            name.text = userData.name
            phone.text = userData.phone
            linearLayout5.isVisible = userData.phone != null
            mail.text = userData.email
            profileImage.load(userData.imageUrl) {
                placeholder(R.drawable.profile_placeholder)
                error(R.drawable.profile_placeholder)
            }
            println(userData.imageUrl)
            // Edit profile and change password go to the same destination with the same user data;
            // only the fromChangePassword flag tells them apart.
            btnEditProfile.setOnClickListener {
                val directions = ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment(userData)
                findNavController().navigate(directions)
            }
            binding.btnChangePass.setOnClickListener {
                findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToEditProfileFragment(userData, fromChangePassword = true))
            }
        }
    }

    /**
     * Each panel keeps its open state in a local captured by its listener. It starts false on
     * every onViewCreated, so the first tap shows the panel and the second hides it.
     */
    private fun handleSpannable() {
        var isSettingOpen = false
        binding.btnSetting.setOnClickListener {
            isSettingOpen = !isSettingOpen
            binding.layoutSetting.isVisible = isSettingOpen
        }

        var isAboutOpen = false
        binding.btnAboutApp.setOnClickListener {
            isAboutOpen = !isAboutOpen
            binding.layoutAboutApp.isVisible = isAboutOpen
        }
    }

    /**
     * The adType preference picks which network to initialise. An unrecognised value initialises
     * none, yet showCustomInterstitialAds still runs.
     */
    private fun handleAdSystem() {
        // The helper made for an earlier view is released before its replacement.
        if (::ads.isInitialized) ads.onDestroyAd()
        ads = Ads(requireContext())
        when (mSharePrefarence.adType()) {
            "startup" -> {
                Log.d(TAG, "handleAdSystem: Ads StartApp/Startup")
                ads.startAppInit()
            }

            "google" -> {
                Log.d(TAG, "handleAdSystem: Ads Google")
                ads.googleInterstitialInit()
            }

            "facebook" -> {
                Log.d(TAG, "handleAdSystem: Ads Facebook")
                ads.facebookInterstitialAd()
            }
        }
        ads.showCustomInterstitialAds()
    }

    override fun onResume() {
        // Forwards resume to the ad helper so its ads resume with the screen.
        ads.onResumeAd()
        super.onResume()
    }

    override fun onPause() {
        ads.onPauseAd()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding after super.onDestroyView means any later read through binding
        // throws until a new view is created.
        _binding = null
    }

    override fun onDestroy() {
        // Ads are released only when the fragment itself is destroyed, not with each view.
        ads.onDestroyAd()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "ProfileFragment"
    }
}
