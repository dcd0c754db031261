/*
 * Shows TV channels as image-only tiles, loading each channel's imageUrl, and hands the whole
 * tapped TvChannel to onClick instead of just an id.
 */
package com.miritec.xflix.adapter.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.data.response.TvChannel
import com.miritec.xflix.databinding.ItemTvChannleBinding

class AdapterTvChannels(private val list: List<TvChannel>): RecyclerView.Adapter<AdapterTvChannels.TvChannelsViewHolder>() {

    /**
     * Receives the full channel object, so the listener can read any of its fields without looking
     * it up again.
     */
    var onClick:((TvChannel)->Unit)? = null

    class TvChannelsViewHolder(val binding: ItemTvChannleBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TvChannelsViewHolder {
        return TvChannelsViewHolder(
            ItemTvChannleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: TvChannelsViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            // Only the image is bound; the item layout shows no channel name or other text.
            imageView.load(item.imageUrl)
        }
        holder.itemView.setOnClickListener {
            onClick?.invoke(item)
        }
    }
}
