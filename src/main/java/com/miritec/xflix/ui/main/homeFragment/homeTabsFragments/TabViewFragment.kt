/*
 * Fills one home-screen tab page with video rows, a banner slider, two promotion rows and ads,
 * either for the home tab or for one category given in its arguments. onCreate reads the category
 * id. onViewCreated sets up the shared helpers and the ads, then handleResponse asks the
 * HomeViewModel for home content, banners and sponsors and observes each result. Home content goes
 * through setUi, which shows or hides each section and passes its list to a setter that builds a
 * horizontal AdapterMovie row; banners feed the auto-scrolling slider and sponsors feed the
 * promotion rows. Every tap in any row counts the click, shows an interstitial ad and navigates
 * through HomeFragmentDirections to the video page or the view-all page.
 */
package com.miritec.xflix.ui.main.homeFragment.homeTabsFragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.miritec.xflix.adapter.AdapterCategoriesRecycler
import com.miritec.xflix.adapter.AdapterMovie
import com.miritec.xflix.adapter.AdapterPromotion
import com.miritec.xflix.adapter.AdapterSlider
import com.miritec.xflix.data.factory.HomeFactory
import com.miritec.xflix.data.factory.VideoFactory
import com.miritec.xflix.data.model.HomeToViewAll
import com.miritec.xflix.data.repository.HomeRepository
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.data.response.ResponseBanner
import com.miritec.xflix.data.response.homeContent.CategoryVideo
import com.miritec.xflix.data.response.homeContent.ResponseHomeContent
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.data.response.homeContent.VideoSetting
import com.miritec.xflix.databinding.FragmentTabViewBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.homeFragment.HomeFragment
import com.miritec.xflix.ui.main.homeFragment.HomeFragmentDirections
import com.miritec.xflix.ui.main.homeFragment.HomeViewModel
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel
import com.miritec.xflix.util.Ads
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.HandleFavorite
import com.miritec.xflix.util.ZoomOutSlide
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Instances come from newInstance, which stores the id under "category_id". A page whose id equals
 * HomeFragment.HOME_TAB_ID asks for home content with no category.
 */
class TabViewFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView. The binding getter
     * throws outside that window, so any code that touches views must run while the view exists.
     */
    private var _binding: FragmentTabViewBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in handleAdSystem. onResume, onPause and onDestroy therefore rely on onViewCreated
     * having run first; reading this lateinit property before that would throw.
     */
    private lateinit var ads: Ads
    /**
     * Keeps HOME_TAB_ID when the fragment has no arguments at all.
     */
    private var categoryId = HomeFragment.HOME_TAB_ID

    /**
     * Scoped to this page, so each tab keeps its own home-content, banner and sponsor results.
     */
    private val viewModel: HomeViewModel by viewModels {
        HomeFactory(HomeRepository(requireContext()))
    }

    /**
     * Shared by all tab pages (held by the home screen): HandleFavorite keeps the model of the page
     * made last, and its results are handled by whichever page is shown.
     */
    private val videoViewModel: VideoViewModel by viewModels({ requireParentFragment() }) {
        VideoFactory(VideoRepository(requireContext()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If arguments exist but lack "category_id", getInt returns 0 rather than HOME_TAB_ID.
        arguments?.let {
            categoryId = it.getInt("category_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTabViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These helpers are initialised again on every new view, using this page's context.
        mSharePrefarence.init(requireContext())
        CustomProgress.init(requireContext())
        HandleFavorite.init(
            requireContext(),
            videoViewModel,
            viewLifecycleOwner
        )
        Log.d(TAG, "Our List: ${mSharePrefarence.getFavoriteList()}")

        // The ads helper must exist before any row is built, because every click handler attached
        // later calls ads.showInterstitialAds.
        handleAdSystem()
        handleResponse()
    }

    private fun handleResponse() {
        // The home tab sends null and a category sends its id as text, so id 7 is requested as
        // "7".
        if (categoryId == HomeFragment.HOME_TAB_ID)
            viewModel.homeContent(null) else
            viewModel.homeContent(categoryId.toString())

        // Loading states are ignored, and only Error and Success dismiss the shared progress
        // dialog. An error with a null message dismisses it without a snackbar.
        viewModel.homeContentResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { message ->
                        requireView().snackbar(message)
                        Log.d(TAG, "handleResponse: $message")
                    }
                }
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    it.data?.let { data ->
                        setUi(data)
                    }
                }
            }
        }

        // The banner and sponsor requests run again each time a new view is created, just like the
        // home-content request above.
        viewModel.banner()
        viewModel.sponsor()
        viewModel.bannerResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { message ->
                        requireView().snackbar(message)
                        Log.d(TAG, "handleResponse: $message")
                    }
                }
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // A success whose body or inner list is null leaves the slider as it was.
                    it.data?.let { data ->
                        data.data?.let { list -> setSlider(list) }
                    }
                }
            }
        }

        viewModel.sponsorResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    it.message?.let { message ->
                        requireView().snackbar(message)
                        Log.d(TAG, "handleResponse: $message")
                    }
                }
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // Both promotion rows receive the same sponsor list. setPromotion also sets
                    // the visibility of the second row.
                    it.data?.let { data ->
                        data.data?.let { list ->
                            setPromotion(list)
                            setPromotion2(list)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each section takes its row style and item count from the videoSettings entry whose name
     * matches exactly. A missing entry gives horizontalImage "on" and videoNumber "0". A null list
     * leaves its section's visibility as the layout set it, except the just-added section, which
     * is hidden.
     */
    private fun setUi(data: ResponseHomeContent) {
        // find returns the first matching entry, or null when there is no match or when
        // videoSettings itself is null.
        val videoSettingTopFeatured = data.videoSettings?.find {
            it.name == "top featured"
        }

        val videoSettingTrendingNow = data.videoSettings?.find {
            it.name == "trending now"
        }

        val videoSettingJustAdd = data.videoSettings?.find {
            it.name == "just added"
        }

        val videoSettingPopularView = data.videoSettings?.find {
            it.name == "popular"
        }

        val videoSettingDontMiss = data.videoSettings?.find {
            it.name == "dont miss"
        }

        // true when every section is null or empty
        val noVideo = listOf(
            data.trendingVideo,
            data.dontMissVideo,
            data.categoryVideo,
            data.justAddedVideo,
            data.populerVideo,
            data.subCategoryVideo,
            data.topFeaturedVideo
        ).all { it.isNullOrEmpty() }
        // Seven empty lists, or six nulls and one empty list, show the notice; a single non-empty
        // list hides it.
        binding.noVideoFound.visibility = if (noVideo) VISIBLE else GONE

        data.trendingVideo?.let { list ->
            binding.layoutTrendingNow.visibility = if (list.isNotEmpty()) VISIBLE else GONE

            val isHorizontalImageTrending = videoSettingTrendingNow?.horizontalImage ?: "on"
            // toInt throws NumberFormatException when the setting is not a whole number, such as
            // "5.0".
            val videoNumberInTrending = videoSettingTrendingNow?.videoNumber ?: "0"
            setTrendingNow(list, isHorizontalImageTrending, videoNumberInTrending.toInt())

            // The listener captures this response's list. A later response replaces both the
            // listener and the list when setUi runs again.
            binding.trendingViewAll.setOnClickListener {
                mSharePrefarence.clickCount()
                ads.showInterstitialAds(requireActivity())
                val objectToPass = HomeToViewAll("Trending Now", list)
                val action =
                    HomeFragmentDirections.actionHomeFragmentToViewAllFragment(objectToPass)
                findNavController().navigate(action)
            }
        }

        data.populerVideo?.let { list ->
            binding.layoutPopularView.visibility = if (list.isNotEmpty()) VISIBLE else GONE

            val isHorizontalImagePopular = videoSettingPopularView?.horizontalImage ?: "on"
            val videoNumberInPopular = videoSettingPopularView?.videoNumber ?: "0"
            setPopular(list, isHorizontalImagePopular, videoNumberInPopular.toInt())

            binding.btnPopularViewAll.setOnClickListener {
                mSharePrefarence.clickCount()
                ads.showInterstitialAds(requireActivity())
                val objectToPass = HomeToViewAll("Popular", list)
                val action = HomeFragmentDirections
                    .actionHomeFragmentToViewAllFragment(objectToPass)
                findNavController().navigate(action)
            }
        }


        // The section is shown here at once, and setJustAdd hides it again if the list is empty.
        data.justAddedVideo?.let { list ->
            binding.layoutJustAdd.visibility = VISIBLE

            val isHorizontalImageJustAdd = videoSettingJustAdd?.horizontalImage ?: "on"
            val videoNumberInJustAdd = videoSettingJustAdd?.videoNumber ?: "0"
            setJustAdd(list, isHorizontalImageJustAdd, videoNumberInJustAdd.toInt())

            binding.btnJustAddViewAll.setOnClickListener {
                mSharePrefarence.clickCount()
                ads.showInterstitialAds(requireActivity())
                val objectToPass = HomeToViewAll("Just Added", list)
                val action = HomeFragmentDirections
                    .actionHomeFragmentToViewAllFragment(objectToPass)
                findNavController().navigate(action)
            }
        } ?: run {
            binding.layoutJustAdd.visibility = View.GONE
        }

        data.dontMissVideo?.let { list ->
            binding.layoutDontMiss.visibility = if (list.isNotEmpty()) VISIBLE else View.GONE

            val isHorizontalImageDontMiss = videoSettingDontMiss?.horizontalImage ?: "on"
            val videoNumberInDontMiss = videoSettingDontMiss?.videoNumber ?: "0"
            setDontMiss(list, isHorizontalImageDontMiss, videoNumberInDontMiss.toInt())

            binding.btnDontMissViewAll.setOnClickListener {
                mSharePrefarence.clickCount()
                ads.showInterstitialAds(requireActivity())
                val objectToPass = HomeToViewAll("Don't Miss", list)
                val action = HomeFragmentDirections
                    .actionHomeFragmentToViewAllFragment(objectToPass)
                findNavController().navigate(action)
            }
        }

        // Both calls fill recyclerCategoriesMovie. When both lists are present, the sub-category
        // adapter is set second and is the one displayed.
        data.categoryVideo?.let { setCategoriesMovies(it, data.videoSettings) }

        data.subCategoryVideo?.let { setCategoriesMovies(it, data.videoSettings) }

        data.topFeaturedVideo?.let { list ->
            val topFeaturedList = ArrayList<VideoData>()
            // return@forEach skips only an entry with no video. For example, three entries whose
            // middle video is null give a two-item list.
            list.forEach { topFeaturedList.add(it.video ?: return@forEach) }
            val isHorizontalImageTopFeature = videoSettingTopFeatured?.horizontalImage ?: "on"
            val videoNumberInTopFeature = videoSettingTopFeatured?.videoNumber ?: "0"
            binding.layoutTopFeatured.visibility =
                if (topFeaturedList.isNotEmpty()) VISIBLE else GONE
            setTopFeatures(
                topFeaturedList, isHorizontalImageTopFeature, videoNumberInTopFeature.toInt()
            )

            binding.btnTopFeaturedViewAll.setOnClickListener {
                mSharePrefarence.clickCount()
                ads.showInterstitialAds(requireActivity())
                // Passes the flattened VideoData list, not the raw top-featured entries.
                val objectToPass = HomeToViewAll("Top Featured", topFeaturedList)
                val action = HomeFragmentDirections
                    .actionHomeFragmentToViewAllFragment(objectToPass)
                findNavController().navigate(action)
            }
        }
    }

    /**
     * The movie-row setters share one pattern: a horizontal list with a fresh AdapterMovie, a tap
     * that opens the video page, and a favorite toggle handled by HandleFavorite.
     */
    private fun setTopFeatures(
        list: List<VideoData>,
        isTopFeatureHorizontal: String,
        videoNumberInTopFeature: Int
    ) {
        val adapterMovie = AdapterMovie(list, isTopFeatureHorizontal, videoNumberInTopFeature)
        binding.recyclerTopFeatured.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterMovie
        }
        // Each tap counts the click, shows the interstitial, then navigates. The action comes from
        // HomeFragmentDirections because findNavController resolves to the controller whose
        // current destination is the home screen that hosts these tabs.
        adapterMovie.onClick = {
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())
            val objectToPass = it
            val action =
                HomeFragmentDirections.actionHomeFragmentToVideoShowFragment(objectToPass)
            findNavController().navigate(action)
        }
        // The favorite toggle is passed to HandleFavorite, whose results reach the page through
        // the view model shared by all tabs.
        adapterMovie.onClickFavorite = { HandleFavorite.addOrRemove(it) }
    }

    private fun setTrendingNow(
        list: List<VideoData>,
        isTrendingHorizontal: String,
        videoNumberInTrending: Int
    ) {
        val adapterMovie = AdapterMovie(list, isTrendingHorizontal, videoNumberInTrending)
        binding.recyclerTrendingNow.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterMovie
        }
        adapterMovie.onClick = {
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())
            val objectToPass = it
            val action =
                HomeFragmentDirections.actionHomeFragmentToVideoShowFragment(objectToPass)
            findNavController().navigate(action)
        }
        adapterMovie.onClickFavorite = { HandleFavorite.addOrRemove(it) }
    }

    /**
     * Unlike the other row setters, this one also sets its own section's visibility from whether
     * the list is empty.
     */
    private fun setJustAdd(
        justAddedVideo: List<VideoData>,
        isJustAddedHorizontal: String,
        videoNumberInJustAdd: Int
    ) {
        binding.layoutJustAdd.visibility =
            if (justAddedVideo.isNotEmpty()) VISIBLE else GONE
        val adapterMovie = AdapterMovie(justAddedVideo, isJustAddedHorizontal, videoNumberInJustAdd)
        binding.recyclerJustAdd.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterMovie
        }
        adapterMovie.onClick = {
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())
            val objectToPass = it
            val action =
                HomeFragmentDirections.actionHomeFragmentToVideoShowFragment(objectToPass)
            findNavController().navigate(action)
        }
        adapterMovie.onClickFavorite = { HandleFavorite.addOrRemove(it) }
    }

    /**
     * One emptiness check drives both suggestion sections, because setPromotion2 shows the same
     * list without touching visibility.
     */
    private fun setPromotion(list: List<ResponseBanner.Data>) {
        binding.layoutSuggestedForYou.visibility =
            if (list.isNotEmpty()) VISIBLE else GONE

        binding.layoutSuggestedForYou2.visibility =
            if (list.isNotEmpty()) VISIBLE else GONE

        val adapterPromotion = AdapterPromotion(list)
        adapterPromotion.onClick = {
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())

            val objectToPass = it
            val action =
                HomeFragmentDirections.actionHomeFragmentToVideoShowFragment(objectToPass)
            findNavController().navigate(action)
        }
        binding.recyclerPromotion.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterPromotion
        }
    }

    private fun setPopular(
        list: List<VideoData>,
        isPopularHorizontal: String,
        videoNumberInPopular: Int
    ) {
        val adapterMovie = AdapterMovie(list, isPopularHorizontal, videoNumberInPopular)
        binding.recyclerPopular.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterMovie
        }
        adapterMovie.onClick = {
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())

            val objectToPass = it
            val action =
                HomeFragmentDirections.actionHomeFragmentToVideoShowFragment(objectToPass)
            findNavController().navigate(action)
        }
        adapterMovie.onClickFavorite = { HandleFavorite.addOrRemove(it) }
    }

    private fun setDontMiss(
        list: List<VideoData>,
        isDontMissHorizontal: String,
        videoNumberInDontMiss: Int
    ) {
        val adapterMovie = AdapterMovie(list, isDontMissHorizontal, videoNumberInDontMiss)
        binding.recyclerDontMiss.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterMovie
        }
        adapterMovie.onClick = {
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())

            val objectToPass = it
            val action =
                HomeFragmentDirections.actionHomeFragmentToVideoShowFragment(objectToPass)

            findNavController().navigate(action)
        }
        adapterMovie.onClickFavorite = { HandleFavorite.addOrRemove(it) }
    }

    /**
     * Depends on setPromotion for the visibility of layoutSuggestedForYou2.
     */
    private fun setPromotion2(list: List<ResponseBanner.Data>) {
        val adapterPromotion = AdapterPromotion(list)
        adapterPromotion.onClick = {
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())
            val objectToPass = it
            val action =
                HomeFragmentDirections.actionHomeFragmentToVideoShowFragment(objectToPass)
            findNavController().navigate(action)
        }
        binding.recyclerPromotion2.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterPromotion
        }
    }

    /**
     * Lays category rows out vertically and gives the adapter every video setting. The view-all
     * callback supplies the title and list that are passed to the view-all page.
     */
    private fun setCategoriesMovies(
        list: List<CategoryVideo>, videoTypeContainer: List<VideoSetting>?
    ) {
        val adapterCategoriesRecycler = AdapterCategoriesRecycler(list, videoTypeContainer)
        binding.recyclerCategoriesMovie.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterCategoriesRecycler
        }
        adapterCategoriesRecycler.onClick = {
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())
            val objectToPass = it
            val action =
                HomeFragmentDirections.actionHomeFragmentToVideoShowFragment(objectToPass)
            findNavController().navigate(action)
        }
        adapterCategoriesRecycler.onClickViewAll = { title, list ->
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())
            val objectToPass = HomeToViewAll(title, list)
            val action =
                HomeFragmentDirections.actionHomeFragmentToViewAllFragment(objectToPass)
            findNavController().navigate(action)
        }

        adapterCategoriesRecycler.onClickFavorite = { HandleFavorite.addOrRemove(it) }
    }

    /**
     * Each call attaches a new adapter and starts another auto-scroll coroutine. That coroutine is
     * tied to the view lifecycle, so it ends when the view is destroyed and never reaches the
     * released binding.
     */
    private fun setSlider(list: List<ResponseBanner.Data>) {
        val adapterSlider = AdapterSlider(list)
        binding.slider.adapter = adapterSlider
        binding.slider.setPageTransformer(ZoomOutSlide())
        binding.dotsIndication.setViewPager2(binding.slider)
        adapterSlider.onClick = {
            mSharePrefarence.clickCount()
            ads.showInterstitialAds(requireActivity())
            val objectToPass = it
            val action =
                HomeFragmentDirections.actionHomeFragmentToVideoShowFragment(objectToPass)
            findNavController().navigate(action)
        }
        // auto-scrolls the slider, wrapping back to the first page
        viewLifecycleOwner.lifecycleScope.launch {
            // i counts elapsed steps, not the page shown. With 3 banners, the slider moves to 1
            // after 4 s, to 2 after 8 s, and back to 0 after 12 s, then repeats. With no banners
            // there is nothing to scroll.
            while (list.isNotEmpty()) for (i in 0 until list.size) {
                delay(4000)
                binding.slider.apply {
                    // On the final step the slider goes to page 0 whatever page is shown, so a
                    // manual swipe is reset at the end of each cycle.
                    if (i == list.size - 1) {
                        binding.slider.setCurrentItem(0, true)
                        // Leaves only the apply block, so the loop carries on with its next step.
                        return@apply
                    }
                    val nextItemPosition = binding.slider.currentItem + 1
                    binding.slider.setCurrentItem(nextItemPosition, true)
                }
            }
        }
    }

    /**
     * A null adType skips every branch, so the ad container stays as the layout set it. An
     * unrecognised type hides the container.
     */
    private fun handleAdSystem() {
        // The helper made for an earlier view is released before its replacement.
        if (::ads.isInitialized) ads.onDestroyAd()
        ads = Ads(requireContext())
        mSharePrefarence.adType()?.let {
            when (it) {
                "startup" -> {
                    binding.startAppBanner.visibility = VISIBLE
                    Log.d(TAG, "handleAdSystem: Ads StartApp/Startup")
                    ads.startAppInit()
                }
                "custom" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.customBannerAds(binding.customAdBanner)
                }
                "google" -> {
                    Log.d(TAG, "handleAdSystem: Ads Google")
                    ads.googleBannerAdInit(binding.addContainer)
                    ads.googleInterstitialInit()
                }
                "facebook" -> {
                    Log.d(TAG, "handleAdSystem: Ads Facebook")
                    ads.facebookBannerAdInit(binding.addContainer)
                    ads.facebookInterstitialAd()
                }
                else -> {
                    binding.addContainer.visibility = GONE
                }
            }
        }

        // Runs for every ad type, including when adType is null.
        ads.showCustomInterstitialAds()
    }

    /**
     * The ads helper is notified before the framework's own onResume runs.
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
     * Only the binding is released here. The ads helper stays alive until onDestroy, or until the
     * next view's handleAdSystem replaces it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Only the most recent ads helper is released here; earlier helpers were released in
     * handleAdSystem.
     */
    override fun onDestroy() {
        ads.onDestroyAd()
        super.onDestroy()
    }

    companion object {
        private const val TAG = "TabViewFragment"
        /**
         * The id stored here is read back in onCreate, including when the system recreates the
         * fragment from its saved arguments.
         */
        fun newInstance(id: Int): TabViewFragment {
            return TabViewFragment().apply {
                val bundle = Bundle()
                bundle.putInt("category_id", id)
                arguments = bundle
            }
        }
    }
}
