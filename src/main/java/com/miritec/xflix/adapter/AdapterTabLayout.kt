/*
 * Feeds a ViewPager2 with one TabViewFragment per tab, creating each page from that tab's id. The
 * fragment manager and lifecycle passed in here host the created fragments.
 */
package com.miritec.xflix.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.miritec.xflix.data.model.TabModel
import com.miritec.xflix.ui.main.homeFragment.homeTabsFragments.TabViewFragment

class AdapterTabLayout(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabList: ArrayList<TabModel>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = tabList.size

    override fun createFragment(position: Int): Fragment = TabViewFragment.newInstance(tabList[position].id)
}
