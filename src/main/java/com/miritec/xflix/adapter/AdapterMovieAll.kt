/*
 * Binds a list of VideoData to RecyclerView rows showing title, thumbnail, rating, a premium
 * badge, a "new" label and a favorite heart. Each bind reads the saved favorite list from
 * mSharePrefarence to pick the heart icon. Tapping the heart flips the icon only when logged in,
 * then hands the id to onClickFavorite. Tapping the row hands the id to onClick. Both callbacks
 * are set by the owner after construction, and while they are null a tap does nothing beyond the
 * icon change.
 */
package com.miritec.xflix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.R
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.ItemMovieAllBinding
import com.miritec.xflix.util.Const
import com.miritec.xflix.util.mSharePrefarence
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class AdapterMovieAll(val list:List<VideoData>):RecyclerView.Adapter<AdapterMovieAll.MovieAll>() {
    var onClick: ((String) -> Unit)? = null
    var onClickFavorite: ((String) -> Unit)? = null

    class MovieAll(val binding: ItemMovieAllBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    override fun getItemCount(): Int {
       return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MovieAll {
        val binding = ItemMovieAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MovieAll(binding)
    }

    override fun onBindViewHolder(holder: MovieAll, position: Int) {
        val item = list[position]

        // Favorites are compared as strings, so the id goes through toString; a null stored list
        // counts as not favorite.
        val isFavorite = mSharePrefarence.getFavoriteList()?.any { it == item.id.toString() } ?: false
        // A null type counts as free; only the exact text "premium" shows the badge.
        val isPremium = (item.type ?: "free") == "premium"
        val rating = if (item.tmdbRating.isNullOrEmpty()) "0.0" else item.tmdbRating
        // The rating is formatted to one decimal place, so "7.86" shows as "7.9"; an empty or
        // missing rating was already replaced by "0.0" above.
        val finalRating = if (rating.isNotEmpty()) String.format("%.01f", rating.toDouble()) else "0.0"

        // Logic for "New Episode/Movie" (10 Days range)
        val isNew = try {
            // The pattern expects a UTC timestamp with a literal Z; a parse failure or a null
            // updatedAt falls into the catch and yields false.
            val uploadTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(item.updatedAt)
            val c = Calendar.getInstance()
            c.time = uploadTime
            // The item counts as new while now is still before updatedAt plus NEW_TILL days.
            c.add(Calendar.DATE, Const.NEW_TILL)
            c.time.time > System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }

        holder.binding.apply {
            // Visibility Toggles
            iconPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
            title.text = item.title
            newText.visibility = if (isNew) View.VISIBLE else View.GONE
            // The rating row is hidden only for a null rating; an empty string keeps it visible
            // showing "0.0".
            layoutRating.visibility = if (item.tmdbRating != null) View.VISIBLE else View.GONE

            // Data Binding
            ratingtxt.text = finalRating
            // Only an isSeries value of "on" gives the episode wording; any other value, null
            // included, gives the movie wording.
            newText.text = if (item.isSeries == "on") "New Episode" else "New Movie"

            // Image Loading with Coil
            image.load("${item.imageUrl}thumbnail/${item.thumbnail}") {
                placeholder(R.drawable.loading)
                error(R.drawable.loading)
            }

            // Favorite State UI
            if (isFavorite) {
                // Both branches set the icon, so a recycled row never keeps the previous item's
                // heart.
                btnLove.load(R.drawable.ic_love)
            } else {
                btnLove.load(R.drawable.ic_love_empty)
            }

            // Click Listener for Favorite button
            btnLove.setOnClickListener {
                if (mSharePrefarence.isLogin()) {
                    // The stored list is re-read at tap time rather than using the value captured
                    // at bind, because the favorites may have changed since this row was bound.
                    val isCurrentlyFav = mSharePrefarence.getFavoriteList()?.any { it == item.id.toString() } ?: false
                    if (isCurrentlyFav) {
                        btnLove.load(R.drawable.ic_love_empty)
                    } else {
                        btnLove.load(R.drawable.ic_love)
                    }
                }
                // This fires whether or not the user is logged in; when logged out, the icon is
                // left unchanged.
                onClickFavorite?.invoke(item.id.toString())
            }
        }

        // Main Item Click Listener
        holder.itemView.setOnClickListener {
            onClick?.invoke(item.id.toString())
        }
    }


}
