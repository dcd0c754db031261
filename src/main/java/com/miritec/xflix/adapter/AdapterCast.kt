/*
 * Binds a fixed list of cast members into rows, each showing a name and an image loaded with Coil
 * from the item's URL, and reports a tapped row to the owner through onClick as the member's id
 * converted to a string plus its name.
 */
package com.miritec.xflix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.data.response.ResponseVideoShow
import com.miritec.xflix.databinding.ItemCastBinding

class AdapterCast(private val list: List<ResponseVideoShow.Celebrity>) : RecyclerView.Adapter<AdapterCast.CastViewHolder>() {

    class CastViewHolder(val binding: ItemCastBinding) : RecyclerView.ViewHolder(binding.root)

    var onClick: ((String, String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CastViewHolder {
        return CastViewHolder(ItemCastBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: CastViewHolder, position: Int) = with(holder.binding) {
        val item = list[position]
        name.text = item.name
        imageView.load(item.imageUrl)

        // The listener captures the item for this position, so after recycling it reports the item
        // the holder was last bound to.
        holder.itemView.setOnClickListener {
            onClick?.invoke(item.id!!.toString(), item.name!!)
        }
    }

    override fun getItemCount() = list.size
}
