/*
 * Loads the video list through VideoViewModel and shows it in a three-column grid. onViewCreated
 * sets up the shared helpers mSharePrefarence, CustomProgress and HandleFavorite with this
 * screen's context, wires the header buttons, then calls handleResponse. handleResponse starts the
 * load and observes videoResponse: Loading shows the progress dialog, Error hides it and shows a
 * snackbar, and Success hides it and builds the grid. The binding exists only between onCreateView
 * and onDestroyView.
 */
package com.miritec.xflix.ui.main.videoFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.miritec.xflix.adapter.AdapterMovieAll
import com.miritec.xflix.data.factory.VideoFactory
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.FragmentVideoBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.HandleFavorite
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.snackbar

/**
 * Lists all videos; a tap opens the video, and the header leads to search and notifications.
 */
class VideoFragment : Fragment() {

    companion object {
        private const val TAG = "VideoFragment"
    }

    /**
     * Backing field for binding. Reading binding before onCreateView or after onDestroyView
     * throws, because of the non-null assertion.
     */
    private var _binding: FragmentVideoBinding? = null
    private val binding get() = _binding!!

    /**
     * Created lazily on first access, with the repository built from the attached context. It
     * lives as long as the fragment, not the view.
     */
    private val viewModel: VideoViewModel by viewModels {
        VideoFactory(VideoRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These helpers are set up before handleResponse, because the observer calls
        // CustomProgress as soon as Loading arrives.
        mSharePrefarence.init(requireContext())
        CustomProgress.init(requireContext())
        // HandleFavorite is given viewLifecycleOwner, so anything it observes stops with this view
        // and not with the fragment.
        HandleFavorite.init(requireContext(), viewModel, viewLifecycleOwner)

        binding.search.setOnClickListener {
            findNavController().navigate(VideoFragmentDirections.actionVideoFragmentToSearchFragment())
        }
        binding.notification.setOnClickListener {
            findNavController().navigate(
                VideoFragmentDirections.actionVideoFragmentToNotificationFragment()
            )
        }

        handleResponse()
    }

    private fun handleResponse() {
        // The list is requested again each time the view is created. LiveData still hands the new
        // observer its current value straight away.
        viewModel.video()
        viewModel.videoResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    // Both Error and Success dismiss the dialog, so the one shown on Loading does
                    // not stay up.
                    CustomProgress.dismiss()
                    it.message?.let { message -> requireView().snackbar(message) }
                }

                is Resource.Loading -> CustomProgress.show()

                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // A null response or a null list leaves the grid as it was.
                    it.data?.let { response -> response.data?.let { list -> setRecycler(list) } }
                }
            }
        }
    }

    private fun setRecycler(list: List<VideoData>) {
        // Each Success builds a new adapter over the whole list and replaces the old one.
        val adapterMovieAll = AdapterMovieAll(list)
        binding.recycler.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = adapterMovieAll
        }
        // The adapter reports the tapped video's id, which goes to the video screen as its
        // required argument.
        adapterMovieAll.onClick = { id ->
            findNavController().navigate(
                VideoFragmentDirections.actionVideoFragmentToVideoShowFragment(id)
            )
        }
        // Favourites are toggled through HandleFavorite, which was set up with this viewModel in
        // onViewCreated.
        adapterMovieAll.onClickFavorite = { id -> HandleFavorite.addOrRemove(id) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment itself stays, for
        // example on the back stack.
        _binding = null
    }
}
