/*
 * Shows the notification list. When the view is created, it asks the explore view model to load
 * notifications and observes the result. The result drives a shared progress dialog and fills a
 * recycler view. CustomProgress is initialised with this fragment's context before the request
 * starts, so show and dismiss have a dialog to act on. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.miritec.xflix.adapter.AdapterNotification
import com.miritec.xflix.data.factory.ExploreFactory
import com.miritec.xflix.data.repository.ExploreRepository
import com.miritec.xflix.data.response.ResponseNotification
import com.miritec.xflix.databinding.FragmentNotificationBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.explore.ExploreViewModel
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.toast

class NotificationFragment : Fragment() {

    companion object {
        private const val TAG = "NotificationFragment"
    }

    private var _binding: FragmentNotificationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * The factory builds a repository from the fragment's context. The view model is scoped to
     * this fragment, so it survives configuration changes but not the fragment itself.
     */
    private val viewModel by viewModels<ExploreViewModel> {
        ExploreFactory(ExploreRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CustomProgress.init(requireContext())
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
        handleResponse()
    }

    private fun handleResponse() {
        // A fresh load starts every time the view is created. The observer is tied to the view
        // lifecycle, so a recreated view does not add a second live observer.
        viewModel.notification()
        viewModel.notificationResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { it1 -> requireContext().toast(it1) }
                }

                is Resource.Loading -> CustomProgress.show()
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // There are two levels of payload: the Resource's data and the response's list
                    // inside it. If either is null, the recycler keeps its previous contents,
                    // although the progress dialog is still dismissed.
                    it.data?.let {
                        it.data?.let { it1 -> setRecycler(it1) }
                    }
                }
            }
        }
    }

    /**
     * Each successful result replaces the adapter outright instead of updating the existing one.
     */
    private fun setRecycler(list: List<ResponseNotification.Data>) = binding.recyclerView.run {
        val adapterNotification = AdapterNotification(list)
        layoutManager = LinearLayoutManager(context)
        adapter = adapterNotification
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
