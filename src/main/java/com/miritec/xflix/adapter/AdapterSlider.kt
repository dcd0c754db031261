/*
 * Backs a banner slider with the same tap routing as the promotion list. Each page loads its image
 * with Coil, image banners open their url through a view intent, and video banners report their
 * video id through onClick.
 */
package com.miritec.xflix.adapter

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.data.response.ResponseBanner
import com.miritec.xflix.databinding.ItemSliderBinding

class AdapterSlider(
    private val list: List<ResponseBanner.Data>,
) : RecyclerView.Adapter<AdapterSlider.SliderViewHolder>() {

    class SliderViewHolder(val binding: ItemSliderBinding) : RecyclerView.ViewHolder(binding.root)

    var onClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderViewHolder {
        // Inflating against the parent without attaching it lets the parent's layout params apply
        // to the item view.
        val binding = ItemSliderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return SliderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SliderViewHolder, position: Int) {
        val item = list[position]
        holder.binding.image.load(item.imageUrl)

        holder.itemView.setOnClickListener {
            if (item.bannerType == "image") {
                try {
                    // Launch errors are caught below and logged, so a url that cannot be opened
                    // leaves the user on the current screen.
                    holder.itemView.context.startActivity(Intent(Intent.ACTION_VIEW,Uri.parse(item.url)))
                }catch (e: Exception){
                    Log.d("TAG", "onBindViewHolder: ${e.message}")
                }
            }else if (item.bannerType == "video"){
                onClick?.let {
                    it(item.videoId.toString())
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
