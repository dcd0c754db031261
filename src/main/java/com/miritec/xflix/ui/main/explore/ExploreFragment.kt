/*
 * Shows five horizontal rows (celebrities, countries, genres, years and TV channels) whose data
 * comes from a view model built on an explore repository, and drives an ad helper chosen by a
 * stored ad type. Each time a view is created, the fragment starts all five requests, then
 * observes the five matching responses against the view's lifecycle. Each successful response
 * rebuilds its row's adapter. Taps on the first four rows go to one details screen with a per-row
 * code, while TV channel taps open the video screen. The Ads instance is created per view but
 * paused, resumed and finally destroyed through the fragment's own lifecycle callbacks.
 */
package com.miritec.xflix.ui.main.explore

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.miritec.xflix.adapter.explore.AdapterCalender
import com.miritec.xflix.adapter.explore.AdapterCelebrities
import com.miritec.xflix.adapter.explore.AdapterCountry
import com.miritec.xflix.adapter.explore.AdapterGenres
import com.miritec.xflix.adapter.explore.AdapterTvChannels
import com.miritec.xflix.data.factory.ExploreFactory
import com.miritec.xflix.data.repository.ExploreRepository
import com.miritec.xflix.data.response.ResponseCelebrity
import com.miritec.xflix.data.response.ResponseCountry
import com.miritec.xflix.data.response.ResponseGenre
import com.miritec.xflix.data.response.ResponseYear
import com.miritec.xflix.data.response.TvChannel
import com.miritec.xflix.databinding.FragmentExploreBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.Ads
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExploreFragment:Fragment() {
    /**
     * Backing field for the view binding; set in onCreateView and cleared in onDestroyView so the
     * fragment keeps no reference to a destroyed view tree.
     */
    private var _binding: FragmentExploreBinding?=null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window this throws.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily on first access in handleResponse, when requireContext is valid; scoped to
     * the fragment, so it outlives view recreation.
     */
    private val viewModel:ExploreViewModel by viewModels {
        ExploreFactory(
            ExploreRepository(requireContext()))
    }

    lateinit var ads: Ads

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding=FragmentExploreBinding.inflate(inflater,container,false)
        // Ads is created before onViewCreated, where handleAdSystem needs it. The lifecycle
        // callbacks below also assume it was initialised.
        // The helper made for an earlier view is released before its replacement.
        if (::ads.isInitialized) ads.onDestroyAd()
        ads = Ads(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls touch binding views, so they must run after onCreateView and before
        // onDestroyView.
        handleAdSystem()
        handleResponse()
        binding.backbtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun handleResponse() {
        // All five requests are issued again on every view creation, including a return from the
        // details screen, so each row is reloaded rather than restored.
        viewModel.celebrity()
        viewModel.country()
        viewModel.genre()
        viewModel.years()
        viewModel.tvChannel()

        // Every response observer follows the same rule: Success with a non-null nested list
        // rebuilds the row, Error with a message shows a snackbar, and any other state does
        // nothing.
        viewModel.celebrityResponse.observe(viewLifecycleOwner){
            when(it){
                is Resource.Success->{
                    // A null wrapper or a null inner list leaves the row empty with no message
                    // shown.
                    it.data?.data?.let { list ->
                        setCelebrities(list)
                    }
                }
                is Resource.Error->{
                    // Observers bound to viewLifecycleOwner only fire while the view exists, so
                    // requireView has a view to return here.
                    it.message?.let { message->
                        requireView().snackbar(message)
                    }
                }
                else->{

                }
            }
        }
        viewModel.countryResponse.observe(viewLifecycleOwner){
            when(it){
                is Resource.Success->{
                    it.data?.data?.let { list ->
                        setCountry(list)
                    }
                }
                is Resource.Error->{
                    it.message?.let { message->
                        requireView().snackbar(message)
                    }
                }
                else->{

                }
            }
        }
        viewModel.genreResponse.observe(viewLifecycleOwner){
            when(it){
                is Resource.Success->{
                    it.data?.data?.let { list ->
                        setGenres(list)
                    }
                }
                is Resource.Error->{
                    it.message?.let { message->
                        requireView().snackbar(message)
                    }
                }
                else->{

                }
            }
        }
        viewModel.yearsResponse.observe(viewLifecycleOwner){
            when(it){
                is Resource.Success->{
                    it.data?.data?.let { list ->
                        setCalender(list)
                    }
                }
                is Resource.Error->{
                    it.message?.let { message->
                        requireView().snackbar(message)
                    }
                }
                else->{

                }
            }
        }
        viewModel.tvChannelResponse.observe(viewLifecycleOwner){
            when(it){
                is Resource.Success->{
                    it.data?.data?.let { list ->
                        setTvChannels(list)
                    }
                }
                is Resource.Error->{
                    it.message?.let { message->
                        requireView().snackbar(message)
                    }
                }
                else->{

                }
            }
        }
    }

    /**
     * Each Success builds a new adapter and layout manager, replacing whatever the row showed
     * before.
     */
    private fun setCountry(list: List<ResponseCountry.Data>) {
        val adapter= AdapterCountry(list)
        binding.recyclerCountry.layoutManager=
        LinearLayoutManager(binding.recyclerCountry.context, LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerCountry.adapter=adapter
        // The first argument is the row's code: 0 here, 1 for years, 2 for celebrities, 3 for
        // genres. The title gets a prefix, so a country titled Japan opens as "Country - Japan".
        adapter.onClick = { id, title->
            mSharePrefarence.clickCount()
            findNavController().navigate(ExploreFragmentDirections.actionExploreFragmentToExploreDetailsFragment(0,id, "Country - ${title}"))
        }
    }
    private fun setCalender(list: List<ResponseYear.Data>) {
        val adapter= AdapterCalender(list)
        binding.recyclerYear.layoutManager=
            LinearLayoutManager(binding.recyclerYear.context, LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerYear.adapter=adapter
        // The year adapter supplies a single value that serves both as the id and the title; a tap
        // on 2020 navigates with id 2020 and the title "Year - 2020".
        adapter.onClick = { it->
            mSharePrefarence.clickCount()
            findNavController().navigate(ExploreFragmentDirections.actionExploreFragmentToExploreDetailsFragment(1,it,"Year - $it"))
        }
    }
    private fun setCelebrities(list: List<ResponseCelebrity.Data>) {
        val adapter= AdapterCelebrities(list)
        binding.recyclerCelebrities.layoutManager=
            LinearLayoutManager(binding.recyclerCelebrities.context, LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerCelebrities.adapter=adapter
        adapter.onClick = { id, title->
            mSharePrefarence.clickCount()
            findNavController().navigate(ExploreFragmentDirections.actionExploreFragmentToExploreDetailsFragment(2,id, "Celebrities - ${title}"))
        }
    }
    private fun setGenres(list: List<ResponseGenre.Data>) {
        val adapter= AdapterGenres(list)
        binding.recyclerGenres.layoutManager=
            LinearLayoutManager(binding.recyclerGenres.context, LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerGenres.adapter=adapter
        adapter.onClick = { id, title->
            mSharePrefarence.clickCount()
            findNavController().navigate(ExploreFragmentDirections.actionExploreFragmentToExploreDetailsFragment(3,id, "Genres - ${title}"))
        }
    }
    private fun setTvChannels(list: List<TvChannel>) {
        val adapter= AdapterTvChannels(list)
        binding.recyclerTVChannels.layoutManager=
            LinearLayoutManager(binding.recyclerTVChannels.context, LinearLayoutManager.HORIZONTAL,false)
        binding.recyclerTVChannels.adapter=adapter
        // Unlike the other rows, a channel tap does not call clickCount and goes straight to the
        // video screen with the fixed first argument "-0".
        adapter.onClick = { it->

            findNavController().navigate(ExploreFragmentDirections.actionExploreFragmentToVideoShowFragment("-0",it))
        }
    }

    /**
     * Branches on the stored ad type string. Each known type sets up its own banner and, where
     * called, an interstitial.
     */
    private fun handleAdSystem() {
        when(mSharePrefarence.adType()){
            "facebook"->{
                Log.d(TAG, "handleAdSystem: Ads Facebook")
                // The banner is placed in addContainer before the interstitial is set up.
                ads.facebookBannerAdInit(binding.addContainer)
                ads.facebookInterstitialAd()
            }
            "google"->{
                Log.d(TAG, "handleAdSystem: Ads Google")
                ads.googleBannerAdInit(binding.addContainer)
                ads.googleInterstitialInit()
            }
            "startup"-> {
                // The StartApp banner view is made visible before the helper is initialised.
                binding.startAppBanner.visibility=View.VISIBLE
                Log.d(TAG, "handleAdSystem: Ads StartApp/Startup")
                ads.startAppInit()
            }
            "custom"->{
                Log.d(TAG, "handleAdSystem: Ads Facebook")
                ads.customBannerAds(binding.customAdBanner)
            }
            // With no stored type, no ad setup runs and the containers keep their layout
            // visibility.
            null->{

            }
            else->{
                // An unrecognised type hides addContainer, which the null case leaves visible.
                binding.addContainer.visibility=View.GONE
            }
        }
         viewLifecycleOwner.lifecycleScope.launch {
            // Runs five seconds after the view is set up, whatever ad type is configured,
            // including null and unknown types. The coroutine is bound to the view's lifecycle,
            // so it is cancelled when the view is destroyed and starts again with the next one.
            delay(5000)
            withContext(Dispatchers.Main){
                ads.showCustomInterstitialAds()
            }
        }
    }

    override fun onResume() {
        // The helper is resumed before the superclass call, and in onPause it is paused before the
        // superclass call.
        ads.onResumeAd()
        super.onResume()
    }

    override fun onPause() {
        ads.onPauseAd()
        super.onPause()
    }

    override fun onDestroyView() {
        // Only the binding is dropped here; the ad helper survives until the next onCreateView or
        // onDestroy.
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // Releases the helper made for the last view when the fragment itself is destroyed.
        ads.onDestroyAd()
        super.onDestroy()
    }

    companion object{
        /**
         * Tag for the Log.d calls in handleAdSystem.
         */
        private const val TAG="ExploreFragment"
    }

}
