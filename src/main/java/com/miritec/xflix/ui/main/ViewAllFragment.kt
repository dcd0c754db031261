/*
 * Displays a titled list that arrives whole in the navigation arguments, in a three-column grid.
 * args.data supplies both the title and the VideoData list, setRecycler builds an AdapterViewAll
 * over that list, and taps go either to the video page through ViewAllFragmentDirections or to
 * HandleFavorite. No request fills the grid, so it is drawn once each time the view is created.
 */
package com.miritec.xflix.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.miritec.xflix.adapter.AdapterViewAll
import com.miritec.xflix.data.factory.VideoFactory
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.FragmentViewAllBinding
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.HandleFavorite
import com.miritec.xflix.util.mSharePrefarence

/**
 * Shows the titled list handed over by home; nothing is fetched here except through the favorite
 * toggle.
 */
class ViewAllFragment : Fragment() {

    companion object {
        private const val TAG = "ViewAllFragment"
    }

    private var _binding: FragmentViewAllBinding? = null
    private val binding get() = _binding!!

    /**
     * Resolved lazily from the fragment's arguments on first access, which here is in
     * onViewCreated.
     */
    private val args: ViewAllFragmentArgs by navArgs()

    /**
     * Used only by HandleFavorite, for adding and removing favorites.
     */
    private val viewModel: VideoViewModel by viewModels {
        VideoFactory(VideoRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentViewAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSharePrefarence.init(requireContext())
        CustomProgress.init(requireContext())
        // Runs before setRecycler, so HandleFavorite already has its context, view model and
        // lifecycle owner by the time any favorite tap arrives.
        HandleFavorite.init(requireContext(), viewModel, viewLifecycleOwner)

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.title.text = args.data.title
        // The list is shown in the order it was passed, with no sorting or filtering here.
        setRecycler(args.data.list)
    }

    private fun setRecycler(list: List<VideoData>) {
        val adapterViewAll = AdapterViewAll(list)
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = adapterViewAll
        }
        // Only the tapped item's id is passed on, as the video page's argument.
        adapterViewAll.onClick = { id ->
            findNavController().navigate(
                ViewAllFragmentDirections.actionViewAllFragmentToVideoShowFragment(id)
            )
        }
        adapterViewAll.onClickFavorite = { id -> HandleFavorite.addOrRemove(id) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
