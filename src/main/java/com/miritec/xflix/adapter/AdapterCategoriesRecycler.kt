/*
 * Shows each category as a titled row holding a horizontal list of its videos built by
 * AdapterMovie, configured by the settings entry whose name matches the category. Taps on a video,
 * on its favourite control and on the view-all button travel up through this adapter's three
 * callbacks. setUi receives those callbacks as values when a row is bound, so a callback assigned
 * afterwards reaches a row only once that row is bound again.
 */
package com.miritec.xflix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miritec.xflix.data.response.homeContent.CategoryVideo
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.data.response.homeContent.VideoSetting
import com.miritec.xflix.databinding.ItemCategoriesRecyclerBinding

class AdapterCategoriesRecycler(private val list: List<CategoryVideo>, private val settings: List<VideoSetting>?) : RecyclerView.Adapter<AdapterCategoriesRecycler.CategoriesRecyclerViewHolder>() {

    class CategoriesRecyclerViewHolder(val binding: ItemCategoriesRecyclerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setUi(item: CategoryVideo, settings: List<VideoSetting>?, onClick: ((String) -> Unit)?, onClickFavorite: ((String) -> Unit)?, onClickViewAll: ((String, List<VideoData>) -> Unit)?): Unit = with(binding) {
            // The first settings entry with the same name wins, and with no match the defaults
            // further down apply.
            val setting = settings?.firstOrNull { it.name == item.name }

            titleCategories.text = item.name
            // The title and the view-all button are hidden when the category's video list is null
            // or empty.
            layoutTitle.isVisible = !item.videoData.isNullOrEmpty()
            btnViewAll.setOnClickListener {
                onClickViewAll?.invoke(item.name!!, item.videoData!!)
            }

            item.videoData?.let { videoData ->
                val adapterMovie = AdapterMovie(videoData, setting?.horizontalImage ?: "on", setting?.videoNumber?.toInt() ?: 0)
                recyclerCategoriesItem.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = adapterMovie
                }
                adapterMovie.onClick = { onClick?.invoke(it) }
                adapterMovie.onClickFavorite = { onClickFavorite?.invoke(it) }
            }
        }
    }

    var onClick: ((String) -> Unit)? = null
    var onClickFavorite: ((String) -> Unit)? = null
    var onClickViewAll: ((String, List<VideoData>) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesRecyclerViewHolder {
        return CategoriesRecyclerViewHolder(ItemCategoriesRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CategoriesRecyclerViewHolder, position: Int) = holder.setUi(list[position], settings, onClick, onClickFavorite, onClickViewAll)

    override fun getItemCount() = list.size
}
