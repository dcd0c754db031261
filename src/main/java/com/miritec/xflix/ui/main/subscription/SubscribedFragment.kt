/*
 * Shows the user's current subscription. On view creation it asks the view model for the
 * subscription and shows a progress indicator while it loads. An error or an empty result stores
 * the user as not premium. Once a response is handled, the subscriptionDone flag switches between
 * the subscribed and not-subscribed layouts based on the stored premium flag.
 */
package com.miritec.xflix.ui.main.subscription

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.miritec.xflix.R
import com.miritec.xflix.data.factory.SubscriptionFactory
import com.miritec.xflix.data.repository.SubscriptionRepository
import com.miritec.xflix.data.response.subscription.ResponseMySubscription
import com.miritec.xflix.databinding.FragmentSubscribedBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.mSharePrefarence

class SubscribedFragment : Fragment() {

    private var _binding: FragmentSubscribedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The factory block runs on first access, so the fragment must already be attached for
     * requireContext to succeed.
     */
    private val viewModel: SubscriptionViewModel by viewModels {
        val repository = SubscriptionRepository(requireContext())
        SubscriptionFactory(repository)
    }

    /**
     * Starts false so the layout observer changes nothing until a response has been handled.
     */
    private val subscriptionDone = MutableLiveData(false)

    companion object {
        private const val TAG = "SubscribedFragment"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubscribedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observer below calls show or dismiss.
        CustomProgress.init(requireContext())

        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        // The request is sent before observing; a value already set is still delivered once the
        // observer becomes active.
        viewModel.mySubscription()
        viewModel.mySubscriptionResponse.observe(viewLifecycleOwner) { response ->
            if (response is Resource.Error) {
                CustomProgress.dismiss()
                mSharePrefarence.setIsPremium(false)
                subscriptionDone.value = true
                response.message?.let { Log.d(TAG, "handleSubscription: $it") }
            } else if (response is Resource.Loading) {
                CustomProgress.show()
            } else if (response is Resource.Success<*>) {
                CustomProgress.dismiss()
                // If the cast yields null, nothing else runs and subscriptionDone stays false, so
                // the layouts are left as inflated.
                val data = response.data as ResponseMySubscription?
                data?.let {
                    if (it.data == null) {
                        mSharePrefarence.setIsPremium(false)
                        subscriptionDone.value = true
                    } else {
                        // This branch fills the text fields but does not change the stored premium
                        // flag, which the layout observer reads.
                        saveSubscriptionData(it.data)
                        subscriptionDone.value = true
                    }
                }
            }
        }

        subscriptionDone.observe(viewLifecycleOwner) { done ->
            if (done) {
                // If isPremium is false, the not-subscribed layout and the premium button show and
                // the subscribed layout hides.
                binding.layoutNotSubscribed.isVisible = !mSharePrefarence.isPremium()
                binding.layoutSubscribedAlready.isVisible = mSharePrefarence.isPremium()
                binding.btnGetPremium.isVisible = !mSharePrefarence.isPremium()
            }
        }

        binding.btnGetPremium.setOnClickListener {
            findNavController().navigate(
                R.id.action_subscribedFragment_to_becomePremiumFragment
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun saveSubscriptionData(packageData: ResponseMySubscription.Data) = with(binding) {
        name.text = packageData.packageName
        // Appends a space and a dollar sign, so a price of 9.99 displays as "9.99 $".
        price.text = "${packageData.packagePrice} $"
        startDate.text = packageData.startDate
        endDate.text = packageData.endDate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references after the view is destroyed.
        _binding = null
    }
}
