/*
 * Shows the logged-in user's watch history in a list. From the list the user can open an entry,
 * remove one entry through a popup menu, or clear everything. Each action goes to VideoViewModel,
 * and its result comes back on one of three LiveData streams that all follow the same pattern:
 * Loading shows the shared progress dialog, Error hides it and shows a snackbar, and Success hides
 * it and acts on the result. After a successful removal or clear, the history is requested again,
 * so the history observer rebuilds the list.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.miritec.xflix.R
import com.miritec.xflix.adapter.AdapterMovieHistory
import com.miritec.xflix.data.factory.VideoFactory
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.databinding.FragmentWatchHistoryBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.snackbar
import com.miritec.xflix.util.toast

class WatchHistoryFragment : Fragment() {
    /**
     * The view model belongs to the fragment, not to its view, so its LiveData values outlive a
     * view recreation and are delivered again to the new observers.
     */
    private val viewModel: VideoViewModel by viewModels { VideoFactory(VideoRepository(requireContext())) }

    private var _binding: FragmentWatchHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWatchHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize preferences and progress dialog
        mSharePrefarence.init(requireContext())
        CustomProgress.init(requireContext())

        // Back button logic
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // This uses the same login check as the block below, so the button appears only when the
        // clear result is being observed.
        binding.btnClearHistory.isVisible = mSharePrefarence.isLogin()
        binding.btnClearHistory.setOnClickListener {
            viewModel.historyClear()
        }

        // Requests and observers exist only inside this check, so a logged-out user gets no
        // request and the list gets no adapter.
        if (mSharePrefarence.isLogin()) {
            viewModel.historyVideo()
            viewModel.historyVideoResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        it.message?.let { message -> requireView().snackbar(message) }
                    }

                    is Resource.Loading -> CustomProgress.show()

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        it.data?.let { list ->
                            list.data?.let { data ->
                                val adapter = AdapterMovieHistory(data)
                                // Every Success sets a new adapter and layout manager, so a reload
                                // after a removal or clear replaces the whole list.
                                binding.recyclerView.adapter = adapter
                                binding.recyclerView.layoutManager =
                                    LinearLayoutManager(requireContext())
                                // Only the id is passed; the channel and trailer URL arguments
                                // keep their null defaults.
                                adapter.onClick = { id ->
                                    findNavController().navigate(
                                        WatchHistoryFragmentDirections.actionWatchHistoryFragmentToVideoShowFragment(
                                            id
                                        )
                                    )
                                }
                                // The remove control does not delete anything itself; it opens
                                // showMenu, which calls historySingleRemove only if the remove
                                // item is picked.
                                adapter.onClickRemove = { id, view -> showMenu(id, view) }
                            }
                        }
                    }
                }
            }

            viewModel.historySingleRemoveResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        it.message?.let { message -> requireView().snackbar(message) }
                    }

                    is Resource.Loading -> CustomProgress.show()

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        // A Success with null data still hides the dialog and resets the value,
                        // but it neither shows a toast nor reloads.
                        it.data?.let {
                            requireContext().toast(it.message ?: "")
                            viewModel.historyVideo()
                        }
                        // Handled once: a recreated view does not get this result again.
                        viewModel.historySingleRemoveResponse.value = null
                    }
                }
            }

            viewModel.historyClearResponse.observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        it.message?.let { message -> requireView().snackbar(message) }
                    }

                    is Resource.Loading -> CustomProgress.show()

                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        it.data?.let {
                            requireContext().toast(it.message ?: "")
                            viewModel.historyVideo()
                        }
                        // Setting null notifies this observer again, but null matches no branch of
                        // the when, so nothing runs; a recreated view does not repeat the toast
                        // and reload.
                        viewModel.historyClearResponse.value = null
                    }
                }
            }
        }
    }

    /**
     * The listener returns true for every item, which marks the click as handled; only the remove
     * item does anything, and it sends the id given by the adapter.
     */
    fun showMenu(id: String, v: View) {
        // Create a PopupMenu instance
        val popupMenu = PopupMenu(requireContext(), v)

        // Inflate the history menu
        popupMenu.menuInflater.inflate(R.menu.history_menu, popupMenu.menu)

        // Set up the click listener for menu items
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.remove -> viewModel.historySingleRemove(id)
            }
            true
        }

        // Show the popup menu
        popupMenu.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This releases the binding so the destroyed view hierarchy is not held while the fragment
        // lives on, for example on the back stack.
        _binding = null
    }

    companion object {
        private const val TAG = "WatchHistoryFragment"
    }
}
