package com.miritec.xflix.ui.main.homeFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.miritec.xflix.adapter.AdapterTabLayout
import com.miritec.xflix.data.factory.HomeFactory
import com.miritec.xflix.data.model.TabModel
import com.miritec.xflix.data.repository.HomeRepository
import com.miritec.xflix.databinding.FragmentHomeBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.snackbar

/**
 * The start of the main graph: one tab per category, each page a TabViewFragment. The first tab
 * is the whole home content (id 999, which TabViewFragment reads as "no category").
 */
class HomeFragment : Fragment() {

    /**
     * HOME_TAB_ID has to stay distinct from every category id, since both are used as tab ids in
     * the same list.
     */
    companion object {
        private const val TAG = "HomeFragment"
        const val HOME_TAB_ID = 999
    }

    private var _binding: FragmentHomeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; read outside that window, the !! throws.
     */
    private val binding get() = _binding!!

    private val viewModel: HomeViewModel by viewModels {
        // The factory runs on the first read of viewModel, which happens in onViewCreated, so
        // requireContext() has a context to return.
        HomeFactory(HomeRepository(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The home tab is shown at once; the category tabs follow it when they arrive.
        val tabList = arrayListOf(TabModel(HOME_TAB_ID, "Home"))
        // The child fragment manager and the view's lifecycle tie the tab pages to this view, not
        // to the fragment.
        val adapterTabLayout =
            AdapterTabLayout(childFragmentManager, viewLifecycleOwner.lifecycle, tabList)
        binding.viewPager.adapter = adapterTabLayout
        // The mediator reads tabList by position, so titles follow any change made to this same
        // list.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabList[position].title
        }.attach()

        handleResponse(tabList, adapterTabLayout)
    }

    private fun handleResponse(tabList: ArrayList<TabModel>, adapterTabLayout: AdapterTabLayout) {
        // A new request starts each time the view is created. The observer goes away with the
        // view.
        viewModel.category()
        viewModel.categoryResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Error -> {
                    // An error with no message shows nothing and logs nothing.
                    it.message?.let { message ->
                        requireView().snackbar(message)
                        Log.d(TAG, "handleResponse: $message")
                    }
                }

                // No progress dialog here: each tab page sets up CustomProgress again, so a
                // dialog shown from here could no longer be dismissed.
                is Resource.Loading -> {
                }

                is Resource.Success -> {
                    it.data?.data?.let { categories ->
                        // Everything after the home tab is replaced, so a repeated answer does not
                        // add the categories twice.
                        tabList.subList(1, tabList.size).clear()
                        categories.forEach { category ->
                            category.id?.let { id -> tabList.add(TabModel(id, category.name ?: "")) }
                        }
                        adapterTabLayout.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is not held after it is gone; binding throws from here until the next
        // onCreateView.
        _binding = null
    }
}
