/*
 * Shows one item's detail page in one of three modes chosen from the navigation arguments: a
 * trailer (YouTube player only), a live TV channel, or a regular video or series. In the regular
 * mode, handleResponse starts the detail request and registers observers, and controlUi fills the
 * views and picks a player when the data arrives. Favorite, report, comment and episode requests
 * go through the shared VideoViewModel, and their results come back through the LiveData observers
 * registered there. Full-screen handling depends on onConfigurationChanged keeping isPortrait
 * current and on each player initializer storing layoutHeight so the normal size can be restored.
 * The ad helper is created per view and paused, resumed and destroyed with the fragment lifecycle.
 */
package com.miritec.xflix.ui.main

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState
import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerActivity
import com.norulab.exofullscreen.MediaPlayer
import com.norulab.exofullscreen.preparePlayer
import com.norulab.exofullscreen.setSource
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController
import com.miritec.xflix.R
import com.miritec.xflix.adapter.AdapterCast
import com.miritec.xflix.adapter.AdapterComments
import com.miritec.xflix.adapter.AdapterMovieSuggation
import com.miritec.xflix.adapter.explore.AdapterTvChannels
import com.miritec.xflix.data.factory.ExploreFactory
import com.miritec.xflix.data.factory.ProfileFactory
import com.miritec.xflix.data.factory.VideoFactory
import com.miritec.xflix.data.repository.ExploreRepository
import com.miritec.xflix.data.repository.ProfileRepository
import com.miritec.xflix.data.repository.VideoRepository
import com.miritec.xflix.data.response.ResponseVideoShow
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.FragmentVideoShowBinding
import com.miritec.xflix.databinding.PopupReportBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.main.explore.ExploreViewModel
import com.miritec.xflix.ui.main.profileFragments.ProfileViewModel
import com.miritec.xflix.ui.main.videoFragments.VideoViewModel
import com.miritec.xflix.util.Ads
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.share
import com.miritec.xflix.util.snackbar
import com.miritec.xflix.util.toast

class VideoShowFragment : Fragment() {

    /**
     * Created in handleAdSystem during onViewCreated; onPause, onResume and onDestroy read it, so
     * it must be set before any of them run.
     */
    private lateinit var ads: Ads
    /**
     * The factories are built lazily on first access and call requireContext, so these view models
     * can only be touched once the fragment is attached.
     */
    private val viewModel: VideoViewModel by viewModels { VideoFactory(VideoRepository(requireContext())) }
    private val profileViewModel: ProfileViewModel by viewModels { ProfileFactory(ProfileRepository(requireContext())) }
    private val exploreViewModel: ExploreViewModel by viewModels { ExploreFactory(ExploreRepository(requireContext())) }
    /**
     * Carries id plus the optional trailerUrl and tvChannel; which of the two is non-null decides
     * the page mode in onViewCreated.
     */
    private val args: VideoShowFragmentArgs by navArgs()
    private var _binding: FragmentVideoShowBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Player height in the normal layout, saved by whichever player initializer ran;
     * makeFullScreen(false) restores videoView to it, so it stays 0 if no player was set up.
     */
    private var layoutHeight = 0
    /**
     * Updated only in onConfigurationChanged; the back handler and the rotation button both read
     * it to decide between leaving the page and undoing landscape.
     */
    private var isPortrait = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVideoShowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers are initialized before anything below reads login, premium, favorite or ad
        // settings, or shows progress.
        mSharePrefarence.init(requireContext())
        CustomProgress.init(requireContext())

        binding.btnBack.setOnClickListener {
            // In trailer mode, back reopens this screen for the same id without a trailer, so it
            // returns to the full detail page; otherwise it pops the back stack.
            args.trailerUrl?.let { findNavController().navigate(VideoShowFragmentDirections.actionVideoShowFragmentSelf(id = args.id)) }
                ?: findNavController().popBackStack()
        }
        binding.btnSubscribe.setOnClickListener {
            findNavController().navigate(R.id.subscribedFragment)
        }
        // Runs before the mode branches, so the trailer and TV paths can later hide the ad
        // container that this step may have filled.
        handleAdSystem()

        // Registered against viewLifecycleOwner, so the callback is removed with the view and is
        // not stacked up by self-navigations.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (!isPortrait) {
                // In landscape, back only releases the forced orientation; the page stays open
                // until a later back press comes while in portrait.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            } else {
                args.trailerUrl?.let { findNavController().navigate(VideoShowFragmentDirections.actionVideoShowFragmentSelf(id = args.id)) }
                    ?: findNavController().popBackStack()
            }
        }

        // Mode choice: a trailer URL wins, then a TV channel, and only when both are null is the
        // video detail request made.
        args.trailerUrl?.let {
            Log.d(TAG, "onViewCreated: trailer url $it")
            showForTrailer()
            initializeYoutubePlayer(it)
            binding.addContainer.visibility = View.GONE
        } ?: run {
            // Runs for both TV and regular mode, but the comment box it reveals is hidden again by
            // showForTv in TV mode.
            myProfileResponse()
            args.tvChannel?.let {
                setTvChannel()
            } ?: run {
                handleResponse()
                // Only regular videos get the comment hide toggle; TV mode never wires it.
                hideComment()
            }
            handleFullScreenBtn()
            // Flips between expanded and collapsed details, using detailsView visibility as the
            // current state; the arrow turns 180 degrees when expanded.
            binding.showTitle.setOnClickListener {
                if (binding.detailsView.isVisible) {
                    binding.showTitle.text = "Show More"
                    binding.showArrow.rotation = 0f
                    binding.detailsView.isVisible = false
                    binding.details.isVisible = false
                } else {
                    binding.showTitle.text = "Show Less"
                    binding.showArrow.rotation = 180f
                    binding.detailsView.isVisible = true
                    binding.details.isVisible = true
                }
            }
        }
    }

    private fun handleFullScreenBtn() {
        // Dims the button image at startup; initializeOtherPlayer later changes the view alpha
        // separately and initializeVimeoPlayer hides the button entirely.
        binding.btnScreenRotation.imageAlpha = 100
        binding.btnScreenRotation.setOnClickListener {
            if (isPortrait)
                // Forcing landscape leads to onConfigurationChanged, which switches the layout to
                // full screen; UNSPECIFIED hands orientation back to the system.
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    private fun myProfileResponse() {
        // Guests skip the profile request entirely, so the comment box and title stay in their
        // layout default visibility.
        if (mSharePrefarence.isLogin()) {
            profileViewModel.profile()
            profileViewModel.profileResponse.observe(viewLifecycleOwner) { response ->
                when (response) {
                    is Resource.Error -> response.message?.let { Log.d(TAG, "myProfileResponse: $it") }
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        response.data?.let {
                            // The comment box is revealed only when the response has a user
                            // object; both the placeholder and error images fall back to the same
                            // profile drawable.
                            it.data?.let { user ->
                                binding.commentImage.load(user.imageUrl) {
                                    placeholder(R.drawable.profile_placeholder)
                                    error(R.drawable.profile_placeholder)
                                }
                                binding.layoutCommentBox.isVisible = true
                                binding.commentTitle.isVisible = true
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setTvChannel() {
        // The request is fired before observing; the observer fills the horizontal channel list
        // shown in the TV "you may also like" section.
        exploreViewModel.tvChannel()
        exploreViewModel.tvChannelResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> response.message?.let { requireView().snackbar(it) }
                is Resource.Loading -> {}
                is Resource.Success -> {
                    response.data?.data?.let {
                        val adapterChannels = AdapterTvChannels(it)
                        binding.recyclerYouMayAlsoLikeTv.apply {
                            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                            adapter = adapterChannels
                        }
                        // Tapping a channel reopens this screen with that channel as the argument,
                        // so the whole TV setup runs again for it.
                        adapterChannels.onClick = { channel ->
                            findNavController().navigate(
                                VideoShowFragmentDirections.actionVideoShowFragmentSelf(channel.id.toString(), channel)
                            )
                        }
                    }
                }
            }
        }
        // Always non-null here because onViewCreated only calls this method when tvChannel is set.
        args.tvChannel?.let { tvChannel ->
            showForTv()
            // streamType picks the player: "1" YouTube, ".m3u8" ExoPlayer, "2" Vimeo, "3"
            // Dailymotion; any other value falls back to checking the URL's file extension.
            when (tvChannel.streamType) {
                "1" -> {
                    tvChannel.url?.let {
                        initializeYoutubePlayer(it)
                        binding.youtubePlayer.isVisible = true
                    }
                }
                ".m3u8" -> {
                    tvChannel.url?.let {
                        initializePlayer(it)
                        binding.exoPlayer.isVisible = true
                    }
                }
                "2" -> {
                    tvChannel.url?.let {
                        initializeVimeoPlayer(it)
                        binding.vimeoPlayer.isVisible = true
                    }
                }
                "3" -> {
                    tvChannel.url?.let {
                        initializeDailyMotionPlayer(it)
                        binding.dailyMotionPlayer.isVisible = true
                    }
                }
                else -> {
                    tvChannel.url?.let {
                        // The extension check ignores case, so "live/feed.M3U8" goes to ExoPlayer
                        // while a URL ending in ".html" opens in the WebView.
                        if (it.endsWith(".mp4", true)
                            || it.endsWith(".m3u8", true)
                            || it.endsWith(".mkv", true)
                            || it.endsWith(".avi", true)
                        ) {
                            initializePlayer(it)
                            binding.exoPlayer.isVisible = true

                        } else {
                            initializeOtherPlayer(it)
                            binding.otherVideoPlayer.isVisible = true
                        }

                    }
                }
            }
            binding.btnReport.setOnClickListener {
                showReport(tvChannel.id.toString())
            }
            binding.btnShare.setOnClickListener {
                // Shares a link built from the channel id, using the shared share extension on the
                // context.
                requireContext().share("https://streaming.example/frontend/live-tv/${tvChannel.id}")
            }
        }
    }

    private fun isLovedHandle(videoId: String) {
        // A null cached list counts as not favorite; the flag is a captured var, so each click
        // flips the state sent on the next click.
        var isFavorite = mSharePrefarence.getFavoriteList()?.any { it == videoId } ?: false
        if (isFavorite) binding.btnLove.load(R.drawable.ic_love) else binding.btnLove.load(R.drawable.ic_love_empty)
        binding.btnLove.setOnClickListener {
            Log.d(TAG, "isLovedHandle: Clicked To Favorite ${!isFavorite}")
            if (mSharePrefarence.isLogin()) {
                // Sends the new desired state (the inverse of the current flag); the icon is only
                // updated later by the addFavoriteVideoResponse observer.
                viewModel.addFavoriteVideo(videoId, !isFavorite)
                // The local flag flips as soon as the request is sent, without waiting for the
                // server's answer.
                isFavorite = !isFavorite
            } else requireContext().toast("Please login to add to favorite")
        }
    }

    /**
     * Builds a fresh dialog each time it is called; the typed text is sent with the given id
     * through viewModel.report.
     */
    private fun showReport(videoId: String) {
        val popUpReportBinding = PopupReportBinding.inflate(layoutInflater)
        val alert = Dialog(requireContext())
        alert.setContentView(popUpReportBinding.root)
        popUpReportBinding.btnCancel.setOnClickListener {
            alert.dismiss()
        }
        popUpReportBinding.btnReport.setOnClickListener {
            // Empty input keeps the dialog open and shows an inline error; any non-empty text,
            // even spaces, is sent and the dialog closes.
            if (popUpReportBinding.reportEt.length() > 0) {
                viewModel.report(videoId, popUpReportBinding.reportEt.text.toString())
                alert.dismiss()
            } else {
                popUpReportBinding.reportEt.error = "Write Something First"
            }
        }
        alert.show()
    }

    private fun handleResponse() {
        // The request is fired before observing; the rest of this method only registers observers
        // for requests made later by user actions.
        viewModel.videoShow(args.id)
        viewModel.videoShowResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireView().snackbar(it)
                        Log.d(TAG, "handleResponse1: $it")
                    }
                }
                is Resource.Loading -> {
                    // Every observer here shares the single CustomProgress indicator: Loading
                    // shows it, and Error and Success both dismiss it.
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let { controlUi(it) }
                }
            }
        }

        viewModel.reportResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireView().snackbar(it)
                        Log.d(TAG, "handleResponse2: $it")
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // A success with a null message shows an empty toast.
                    response.data?.let { requireContext().toast(it.message ?: "") }
                }
            }
        }
        viewModel.commentResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireView().snackbar(it)
                        Log.d(TAG, "handleResponse3: $it")
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        binding.commentEt.text.clear()
                        requireContext().toast("${it.message}")
                        // After a successful comment the screen is reopened for the same id, so
                        // the detail request runs again and the list includes the new comment.
                        findNavController().navigate(VideoShowFragmentDirections.actionVideoShowFragmentSelf(id = args.id))
                    }
                }
            }
        }

        viewModel.addFavoriteVideoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireView().snackbar(it)
                        Log.d(TAG, "handleResponse3: $it")
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let {
                        requireContext().toast(it.message ?: "")
                        // The icon is chosen by an exact match on the server message: only that
                        // text gives the filled heart, and any other message shows the empty one.
                        if (it.message == "Add your favorite list")
                            binding.btnLove.load(R.drawable.ic_love)
                        else
                            binding.btnLove.load(R.drawable.ic_love_empty)
                        // Refreshes the full favorite list from the server; its observer below
                        // rewrites the cached ids that isLovedHandle reads.
                        viewModel.favoriteVideo()
                    }
                }
            }
        }
        viewModel.favoriteVideoResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireView().snackbar(it)
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // Ids are stored as strings so they compare directly with the videoId strings
                    // in isLovedHandle; entries with a null id are skipped.
                    response.data?.data?.let {
                        val favoriteVideoList = ArrayList<String>()
                        it.forEach { video ->
                            video.id?.let { videoId -> favoriteVideoList.add(videoId.toString()) }
                        }
                        mSharePrefarence.saveFavoriteList(favoriteVideoList)
                    }
                }
            }
        }
        viewModel.seasonWiseEpisodeResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let {
                        requireContext().toast(it)
                    }
                }
                is Resource.Loading -> {
                    CustomProgress.show()
                }
                is Resource.Success -> {
                    CustomProgress.dismiss()
                    // Fills the episode row for whichever season the dropdown last requested.
                    response.data?.episode?.let { setEpisode(it) }
                }
            }
        }
    }

    /**
     * Each section is filled only when its field is present; a missing field leaves that part of
     * the layout as inflated.
     */
    private fun controlUi(responseVideoShow: ResponseVideoShow) {

        responseVideoShow.youMay?.let { setYouLike(it) }
        responseVideoShow.comments?.let { setComment(it) }
        // An empty cast list hides both the header and the list but still attaches an empty
        // adapter.
        responseVideoShow.celebrity?.let { celebrity ->
            binding.castText.isVisible = celebrity.isNotEmpty()
            binding.recyclerCast.isVisible = celebrity.isNotEmpty()
            setCast(celebrity)
        }
        responseVideoShow.video?.let { video ->

            binding.details.text =
                "${video.category?.name ?: ""} ${if (video.genres != null) " | ${video.genres}" else ""} ${if (video.countrys != null) "| ${video.countrys}" else ""}"
            binding.title.text = video.title
            binding.description.text = video.description
            binding.director.text = "Director: ${video.director ?: ""}"
            binding.director.isVisible = video.director != null
            binding.imdbImage.isVisible = video.tmdbRating != null
            binding.imdbText.isVisible = video.tmdbRating != null
            binding.separator.isVisible = video.tmdbRating != null
            binding.imdbText.text = "%.01f".format((video.tmdbRating ?: "").ifEmpty { "0.0" }.toDouble())
            binding.time.text = "${video.duration} Minutes"
            binding.btnShare.setOnClickListener {
                requireContext().share("https://streaming.example/frontend/videoshow/${video.id}")
            }
            binding.btnWatchTrailer.isVisible = video.trailer != null

            // Reopens this screen with the trailer argument set, so onViewCreated takes the
            // trailer-only path.
            binding.btnWatchTrailer.setOnClickListener {
                findNavController().navigate(
                    VideoShowFragmentDirections.actionVideoShowFragmentSelf(
                        args.id,
                        null,
                        video.trailer
                    )
                )
            }
            binding.btnReport.setOnClickListener {
                showReport(video.id.toString())
            }
            binding.btnComment.setOnClickListener {
                // Empty input is silently ignored; the result comes back through the
                // commentResponse observer.
                if (binding.commentEt.length() > 0) viewModel.comment(video.id.toString(), binding.commentEt.text.toString())
            }
            isLovedHandle(video.id.toString())
            // A null isSeries counts as "off" (normal video); any value other than "on" or "off"
            // uses the TV layout.
            when (video.isSeries ?: "off") {
                "on" -> showForSeries()
                "off" -> showForNormal()
                else -> showForTv()
            }
            // A null type counts as free, so only an explicit "premium" can lock the video.
            val isPremium = (video.type ?: "free") == "premium"
            Log.d(TAG, "HANDLE_PREMIUM: \n\n\n\n$video")

            Log.d(TAG, "HANDLE_PREMIUM ${video.type} ${video.id} ${isPremium} ${mSharePrefarence.isPremium()}")
            // A premium video for a user without premium shows the premium layout and hides the
            // player area, and no player is initialized.
            if (isPremium && !mSharePrefarence.isPremium()) {
                Log.d(TAG, "HANDLE_PREMIUM 1 ${isPremium} ${mSharePrefarence.isPremium()}")
                binding.layoutPremium.visibility = View.VISIBLE
                binding.videoView.visibility = View.GONE
            } else {
                Log.d(TAG, "HANDLE_PREMIUM 2 ${isPremium} ${mSharePrefarence.isPremium()}")
                binding.layoutPremium.visibility = View.GONE
                binding.videoView.visibility = View.VISIBLE

                when (video.videoType) {
                    "1" -> video.url?.let {
                        initializeYoutubePlayer(it)
                        binding.youtubePlayer.isVisible = true
                    }
                    "4" -> video.video?.let {
                        // The ExoPlayer source is imageUrl directly followed by the video value,
                        // with no separator inserted between them.
                        initializePlayer(video.imageUrl + it)
                        binding.exoPlayer.isVisible = true
                    }
                    "2" -> video.url?.let {
                        initializeVimeoPlayer(it)
                        binding.vimeoPlayer.isVisible = true
                    }
                    "3" -> video.url?.let {
                        initializeDailyMotionPlayer(it)
                        binding.dailyMotionPlayer.isVisible = true
                    }
                    else -> {
                        video.url?.let {
                            // Same extension rule as the TV path: known media extensions, in any
                            // case, use ExoPlayer; everything else loads in the WebView.
                            if (it.endsWith(".mp4", true)
                                || it.endsWith(".m3u8", true)
                                || it.endsWith(".mkv", true)
                                || it.endsWith(".avi", true)
                            ) {
                                initializePlayer(it)
                                binding.exoPlayer.isVisible = true

                            } else {
                                initializeOtherPlayer(it)
                                binding.otherVideoPlayer.isVisible = true
                            }

                        }
                    }
                }
            }
            // A null setting counts as "on"; only "off" hides the comment views, so comments stay
            // visible by default.
            if ((video.commentOnOff ?: "on") == "off") {
                binding.layoutComment.visibility = View.GONE
                binding.commentEt.visibility = View.GONE
                binding.commentsCount.visibility = View.GONE
                binding.btnComment.visibility = View.GONE
                binding.btnCommentsHide.visibility = View.GONE
            }
            // seasonId falls back to 0, which matches a season only if one really has id 0.
            responseVideoShow.season?.let { seasons ->
                setSeasonDropDown(seasons, video.seasonId ?: 0)
            }
        }
    }

    private fun setSeasonDropDown(season: List<ResponseVideoShow.Season>, currentSeasonId: Int) {
        // Loads episodes for the current season right away, before the user touches the dropdown.
        viewModel.seasonWiseEpisode(currentSeasonId.toString())
        // When no season has the current id, selectedSeason is null and the dropdown shows no
        // text.
        val selectedSeason = season.firstOrNull { it.id == currentSeasonId }
        // ArrayAdapter shows each Season through its toString.
        val seasonAdapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, season)
        binding.seasonDropdown.apply {
            setText(selectedSeason?.name)
            binding.seasonDropdown.setAdapter(seasonAdapter)
            // The position indexes the same list given to the adapter, so the tapped row maps
            // straight to its season id.
            binding.seasonDropdown.setOnItemClickListener { _, _, position, _ ->
                viewModel.seasonWiseEpisode(season[position].id.toString())
            }
        }
    }

    private fun hideComment() {
        // Local var captured by the click lambda, so the hidden state lives as long as the
        // listener rather than in a field.
        var commentsBtnClicked = false
        binding.btnCommentsHide.setOnClickListener {
            commentsBtnClicked = !commentsBtnClicked
            binding.recyclerComments.isGone = commentsBtnClicked
            if (commentsBtnClicked)
                binding.btnCommentsHide.text = "Show Comment"
            else
                binding.btnCommentsHide.text = "Hide Comment"
        }
    }

    private fun setCast(castList: List<ResponseVideoShow.Celebrity>) {
        binding.castText.isVisible = castList.isNotEmpty()
        AdapterCast(castList).apply {
            binding.recyclerCast.layoutManager = LinearLayoutManager(binding.recyclerCast.context, RecyclerView.HORIZONTAL, false)
            binding.recyclerCast.adapter = this
            // Counts the click before navigating to the explore details screen with the celebrity
            // id and a title built from the name.
            onClick = { id, name ->
                mSharePrefarence.clickCount()
                findNavController().navigate(VideoShowFragmentDirections.actionVideoShowFragmentToExploreDetailsFragment(2, id, "Celebrities - $name"))
            }
        }
    }

    private fun setEpisode(list: List<VideoData>) {
        // Used both for the first episode load and for every season change; each call replaces the
        // adapter and the layout manager.
        AdapterMovieSuggation(requireActivity(), list).apply {
            binding.recyclerEpisode.layoutManager = LinearLayoutManager(binding.recyclerEpisode.context, RecyclerView.HORIZONTAL, false)
            binding.recyclerEpisode.adapter = this
            onClick = {
                mSharePrefarence.clickCount()
                findNavController().navigate(VideoShowFragmentDirections.actionVideoShowFragmentSelf(it))
            }
        }
    }

    private fun setYouLike(youMay: List<VideoData>) {
        // Same adapter class as setEpisode, but built with the extra false argument.
        AdapterMovieSuggation(requireActivity(), youMay, false).apply {
            binding.recyclerYouMayAlsoLike.layoutManager = LinearLayoutManager(binding.recyclerYouMayAlsoLike.context, RecyclerView.HORIZONTAL, false)
            binding.recyclerYouMayAlsoLike.adapter = this
            onClick = {
                mSharePrefarence.clickCount()
                findNavController().navigate(VideoShowFragmentDirections.actionVideoShowFragmentSelf(it))
            }
        }
    }

    private fun setComment(comment: List<ResponseVideoShow.Comment>) {
        // Uses the raw list size, so 3 comments read "3 Comment".
        binding.commentsCount.text = "${comment.size} Comment"
        AdapterComments(comment).apply {
            binding.recyclerComments.layoutManager = LinearLayoutManager(binding.recyclerComments.context)
            binding.recyclerComments.adapter = this
        }
    }

    /**
     * Hides every section tied to a video (rating, cast, seasons, suggestions, comments, favorite,
     * ads) and shows only the TV channel list.
     */
    private fun showForTv() {
        binding.layoutRating.visibility = View.GONE
        binding.description.visibility = View.GONE
        binding.castText.visibility = View.GONE
        binding.recyclerCast.visibility = View.GONE

        binding.seasonLayout.visibility = View.GONE
        binding.layoutEpisodes.visibility = View.GONE
        binding.recyclerEpisode.visibility = View.GONE

        binding.layoutYouMayMovie.visibility = View.GONE
        binding.recyclerYouMayAlsoLike.visibility = View.GONE

        binding.layoutComment.visibility = View.GONE
        binding.layoutTvYouMayLike.visibility = View.VISIBLE
        binding.btnLove.visibility = View.GONE
        binding.addContainer.visibility = View.GONE
    }

    /**
     * Leaves only the player area and the YouTube view visible; the trailer path also hides the ad
     * container after this runs.
     */
    private fun showForTrailer() {
        binding.videoView.visibility = View.VISIBLE
        binding.youtubePlayer.visibility = View.VISIBLE
        binding.layoutRating.visibility = View.GONE
        binding.description.visibility = View.GONE
        binding.castText.visibility = View.GONE
        binding.recyclerCast.visibility = View.GONE

        binding.seasonLayout.visibility = View.GONE
        binding.layoutEpisodes.visibility = View.GONE
        binding.recyclerEpisode.visibility = View.GONE

        binding.layoutYouMayMovie.visibility = View.GONE
        binding.recyclerYouMayAlsoLike.visibility = View.GONE

        binding.layoutComment.visibility = View.GONE
        binding.layoutTvYouMayLike.visibility = View.GONE
        binding.btnLove.visibility = View.GONE

        binding.btnShare.visibility = View.GONE
        binding.title.visibility = View.GONE
        binding.description.visibility = View.GONE
        binding.btnReport.visibility = View.GONE
        binding.btnShare.visibility = View.GONE

        binding.showArrow.visibility = View.GONE
        binding.showTitle.visibility = View.GONE
    }

    /**
     * Movies hide season and episode sections and the TV list, but keep cast, suggestions and
     * comments.
     */
    private fun showForNormal() {
        binding.seasonLayout.visibility = View.GONE
        binding.layoutEpisodes.visibility = View.GONE
        binding.recyclerEpisode.visibility = View.GONE

        binding.layoutTvYouMayLike.visibility = View.GONE
        binding.recyclerYouMayAlsoLikeTv.visibility = View.GONE
    }

    /**
     * Series keep the season and episode sections and hide only the TV channel list.
     */
    private fun showForSeries() {
        binding.layoutTvYouMayLike.visibility = View.GONE
        binding.recyclerYouMayAlsoLikeTv.visibility = View.GONE
    }

    private fun initializePlayer(url: String) {
        // Saves the normal height before any full-screen change so makeFullScreen(false) can
        // restore it.
        layoutHeight = binding.videoView.layoutParams.height
        // MediaPlayer is a shared object; its exoPlayer is created here and bound to this
        // fragment's view, and onPause and onStop pause and stop it.
        MediaPlayer.initialize(context)
        MediaPlayer.exoPlayer?.preparePlayer(binding.exoPlayer, false)
        MediaPlayer.exoPlayer?.setSource(requireContext(), url)
    }

    private fun initializeYoutubePlayer(url: String) {
        // The player view observes the view lifecycle so it can react to the view's lifecycle
        // changes.
        viewLifecycleOwner.lifecycle.addObserver(binding.youtubePlayer)

        val listener = object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Built only once the player is ready; it supplies the on-screen controls because
                // the options below turn off the built-in ones (controls 0).
                val defaultPlayerUiController =
                    DefaultPlayerUiController(binding.youtubePlayer, youTubePlayer)
                binding.youtubePlayer.setCustomPlayerUi(defaultPlayerUiController.rootView)

                val videoID = getYoutubeVideoId(url)
                // Starts playback at second 0 with the id cut from the end of the URL.
                youTubePlayer.loadVideo(videoID, 0f)
            }
        }

        // initialize is given both the listener and the options; the video is loaded only when
        // onReady fires.
        val options = IFramePlayerOptions.Builder().controls(0).build()
        binding.youtubePlayer.initialize(listener, options)

        layoutHeight = binding.youtubePlayer.layoutParams.height
    }

    private fun initializeOtherPlayer(url: String) {
        binding.btnScreenRotation.alpha = 0.9f
        val webSetting = binding.otherVideoPlayer.settings
        // JavaScript is turned on so that pages needing it can play in the WebView.
        webSetting.javaScriptEnabled = true
        binding.otherVideoPlayer.loadUrl(url)
        layoutHeight = binding.videoView.layoutParams.height
    }

    private fun initializeVimeoPlayer(url: String) {
        viewLifecycleOwner.lifecycle.addObserver(binding.vimeoPlayer)
        // The rotation button is hidden for Vimeo; full screen goes through the player's own
        // button and a separate activity instead.
        binding.btnScreenRotation.isGone = true
        // The container is sized to the Vimeo view so the layout fits this player.
        binding.videoView.layoutParams.height = binding.vimeoPlayer.layoutParams.height
        layoutHeight = binding.vimeoPlayer.layoutParams.height
        binding.vimeoPlayer.initialize(getVimeoVideoId(url).toInt())
        binding.vimeoPlayer.setFullscreenClickListener {
            // The started activity returns the playback position and state, which onActivityResult
            // applies back to the inline player.
            startActivityForResult(VimeoPlayerActivity.createIntent(context, binding.vimeoPlayer), REQUEST_CODE)
        }
    }

    private fun initializeDailyMotionPlayer(url: String) {
        // Player parameters: the id cut from the URL, a highlight colour value and a flag for the
        // logo.
        val infoMap = mapOf(
            "video" to getDailyMotionVideoId(url),
            "ui-highlight" to "fff",
            "logo" to "false"
        )
        binding.dailyMotionPlayer.load(infoMap)
        binding.dailyMotionPlayer.setFullscreenButton(true)
        layoutHeight = binding.dailyMotionPlayer.layoutParams.height
    }

    override fun onPause() {
        // Every player is paused together with the ad helper whenever the fragment pauses.
        MediaPlayer.pausePlayer()
        ads.onPauseAd()
        binding.dailyMotionPlayer.pause()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        MediaPlayer.stopPlayer()
        // The Dailymotion player is destroyed on every stop, while onResume only resumes it.
        binding.dailyMotionPlayer.destroy()
    }

    override fun onResume() {
        // Resumes the ad helper and the Dailymotion view before calling the superclass.
        ads.onResumeAd()
        binding.dailyMotionPlayer.onResume()
        super.onResume()
    }

    // The video id is taken as the last 11 characters of the link
    private fun getYoutubeVideoId(youtubeLink: String): String {
        // For a 40-character link this returns the characters from index 29 to the end; links
        // shorter than 11 characters throw StringIndexOutOfBoundsException.
        return youtubeLink.substring(youtubeLink.length - 11)
    }

    // The video id is taken as the last 7 characters of the link
    private fun getDailyMotionVideoId(dailyMotionLink: String): String {
        // The same tail rule with 7 characters; for a 30-character link it keeps indexes 23 to 29.
        return dailyMotionLink.substring(dailyMotionLink.length - 7)
    }

    private fun getVimeoVideoId(vimeoLink: String): String {
        // Removes only that exact prefix; any other form of link is passed through whole.
        return vimeoLink.replace("https://vimeo.com/", "")
    }

    private fun handleAdSystem() {
        // The helper made for an earlier view is released before its replacement.
        if (::ads.isInitialized) ads.onDestroyAd()
        ads = Ads(requireContext())
        // The ad type comes from shared preferences; a null value leaves every ad view untouched,
        // while an unknown value hides the ad container.
        when (mSharePrefarence.adType()) {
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

            "startup" -> {
                // The "startup" branch shows its own banner view rather than filling addContainer.
                binding.startAppBanner.isVisible = true
                Log.d(TAG, "handleAdSystem: Ads StartApp/Startup")
                ads.startAppInit()
            }
            "custom" -> {
                Log.d(TAG, "handleAdSystem: Ads Facebook")
                // The "custom" branch fills customAdBanner and sets up no interstitial.
                ads.customBannerAds(binding.customAdBanner)
            }
            null -> {}
            else -> binding.addContainer.isGone = true
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only portrait and landscape are handled; any other orientation leaves isPortrait and the
        // layout as they are.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                makeFullScreen(false)
                isPortrait = true
                // The icon reflects the action the rotation button will take next.
                binding.btnScreenRotation.load(R.drawable.ic_fullscreen)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                makeFullScreen(true)
                isPortrait = false
                binding.btnScreenRotation.load(R.drawable.ic_fullscreen_exit)
            }
        }
    }

    private fun makeFullScreen(isFullscreen: Boolean) {
        // Every overlay control is hidden in full screen and shown again when it ends, including
        // the back button.
        binding.linearLayout4.isVisible = !isFullscreen
        binding.btnShare.isVisible = !isFullscreen
        binding.btnReport.isVisible = !isFullscreen
        binding.layoutRating.isVisible = !isFullscreen
        binding.title.isVisible = !isFullscreen
        binding.btnLove.isVisible = !isFullscreen
        binding.btnBack.isVisible = !isFullscreen
        if (isFullscreen) {
            // Uses the display height from the window manager; leaving full screen restores
            // layoutHeight, which stays 0 if no player initializer ran.
            binding.videoView.layoutParams.height = requireActivity().windowManager.defaultDisplay.height
            // The YouTube and Dailymotion calls run in both states, whichever player is actually
            // showing.
            binding.youtubePlayer.enterFullScreen()
            binding.dailyMotionPlayer.setFullscreenButton(true)
        } else {
            binding.videoView.layoutParams.height = layoutHeight
            binding.youtubePlayer.exitFullScreen()
            binding.dailyMotionPlayer.setFullscreenButton(false)
        }
        // The activity's bottom navigation is looked up by id; the safe call skips it if the view
        // is not found.
        requireActivity().findViewById<View>(R.id.bottomNavigationView)?.isVisible = !isFullscreen
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the view tree is not held past the view's lifetime; the binding
        // getter throws after this.
        _binding = null
    }

    override fun onDestroy() {
        // Ads are destroyed with the fragment rather than the view, and handleAdSystem also
        // destroys the previous helper before creating a new one.
        ads.onDestroyAd()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the Vimeo full-screen activity started in initializeVimeoPlayer are
        // handled; any other request or a non-OK result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // A missing position extra falls back to 0, so playback seeks to the start.
            val videoPlayAtInMils: Float = data!!.getFloatExtra("RESULT_STATE_VIDEO_PLAY_AT", 0f)
            binding.vimeoPlayer.seekTo(videoPlayAtInMils)
            val stringState: String = data.getStringExtra(VimeoPlayerActivity.RESULT_STATE_PLAYER_STATE)!!
            // valueOf throws if the returned string is not a PlayerState name.
            val playerState = PlayerState.valueOf(stringState)

            // Only paused and playing are mirrored to the inline player; other states leave it as
            // it is.
            when (playerState) {
                PlayerState.PAUSED -> binding.vimeoPlayer.pause()
                PlayerState.PLAYING -> binding.vimeoPlayer.play()
                else -> {}
            }
        }
    }

    companion object {
        private const val TAG = "VideoShowFragment"
        /**
         * Shared by the launch in initializeVimeoPlayer and the check in onActivityResult, so both
         * must see the same value.
         */
        var REQUEST_CODE = 1234
    }
}
