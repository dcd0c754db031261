/*
 * Shows a list of VideoData as vertical movie cards with title, one-decimal rating, an optional
 * "new" badge, a thumbnail and a heart icon reflecting the stored favorites. Favorite state is
 * read from mSharePrefarence on each bind and again on each heart tap. The adapter only reports
 * taps: the owner assigns onClick and onClickFavorite, which receive the item id as a string.
 */
package com.miritec.xflix.adapter.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.R
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.ItemMovieVerticalBinding
import com.miritec.xflix.util.Const
import com.miritec.xflix.util.mSharePrefarence
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.Date

class AdapterFavorite(val list: List<VideoData>): RecyclerView.Adapter<AdapterFavorite.FavoriteViewHolder>() {


    class FavoriteViewHolder(val binding: ItemMovieVerticalBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Both callbacks may stay null, in which case taps do nothing beyond the icon change.
     */
    var onClick:((id:String)->Unit)? = null
    var onClickFavorite:((id:String)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        return FavoriteViewHolder(
            ItemMovieVerticalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val item = list[position]
        // True only if the stored favorites contain the id in string form; a null stored list
        // counts as not favorite.
        val isFavorite = mSharePrefarence.getFavoriteList()?.any { it == item.id.toString() }?:false

        // A null or empty rating falls back to "0.0", so a rating of "8" becomes "8.0".
        val rating = if(item.tmdbRating!=null && item.tmdbRating!!.isNotEmpty()) item.tmdbRating!! else "0.0"
        val finalRating = String.format("%.01f", rating.toDouble())

        // Items updated within the last 10 days are marked as new
        val isNew = try {
            // Expects UTC timestamps with milliseconds and a literal Z; a null updatedAt or any
            // other format throws, and the catch hides the badge.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val uploadTime: Date = sdf.parse(item.updatedAt)
            var cal = Calendar.getInstance()
            cal.time = uploadTime
            // Adds NEW_TILL days to the update time; the item counts as new while that moment is
            // still in the future.
            cal.add(Calendar.DATE, Const.NEW_TILL)
            cal.time.time > System.currentTimeMillis()
        } catch (ex: Exception) {
            false
        }
        holder.binding.apply {
            title.setText(item.title)
            ratingtxt.setText(finalRating)
            newText.visibility = if(isNew) View.VISIBLE else View.GONE
            // equals on a null isSeries gives false, so such items show "New Movie".
            newText.setText(if(item.isSeries.equals("on")) "New Episode" else "New Movie")
            // An empty but non-null rating still shows the rating block, displaying "0.0".
            layoutRating.visibility = if(item.tmdbRating!=null) View.VISIBLE else View.GONE
            // The loading drawable is shown both while the image loads and if it fails.
            image.load(item.imageUrl+"thumbnail/"+item.thumbnail){
                placeholder(R.drawable.loading)
                error(R.drawable.loading)
            }
            if(isFavorite){
                btnLove.load(R.drawable.ic_love)
            }else{
                btnLove.load(R.drawable.ic_love_empty)
            }
            btnLove.setOnClickListener {
                if(mSharePrefarence.isLogin()){
                    // Re-reads the stored list at tap time and flips the icon before the callback
                    // runs; when not logged in, the icon stays as it is but the callback still
                    // fires.
                    val favorite = mSharePrefarence.getFavoriteList()?.any { it == item.id.toString() }?:false
                    if(favorite){
                        btnLove.load(R.drawable.ic_love_empty)
                    }else{
                        btnLove.load(R.drawable.ic_love)
                    }
                }
                onClickFavorite?.invoke(item.id.toString())
            }
        }
        holder.itemView.setOnClickListener {
            onClick?.invoke(item.id.toString())
        }
    }
}
