/*
 * Shows a signed-in user's favorite videos, split into series and movie rows, plus a
 * continue-watching row from history; guests get a login prompt instead. The view model comes from
 * a factory over a repository built from the context. onViewCreated checks the login state, then
 * sets up ads and starts both requests. Observers tied to the view lifecycle fill horizontal lists
 * as Resource results arrive. Every item tap counts a click, shows an interstitial and opens the
 * video screen, while the Ads helper follows the fragment's resume, pause and destroy calls.
 */
package com.miritec.xflix.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.miritec.xflix.R
import com.miritec.xflix.data.factory.VideoFactory
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.FragmentFavoriteBinding
import com.miritec.xflix.adapter.explore.AdapterFavorite
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.landing.LandingActivity
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel
import com.miritec.xflix.util.Ads
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.HandleFavorite
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.snackbar

class FavoriteFragment : Fragment() {

    private var _binding: FragmentFavoriteBinding? = null
    /**
     * Valid only between onCreateView and the reset in onDestroyView; any earlier or later access
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onCreateView, which runs before onViewCreated and the resume, pause and destroy
     * overrides that use it.
     */
    lateinit var ads: Ads

    /**
     * Created lazily on first access, which is in onViewCreated, so requireContext is called while
     * the fragment is attached. It is scoped to the fragment, not the view, so it outlives a view
     * recreation.
     */
    private val viewModel: VideoViewModel by viewModels {
        VideoFactory(VideoRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFavoriteBinding.inflate(inflater, container, false)
        // Created with each view, so a recreated view gets a fresh ad helper that replaces the
        // earlier one, which is released first.
        if (::ads.isInitialized) ads.onDestroyAd()
        ads = Ads(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up here, before the observers below call show and dismiss.
        CustomProgress.init(requireContext())
        // The callback re-requests favorites, so a later favoriteVideoResponse result rebuilds the
        // rows through the observer in handleResponse.
        HandleFavorite.init(requireContext(), viewModel, viewLifecycleOwner) {
            viewModel.favoriteVideo()
        }

        // Guests get neither requests nor observers nor ad setup, so for them the lists stay empty
        // and no banner network is chosen.
        if (!mSharePrefarence.isLogin()) {
            binding.layoutLoginToCreateProfile.visibility = View.VISIBLE
            binding.nestedScrollView.visibility = View.GONE

        } else {
            binding.layoutLoginToCreateProfile.visibility = View.GONE
            binding.nestedScrollView.visibility = View.VISIBLE

            handleAdSystem()
            handleResponse()
        }

        // Set in both branches, but the layout is hidden for signed-in users, so only guests can
        // reach this click.
        binding.layoutLoginToCreateProfile.setOnClickListener {
            startActivity(Intent(requireContext(), LandingActivity::class.java))
        }

        binding.search.setOnClickListener {
            findNavController().navigate(R.id.action_favoriteFragment_to_searchFragment)
        }
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Requests are fired before the observers attach; LiveData hands the latest value to an
     * observer once it becomes active, so an early result is not lost.
     */
    private fun handleResponse() {
        viewModel.favoriteVideo()
        viewModel.historyVideo()

        // Only the favorites stream drives the progress dialog; history loading shows nothing.
        viewModel.favoriteVideoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Loading -> {
                    CustomProgress.show()
                }

                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // A null body or a null list dismisses the progress dialog but leaves the rows
                    // as they were.
                    response.data?.let { responseData ->
                        responseData.data?.let { setRecycler(it) }
                    }
                }

                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireView().snackbar(it)
                    }
                }
            }
        }

        viewModel.historyVideoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Loading -> {

                }

                is Resource.Success -> {
                    response.data?.let { responseData ->
                        responseData.data?.let { videoData ->
                            binding.layoutContinueWatching.isVisible = videoData.isNotEmpty()

                            // A new adapter and layout manager are made on each success, so every
                            // update redraws the whole row.
                            var adapterContinue = AdapterFavorite(videoData)
                            binding.continueWatching.apply {
                                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                                adapter = adapterContinue
                            }

                            // clickCount runs before the interstitial is requested, then
                            // navigation passes the tapped id to the video screen, the same as the
                            // favorite rows.
                            adapterContinue.onClick = { id: String ->
                                mSharePrefarence.clickCount()
                                ads.showInterstitialAds(requireActivity())
                                val action =
                                    FavoriteFragmentDirections.actionFavoriteFragmentToVideoShowFragment(
                                        id = id
                                    )
                                findNavController().navigate(action)
                            }
                            // Favorite toggles from this row use the same HandleFavorite path as
                            // the favorite rows.
                            adapterContinue.onClickFavorite = { id: String ->
                                HandleFavorite.addOrRemove(id)
                            }

                        }
                    }
                }


                is Resource.Error -> {
                    // History errors show a snackbar only; no dismiss is needed because history
                    // never shows the progress dialog.
                    response.message?.let {
                        requireView().snackbar(it)
                    }
                }
            }
        }
    }

    /**
     * Splits favorites by isSeries. For example, three items marked "on", "off" and "off" give one
     * series and two movies, so both layouts show and the empty notice stays hidden.
     */
    private fun setRecycler(listData: List<VideoData>) {
        val seriesListNew = arrayListOf<VideoData>()
        val movieListNew = arrayListOf<VideoData>()

        for (video in listData) {
            // Items whose isSeries is neither "on" nor "off" are dropped from both rows; if
            // every item is like that, the empty-favorites notice is shown.
            when (video.isSeries) {
                "on" -> {
                    seriesListNew.add(video)
                }

                "off" -> {
                    movieListNew.add(video)
                }
            }
        }

        binding.layoutMovies.isVisible = movieListNew.isNotEmpty()
        binding.layoutWeb.isVisible = seriesListNew.isNotEmpty()
        // The notice shows only when both rows are empty, which includes an empty input list.
        binding.dontHaveFavorites.isVisible = movieListNew.isEmpty() && seriesListNew.isEmpty()


        // Adapters are rebuilt on every call, even for an empty list whose layout is hidden, so a
        // hidden row never keeps stale items.
        var adapterSeries = AdapterFavorite(seriesListNew)
        binding.recyclerWebSeries.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterSeries
        }
        adapterSeries.onClick = { id: String ->
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())
            val action =
                FavoriteFragmentDirections.actionFavoriteFragmentToVideoShowFragment(
                    id = id
                )
            findNavController().navigate(action)
        }

        adapterSeries.onClickFavorite = { id:String ->
            HandleFavorite.addOrRemove(id)
        }

        var adapterMovie = AdapterFavorite(movieListNew)
        binding.recyclerMovies.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterMovie
        }
        adapterMovie.onClick = { id: String ->
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())
            val action =
                FavoriteFragmentDirections.actionFavoriteFragmentToVideoShowFragment(
                    id = id
                )
            findNavController().navigate(action)
        }
        adapterMovie.onClickFavorite = { id:String ->
            HandleFavorite.addOrRemove(id)
        }

    }

    /**
     * Picks one banner network from the stored ad type string; any unrecognized value hides the
     * banner container instead.
     */
    private fun handleAdSystem() {
        // With no ad type stored, the banners are left as they are
        mSharePrefarence.adType()?.let { adType ->
            when (adType) {
                "facebook" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.facebookBannerAdInit(binding.addContainer)
                    ads.facebookInterstitialAd()
                }

                "google" -> {
                    Log.d(TAG, "handleAdSystem: Ads Google")
                    ads.googleBannerAdInit(binding.addContainer)
                    ads.googleInterstitialInit()
                }

                "startup" -> {
                    // Only this branch makes the StartApp banner view visible.
                    binding.startAppBanner.isVisible = true
                    Log.d(TAG, "handleAdSystem: Ads StartApp/Startup")
                    ads.startAppInit()
                }

                "custom" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.customBannerAds(binding.customAdBanner)
                }

                else -> {
                    binding.addContainer.isVisible = false
                }
            }
        }
        // Runs whatever the ad type is, including when none is stored.
        ads.showCustomInterstitialAds()
    }


    /**
     * Ads resume before the fragment's own resume work, and pause in onPause before super.onPause.
     */
    override fun onResume() {
        ads.onResumeAd()
        super.onResume()
    }

    override fun onPause() {
        ads.onPauseAd()
        super.onPause()
    }

    /**
     * The binding is released with the view, so a fragment on the back stack keeps no old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Releases the ad helper when the fragment itself goes away; a helper from an earlier view is
     * already released in onCreateView.
     */
    override fun onDestroy() {
        ads.onDestroyAd()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "FavoriteFragment"
    }
}
