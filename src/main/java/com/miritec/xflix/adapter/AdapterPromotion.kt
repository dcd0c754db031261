/*
 * Shows promotion banners as images loaded with Coil and routes taps by banner type. Image banners
 * open their url through an ACTION_VIEW intent, video banners pass their video id to onClick, and
 * any other type ignores the tap.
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
import com.miritec.xflix.databinding.ItemPromotionBinding

class AdapterPromotion(
    private val list: List<ResponseBanner.Data>
) : RecyclerView.Adapter<AdapterPromotion.PromotionViewHolder>() {

    class PromotionViewHolder(val binding: ItemPromotionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the video id as a string for video banners; when it is unset, video taps are
     * dropped.
     */
    var onClick: ((String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionViewHolder {
        val binding = ItemPromotionBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return PromotionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PromotionViewHolder, position: Int) {
        val item = list[position]
        holder.binding.image.load(item.imageUrl)

        // The listener captures this position's item and is replaced on every bind, so a recycled
        // row never acts on an earlier banner.
        holder.itemView.setOnClickListener {
            if (item.bannerType == "image") {
                try {
                    holder.itemView.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(item.url)
                        )
                    )
                } catch (e: Exception) {
                    // Any failure to start the intent, such as no app handling the url, is only
                    // logged, and the tap then has no effect.
                    Log.d("TAG", "onBindViewHolder: ${e.message}")
                }
            } else if (item.bannerType == "video") {
                onClick?.let {
                    it(item.videoId.toString())
                }
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
