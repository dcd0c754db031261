/*
 * Runs the app's splash screen: it works out whether the user is premium, then loads startup
 * settings and moves on to the main screen or the login screen. For a logged-in user,
 * handleSubscription asks for the current subscription first, and saveSubscriptionData turns it
 * into a premium flag. Every outcome of that check, or a logged-out start, sets subscriptionDone
 * to true, and its observer then calls handleResponse. handleResponse requests push keys,
 * favourites and ad settings, and all results go into mSharePrefarence. saveAdsSettings makes the
 * final navigation decision.
 */
package com.miritec.xflix.ui.landing

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.miritec.xflix.R
import com.miritec.xflix.data.factory.AuthFactory
import com.miritec.xflix.data.factory.SubscriptionFactory
import com.miritec.xflix.data.repository.AuthRepository
import com.miritec.xflix.data.repository.SubscriptionRepository
import com.miritec.xflix.data.response.ResponseAds
import com.miritec.xflix.data.response.subscription.ResponseMySubscription
import com.miritec.xflix.databinding.FragmentSplashBinding
import com.miritec.xflix.databinding.PopupNoInternetBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.ui.main.subscription.SubscriptionViewModel
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.snackbar
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {

    private var _binding: FragmentSplashBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The factory lambda runs on first access of the view model, so requireContext is called only
     * once the fragment is attached.
     */
    private val viewModel : AuthViewModel by viewModels {
        AuthFactory(AuthRepository(requireContext()))
    }
    
    private val subViewModel : SubscriptionViewModel by viewModels {
        SubscriptionFactory(SubscriptionRepository(requireContext()))
    }
    
    /**
     * Gate between the subscription check and the rest of startup: it starts false, and
     * handleResponse runs only after it becomes true.
     */
    private val subscriptionDone = MutableLiveData(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before isLogin or any other preference read below.
        mSharePrefarence.init(requireContext())

        // The "fromSub" extra sends the user straight to login, and the return means no request is
        // made and no observer is registered.
        val isNavigateToLogin = activity?.intent?.getBooleanExtra("fromSub", false) ?: false
        if (isNavigateToLogin){
            findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
            return
        }

        // If logged in, check subscription status first
        if (mSharePrefarence.isLogin()) {
            handleSubscription()
        } else {
            // Setting the value before observing is fine, because LiveData delivers the current
            // value to an observer once its owner is started.
            subscriptionDone.value = true
        }

        subscriptionDone.observe(viewLifecycleOwner) { isDone ->
            if (isDone) {
                handleResponse()
            }
        }
    }

    private fun handleSubscription() {
        subViewModel.mySubscription()
        subViewModel.mySubscriptionResponse.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Error -> {
                    // If the request fails, mark as non-premium
                    mSharePrefarence.setIsPremium(false)
                    // A failed request still releases the gate, so the splash does not stall on a
                    // network error.
                    subscriptionDone.value = true
                    result.message?.let { Log.d(TAG, "handleSubscription: $it") }
                }
                is Resource.Loading -> {}
                is Resource.Success -> {
                    result.data?.let { subscription ->
                        if (subscription.data != null) {
                            saveSubscriptionData(subscription.data)
                        } else {
                            mSharePrefarence.setIsPremium(false)
                            subscriptionDone.value = true
                        }
                    }
                }
            }
        }
    }

    private fun saveSubscriptionData(packageData: ResponseMySubscription.Data) {
        // The pattern expects a two-digit day, a full month name in the device locale and a
        // four-digit year; a null endDate or text that doesn't match throws here.
        val serverFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val endDateServer = serverFormat.parse(packageData.endDate!!)
        val currentDate = Calendar.getInstance().time
        // The parsed date is midnight at the start of the end day, so at midday on that day
        // after() is already false and the user is treated as not premium.
        val isHaveSubscription = endDateServer.after(currentDate)

        Log.d(TAG, "saveSubscriptionData: $isHaveSubscription  \n $endDateServer \n $currentDate")

        mSharePrefarence.setIsPremium(isHaveSubscription)
        if (isHaveSubscription) {
            mSharePrefarence.saveMySubscription(packageData)
        } else {
            // Clear stored subscription data when it has expired
            mSharePrefarence.write("subscription_data", null)
        }

        subscriptionDone.value = true
    }

    private fun handleResponse(){
        Log.d(TAG, "handleResponse: ${mSharePrefarence.isLogin()}")
        // Push keys are requested whether or not the user is logged in.
        viewModel.oneSignalKeys()

        if (mSharePrefarence.isLogin()){
            viewModel.favoriteVideo()
            viewModel.favoriteVideoResponse.observe(viewLifecycleOwner){result->
                when(result){
                    is Resource.Error -> {
                        result.message?.let { requireView().snackbar(it) }
                    }
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        result.data?.let {response->
                            response.data?.let { data ->
                                val favList = ArrayList<String>()
                                // Favourite ids are stored as strings and null ids are skipped;
                                // ids 3, null, 7 are saved as "3" and "7".
                                for (item in data) {
                                    item.id?.let { favList.add(it.toString()) }
                                }
                                mSharePrefarence.saveFavoriteList(favList)
                            }
                        }
                    }
                }
            }
        }

        viewModel.oneSignalKeysResponse.observe(viewLifecycleOwner){
            when(it){
                is Resource.Error -> {
                    it.message?.let { msg -> Log.d(TAG, "handleResponse: $msg") }
                }
                is Resource.Loading -> {}
                is Resource.Success -> {
                    it.data?.data?.let { data ->
                        mSharePrefarence.saveOneSignalId(data.apiId ?: "")
                    }
                }
            }
        }

        
        // Logged-in premium users skip the ads request entirely; passing null makes
        // saveAdsSettings record "none" and navigate at once.
        if (mSharePrefarence.isPremium() && mSharePrefarence.isLogin()){
            saveAdsSettings(null)
        } else {
            viewModel.ads()
            viewModel.adsResponse.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Resource.Error -> {
                        // On an error the splash does not navigate; it waits for a later success,
                        // which can come from the retry button in showPopup.
                        result.message?.let {
                            requireView().snackbar(it)
                            showPopup(it)
                        }
                    }
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // A success with no ad list, or no body, is saved as no ads and the splash
                        // moves on.
                        saveAdsSettings(result.data?.data)
                    }
                }
            }
        }
    }
    private fun saveAdsSettings(allList: List<ResponseAds.Data>?) {
        // First entry with any ad network switched on
        val singleData = allList?.find {
            it?.googleStatus == "on" || it?.facebookStatus == "on" ||
                it?.customStatus == "on" || it?.startupStatus == "on"
        }
        
        Log.d(TAG, "saveAdsSettings: \n $singleData")
        
        if (singleData != null) {
            mSharePrefarence.write("add_type", singleData.adType)
            mSharePrefarence.write("banner_id", singleData.bannerId)
            mSharePrefarence.write("banner_link", singleData.bannerLink)
            // Image values are the shared imageUrl prefix joined directly to each file name.
            mSharePrefarence.write("banner_image", singleData.imageUrl + singleData.bannerImage)
            mSharePrefarence.write("interstitial_id", singleData.interesticialId)
            mSharePrefarence.write("interstitial_image", singleData.imageUrl + singleData.interesticialImage)
            mSharePrefarence.write("interstitial_link", singleData.interesticialLink)
            // Click and per-list counts are written only when present, so a null leaves any
            // earlier stored value in place.
            singleData.interesticialClick?.let { mSharePrefarence.writeInt(
                "interstitial_click", it) }
            mSharePrefarence.write("native_id", singleData.nativeId)
            mSharePrefarence.write("native_link", singleData.nativeLink)
            mSharePrefarence.write("native_image", singleData.imageUrl + singleData.nativeImage)
            mSharePrefarence.write("start_app_id", singleData.startupId)
            singleData.nativePerVideoLike?.let { mSharePrefarence.writeInt("add_in_you_like", it) }
            singleData.nativePerVideoSeries?.let { mSharePrefarence.writeInt("add_in_series", it) }

            // For the "startup" type the fixed counts 10, 5 and 5 replace the server values
            // written just above.
            if (singleData.adType == "startup") {
                mSharePrefarence.writeInt("interstitial_click", 10)
                mSharePrefarence.writeInt("add_in_you_like", 5)
                mSharePrefarence.writeInt("add_in_series", 5)
            }
            // Logged-in users go to MainActivity, and finishing this activity keeps Back from
            // returning to the splash. Others wait two seconds and then go to login, inside the
            // fragment's lifecycleScope, so leaving the fragment cancels the pending navigation.
            if (mSharePrefarence.isLogin()) {
                startActivity(Intent(context, MainActivity::class.java))
                requireActivity().finish()
            } else {
                lifecycleScope.launch {
                    delay(2000)
                    findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
                }
            }
        } else {
            // Only add_type is reset to "none"; other ad keys keep whatever was stored before.
            mSharePrefarence.write("add_type", "none")
            if (mSharePrefarence.isLogin()) {
                startActivity(Intent(context, MainActivity::class.java))
                requireActivity().finish()
            } else {
                lifecycleScope.launch {
                    delay(2000)
                    findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
                }
            }
        }
    }
    private fun showPopup(errorMessage: String) {
        val popupBinding = PopupNoInternetBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(popupBinding.root)
        // Tapping outside cannot dismiss the dialog, so the user must pick exit or retry.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        popupBinding.errorText.text = errorMessage

        popupBinding.btnExit.setOnClickListener {
            dialog.dismiss()
            requireActivity().finish()
        }
        popupBinding.btnRetry.setOnClickListener {
            dialog.dismiss()
            // The new result reaches the adsResponse observer that handleResponse already
            // registered, so success from a retry still saves settings and navigates.
            viewModel.ads() // Retry fetching ads
        }
        dialog.show()
    }

    companion object {
        private const val TAG = "SplashFragment"
    }

    /**
     * The binding is cleared when the view is destroyed, so no old view outlives it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
