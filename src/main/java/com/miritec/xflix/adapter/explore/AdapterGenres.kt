/*
 * Shows genres as name-and-image tiles and, on tap, passes the genre id as a string together with
 * its name to the onClick callback that the owner sets.
 */
package com.miritec.xflix.adapter.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.data.response.ResponseGenre
import com.miritec.xflix.databinding.ItemGenarBinding

class AdapterGenres(private val list: List<ResponseGenre.Data?>): RecyclerView.Adapter<AdapterGenres.GenresViewHolder>() {

    var onClick:((id:String,name:String)->Unit)? = null

    class GenresViewHolder(val binding: ItemGenarBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenresViewHolder {
        return GenresViewHolder(
            ItemGenarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GenresViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            // The list type allows null elements, but this bind assumes every element is non-null.
            name.setText(item!!.name)
            imageView.load(item.imageUrl)
        }
        holder.itemView.setOnClickListener {
            // At tap time, id and name must also be non-null.
            onClick?.invoke(item!!.id!!.toString(),item.name!!)
        }
    }
}
