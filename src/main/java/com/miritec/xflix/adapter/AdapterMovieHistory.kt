/*
 * Binds watch-history VideoData items to RecyclerView rows showing title, genre, rating and a
 * vertical thumbnail. A row tap hands the item id to onClick. The menu button hands the id plus
 * the pressed view to onClickRemove, so the caller knows which view was tapped. The adapter never
 * changes its list itself; any removal happens outside this adapter.
 */
package com.miritec.xflix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.R
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.ItemMovieHistoryBinding

    class AdapterMovieHistory(private val list:List<VideoData>):RecyclerView.Adapter<AdapterMovieHistory.MovieHistoryViewHolder>(){
        var onClick: ((String) -> Unit)?=null
        var onClickRemove: ((String,View) -> Unit)?=null
        class MovieHistoryViewHolder(val binding: ItemMovieHistoryBinding):RecyclerView.ViewHolder(binding.root)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterMovieHistory.MovieHistoryViewHolder {
            val binding= ItemMovieHistoryBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            return MovieHistoryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MovieHistoryViewHolder, position: Int) {
            val item = list[position]
            val rating = if (!item.tmdbRating.isNullOrEmpty()) item.tmdbRating else "0.0"

            holder.binding.apply {
                title.text = item.title
                // The genre line is hidden only for a null genre; an empty string keeps it visible
                // but blank.
                genre.visibility = if (item.genres != null) View.VISIBLE else View.GONE
                genre.text = item.genres

                // Use %.01f for Java String.format string
                ratingtxt.text = String.format("%.01f", rating.toDouble())

                // Coil image loading
                image.load("${item.imageUrl}thumbnail/${item.thumbnailVertical}") {
                    placeholder(R.drawable.loading)
                    error(R.drawable.loading)
                }

                // Visibility logic
                layoutRating.visibility = if (item.tmdbRating != null) View.VISIBLE else View.GONE
                btnMenu.setOnClickListener {
                    // The lambda's view argument is the menu button itself, passed on with the id.
                    onClickRemove?.invoke(item.id.toString(),it)
                }
            }

            holder.itemView.setOnClickListener {
                onClick?.invoke(item.id.toString())
            }

        }

        override fun getItemCount(): Int =list.count()

    }
