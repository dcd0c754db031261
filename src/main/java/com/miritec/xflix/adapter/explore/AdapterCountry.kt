/*
 * Shows countries as rows with a title and an image that Coil loads from imageUrl. A tap passes
 * the item's id as a string and its name to onClick. The adapter keeps the list it was given and
 * never replaces it.
 */
package com.miritec.xflix.adapter.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.data.response.ResponseCountry
import com.miritec.xflix.databinding.ItemCountryBinding

class AdapterCountry(private val list: List<ResponseCountry.Data?>) :
    RecyclerView.Adapter<AdapterCountry.CountryViewHolder>() {

    /**
     * Called with (id, name). Leaving it null makes taps do nothing.
     */
    var onClick: ((String, String) -> Unit)? = null

    class CountryViewHolder(val binding: ItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val viewBinding = ItemCountryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CountryViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            // The name fills the title view. A null entry in the list throws here when its row is
            // bound.
            title.text = item!!.name

            imageView.load(item.imageUrl)

            holder.itemView.setOnClickListener {
                // A null id or name throws only when the row is tapped. An id of 7 reaches the
                // callback as "7".
                this@AdapterCountry.onClick?.invoke(item!!.id!!.toString(), item.name!!)
            }

        }
    }

    override fun getItemCount() = list.size

}
