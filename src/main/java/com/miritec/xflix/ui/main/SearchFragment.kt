/*
 * Turns text typed into the search field into a grid of matching videos. Each text change calls
 * searchVideo on VideoViewModel, whose searchVideoResponse is observed in handleResponse; each
 * Success rebuilds the grid through setRecycler, which sends item taps to the video page and
 * favorite taps to HandleFavorite. mSharePrefarence, CustomProgress and HandleFavorite are all
 * given this screen's context before any listener is set.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.miritec.xflix.adapter.AdapterMovieAll
import com.miritec.xflix.data.factory.VideoFactory
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.FragmentSearchBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.HandleFavorite
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.snackbar

/**
 * Searches as the user types: each change of the field's text asks for the matching videos.
 */
class SearchFragment : Fragment() {

    companion object {
        private const val TAG = "SearchFragment"
    }

    private var _binding: FragmentSearchBinding? = null
    private val binding get() = _binding!!

    private val viewModel: VideoViewModel by viewModels {
        VideoFactory(VideoRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSharePrefarence.init(requireContext())
        CustomProgress.init(requireContext())
        // HandleFavorite is handed this view model and the view lifecycle owner here, before
        // setRecycler's favorite callback can call addOrRemove.
        HandleFavorite.init(requireContext(), viewModel, viewLifecycleOwner)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Fires on every edit, including deleting down to an empty field, so an empty query is
        // sent too; nothing here delays or merges fast typing.
        binding.searchEt.doAfterTextChanged { text ->
            viewModel.searchVideo(text.toString())
        }

        handleResponse()
    }

    private fun handleResponse() {
        viewModel.searchVideoResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    // An error only shows a snackbar and leaves the last results on screen.
                    it.message?.let { message -> requireView().snackbar(message) }
                }

                // No progress dialog while typing: it would take the focus from the field.
                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    // A null list is treated as empty, which shows the no-results label.
                    it.data?.let { response -> setRecycler(response.data ?: emptyList()) }
                }
            }
        }
    }

    private fun setRecycler(list: List<VideoData>) {
        // Set on every result, so the label hides again once a later search finds videos.
        binding.noVideoFound.isVisible = list.isEmpty()
        // A new adapter and a new layout manager are set for every result set, so the grid starts
        // over from the top.
        val adapterMovieAll = AdapterMovieAll(list)
        binding.recyclerView.apply {
            // Three columns per row; for example 7 results fill two full rows and put one video on
            // a third.
            layoutManager = GridLayoutManager(context, 3)
            adapter = adapterMovieAll
        }
        adapterMovieAll.onClick = { id ->
            findNavController().navigate(
                SearchFragmentDirections.actionSearchFragmentToVideoShowFragment(id)
            )
        }
        adapterMovieAll.onClickFavorite = { id -> HandleFavorite.addOrRemove(id) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
