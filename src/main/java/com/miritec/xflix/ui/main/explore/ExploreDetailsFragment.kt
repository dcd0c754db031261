/*
 * Shows the videos of one explore category, chosen by the navigation arguments, in a series row
 * and a movie row, plus a continue-watching row for logged-in users. onViewCreated sets up the
 * shared helpers and the top buttons, then calls handleAdSystem and handleResponse. handleResponse
 * asks VideoViewModel for the category's videos and, when logged in, the history, and observes
 * both results on the view's lifecycle. Each successful category result goes to setRecycler, which
 * splits the list by isSeries and builds adapters whose clicks open the video screen or a view-all
 * screen. The Ads helper made in handleAdSystem is then driven by onResume, onPause and onDestroy.
 */
package com.miritec.xflix.ui.main.explore

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.miritec.xflix.R
import com.miritec.xflix.adapter.explore.AdapterFavorite
import com.miritec.xflix.data.factory.VideoFactory
import com.miritec.xflix.data.model.HomeToViewAll
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.FragmentExploreDetailsBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel
import com.miritec.xflix.util.Ads
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.HandleFavorite
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.snackbar
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads args.comeFrom, args.id and args.tittle; the ViewModel is scoped to the fragment, so it
 * outlives a recreated view while the binding does not.
 */
class ExploreDetailsFragment : Fragment() {

    /**
     * The factory runs on first access, which happens in onViewCreated while the fragment is
     * attached, so requireContext() has a context to return.
     */
    private val viewModel: VideoViewModel by viewModels {
        VideoFactory(VideoRepository(requireContext()))
    }

    /**
     * Reading this before its assignment in onViewCreated throws IllegalStateException;
     * handleResponse reads it only after that assignment.
     */
    private var isLogin by Delegates.notNull<Boolean>()
    /**
     * Created in handleAdSystem during onViewCreated; onResume, onPause and onDestroy all call
     * into it, so they depend on a view having been created first.
     */
    lateinit var ads: Ads
    private var _binding: FragmentExploreDetailsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!
    private val args: ExploreDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentExploreDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These helpers are initialized before isLogin(), adType() and HandleFavorite.addOrRemove
        // are called below and in the click handlers.
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())
        // HandleFavorite is given this view's lifecycle owner, so it is set up again each time the
        // view is recreated.
        HandleFavorite.init(requireContext(),viewModel,viewLifecycleOwner)
        isLogin = mSharePrefarence.isLogin()
        binding.comeFromText.text = args.tittle
        binding.notification.setOnClickListener {
            findNavController().navigate(R.id.action_exploreDetailsFragment_to_notificationFragment)
        }
        binding.search.setOnClickListener {
            findNavController().navigate(R.id.action_exploreDetailsFragment_to_searchFragment)
        }
        binding.backbtn.setOnClickListener {
            findNavController().navigate(R.id.action_exploreDetailsFragment_to_exploreFragment)
        }

        // Ads are set up before the data requests; both read binding, so both must run after
        // inflation.
        handleAdSystem()
        handleResponse()
    }


    private fun handleResponse() {
        // comeFrom picks the explore category: 0 country, 1 year, 2 celebrity, 3 genre
        when(args.comeFrom){
            // Any other comeFrom value requests nothing, but the observer below is still
            // registered, so setRecycler never runs.
            0 ->{viewModel.countryVideo(args.id)}
            1 ->{viewModel.yearVideo(args.id)}
            2 ->{viewModel.celebrityVideo(args.id)}
            3 ->{viewModel.genreVideo(args.id)}
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers a fresh observer and issues a fresh request.
        viewModel.exploreVideosResponse.observe(viewLifecycleOwner, Observer { response ->
            when (response) {
                is Resource.Error -> {
                    // The progress dialog closes on any error, with or without a message.
                    CustomProgress.dismiss()
                    response.message?.let { message ->
                        requireView().snackbar(message)
                        Log.d(TAG, "handleResponse: $message")
                    }
                }
                is Resource.Loading -> {

                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // A Success whose data or list is null leaves both rows as they were.
                    response.data?.let { videoResponse ->
                        val list = videoResponse.data
                        if (list != null) {

                            setRecycler(list)
                        }
                    }
                }
            }
        })

        // Logged-out users never request history; the continue-watching row is hidden instead.
        if (isLogin){
            viewModel.historyVideo()
            viewModel.historyVideoResponse.observe(viewLifecycleOwner, Observer { response ->
                when (response) {
                    is Resource.Error -> {
                        // Unlike the category observer, history errors never touch the progress
                        // dialog, and Loading shows nothing.
                        response.message?.let { message ->
                            requireView().snackbar(message)
                        }
                    }
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        response.data?.let { videoResponse ->
                            val list = videoResponse.data
                            if (list != null) {
                                // An empty history hides the row, but the adapter and listeners
                                // below are still set on it.
                                binding.layoutContinueWatching.visibility =
                                    if (list.isNotEmpty()) View.VISIBLE else View.GONE
                                // The view-all button and the item clicks capture this list, and
                                // each Success builds them again with the new list.
                                binding.btnContinueWatchingViewAll.setOnClickListener {
                                    mSharePrefarence.clickCount()
                                    val action =
                                        ExploreDetailsFragmentDirections.actionExploreDetailsFragmentToViewAllFragment(
                                            HomeToViewAll("Continue Watch", list)
                                        )
                                    findNavController().navigate(action)
                                }
                                val adapterHistory = AdapterFavorite(list)
                                binding.continueWatching.apply {
                                    layoutManager =
                                        LinearLayoutManager(
                                            context,
                                            LinearLayoutManager.HORIZONTAL,
                                            false
                                        )
                                    adapter = adapterHistory
                                }
                                adapterHistory.onClick = {
                                    mSharePrefarence.clickCount()
                                    val action =
                                        ExploreDetailsFragmentDirections.actionExploreDetailsFragmentToVideoShowFragment(
                                            it
                                        )
                                    findNavController().navigate(action)
                                }
                                adapterHistory.onClickFavorite = {
                                    HandleFavorite.addOrRemove(it)
                                }
                            }
                        }
                    }
                }
            })

        }else{

            binding.layoutContinueWatching.visibility = View.GONE

        }

    }


    /**
     * Example: items with isSeries "on", "off" and "yes" give one series and one movie; the third
     * item matches neither value and is left out of both rows.
     */
    private fun setRecycler(list: List<VideoData>) {
        val movieListNew = ArrayList<VideoData>()
        val seriesListNew = ArrayList<VideoData>()
        list.forEach {
            if (it.isSeries == "on") {
                seriesListNew.add(it)
            } else if (it.isSeries == "off") {
                movieListNew.add(it)
            }
        }
        // An empty result, or one with no "on" or "off" items, hides both rows and shows
        // noVideoFound.
        binding.layoutMovies.visibility = if (movieListNew.isEmpty()) View.GONE else View.VISIBLE
        binding.layoutWeb.visibility = if (seriesListNew.isEmpty()) View.GONE else View.VISIBLE
        binding.noVideoFound.visibility = if (movieListNew.isEmpty() && seriesListNew.isEmpty()) View.VISIBLE else  View.GONE


        // setOnClickListener replaces the listener from any earlier Success, so each view-all
        // button always carries the latest split list.
        binding.btnWebViewAll.setOnClickListener {
            mSharePrefarence.clickCount()
            val action =
                ExploreDetailsFragmentDirections.actionExploreDetailsFragmentToViewAllFragment(
                    HomeToViewAll("Series", seriesListNew)
                )
            findNavController().navigate(action)
        }
        // Each call builds a new adapter, which replaces any earlier one on the RecyclerView.
        val adapterSeries = AdapterFavorite(seriesListNew)
        binding.recyclerWebSeries.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterSeries
        }
        // Apart from the toast, a series click does the same as a movie click: it counts the click
        // and opens the video screen with the tapped item.
        adapterSeries.onClick = {
            Toast.makeText(context, "Clicked in Series", Toast.LENGTH_SHORT).show()
            mSharePrefarence.clickCount()
            val action =
                ExploreDetailsFragmentDirections.actionExploreDetailsFragmentToVideoShowFragment(it)
            findNavController().navigate(action)
        }
        // The heart icon on any row goes through HandleFavorite, which init set up with this
        // fragment's ViewModel.
        adapterSeries.onClickFavorite = {
            HandleFavorite.addOrRemove(it)
        }

        binding.btnMovieViewAll.setOnClickListener {
            mSharePrefarence.clickCount()
            val action =
                ExploreDetailsFragmentDirections.actionExploreDetailsFragmentToViewAllFragment(
                    HomeToViewAll("Movies", movieListNew)
                )
            findNavController().navigate(action)
        }
        val adapterMovie = AdapterFavorite(movieListNew)
        binding.recyclerMovies.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterMovie
        }
        adapterMovie.onClick = {
            mSharePrefarence.clickCount()
            val action =
                ExploreDetailsFragmentDirections.actionExploreDetailsFragmentToVideoShowFragment(it)
            findNavController().navigate(action)
        }
        adapterMovie.onClickFavorite = {
            HandleFavorite.addOrRemove(it)
        }
    }

    private fun handleAdSystem() {
        // The helper made for an earlier view is released before its replacement.
        if (::ads.isInitialized) ads.onDestroyAd()
        ads = Ads(requireContext())
        // A null ad type skips the whole block, so addContainer keeps its layout visibility; an
        // unrecognized type hides it.
        mSharePrefarence.adType()?.let {
            when (it) {
                "google" -> {
                    Log.d(TAG, "handleAdSystem: Ads Google")
                    // Google and Facebook both load a banner into addContainer and prepare an
                    // interstitial.
                    ads.googleBannerAdInit(binding.addContainer)
                    ads.googleInterstitialInit()
                }
                "facebook" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.facebookBannerAdInit(binding.addContainer)
                    ads.facebookInterstitialAd()
                }
                "startup" -> {
                    // For startup the banner is shown at once; the delayed step below shows it
                    // again later.
                    binding.startAppBanner.visibility = View.VISIBLE
                    Log.d(TAG, "handleAdSystem: Ads StartApp/Startup")
                    ads.startAppInit()
                }
                "custom" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.customBannerAds(binding.customAdBanner)
                }
                else -> {
                    binding.addContainer.visibility = View.GONE
                }
            }
        }

        // After a short delay, continue on the main thread, unless the view is gone by then
        viewLifecycleOwner.lifecycleScope.launch {
            // The wait is 5000 ms, after which startAppBanner is made visible for every ad type,
            // including null and unrecognized ones.
            delay(5000)
            withContext(Dispatchers.Main) {
                binding.startAppBanner.visibility = View.VISIBLE
            }
        }

    }

    companion object {
        private const val TAG = "ExploreDetailsFragment"
    }
    override fun onResume() {
        // ads is assigned in onViewCreated, which runs before the first onResume.
        ads.onResumeAd()
        super.onResume()
    }

    override fun onPause() {
        ads.onPauseAd()
        super.onPause()
    }

    /**
     * The binding is cleared with the view; the delayed banner update above is cancelled with
     * it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference here is what makes the binding getter throw afterwards.
        _binding = null
    }

    override fun onDestroy() {
        // The ad helper lives until the fragment itself is destroyed, not just its view;
        // handleAdSystem releases the old helper when a new view is created.
        ads.onDestroyAd()
        super.onDestroy()
    }
}
