/*
 * Shows celebrities as rows with a name and an image that Coil loads from imageUrl. A tap reports
 * the item's id, turned into a string, and its name through onClick. The adapter keeps the list it
 * was given and never replaces it.
 */
package com.miritec.xflix.adapter.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.data.response.ResponseCelebrity
import com.miritec.xflix.databinding.ItemCelebretiesBinding

class AdapterCelebrities(private val list: List<ResponseCelebrity.Data?>) :
    RecyclerView.Adapter<AdapterCelebrities.CelebritiesViewHolder>() {

    /**
     * Receives (id, name) in that order. While this is null, taps are ignored.
     */
    var onClick: ((String, String) -> Unit)? = null

    class CelebritiesViewHolder(val binding: ItemCelebretiesBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CelebritiesViewHolder {
        val viewBinding = ItemCelebretiesBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CelebritiesViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: CelebritiesViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            // A null entry in the list throws here as soon as its row is bound.
            name.text = item!!.name

            imageView.load(item.imageUrl)

            holder.itemView.setOnClickListener {
                // A null id or name throws only on tap, not at bind time. The id goes through
                // toString, so 42 is passed as "42".
                this@AdapterCelebrities.onClick?.invoke(item!!.id!!.toString(), item.name!!)
            }

        }
    }

    override fun getItemCount() = list.size

}
