/*
 * Binds a list of VideoData items into RecyclerView rows, using one of two card layouts chosen for
 * the whole list by the isHorizontal flag. getItemViewType returns the same type for every
 * position, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills in the
 * title, premium badge, "new" label, rating, thumbnail and favorite heart. Favorite state is read
 * from mSharePrefarence at bind time and again on each heart tap. The adapter only swaps the heart
 * icon and passes the item id to onClickFavorite, while row taps pass the id to onClick.
 */
package com.miritec.xflix.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.R
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.ItemMovieHorizontalBinding
import com.miritec.xflix.databinding.ItemMovieVerticalBinding
import com.miritec.xflix.util.Const
import com.miritec.xflix.util.mSharePrefarence
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class AdapterMovie(
  private val list: List<VideoData>,
  private val isHorizontal: String,
  private val count: Int
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Both callbacks are read when a click happens, not at bind time, so they can be set after the
   * adapter is attached; while null, a tap does nothing beyond the heart icon swap.
   */
  var onClick: ((id: String) -> Unit)? = null
  var onClickFavorite: ((id: String) -> Unit)? = null

  class HorizontalViewHolder(val binding: ItemMovieHorizontalBinding) :
    RecyclerView.ViewHolder(binding.root)

  class VerticalViewHolder(val binding: ItemMovieVerticalBinding) :
    RecyclerView.ViewHolder(binding.root)

  override fun getItemViewType(position: Int): Int {
    /**
     * Only the exact string "on" selects the horizontal layout; any other value gives the vertical
     * one.
     */
    return when (isHorizontal) {
      "on"-> VIEW_TYPE_HORIZONTAL
      else -> VIEW_TYPE_VERTICAL
    }
  }

  override fun getItemCount(): Int {
    // count caps the number of rows, and zero or negative means no cap. For example, 12 items with
    // count 5 show 5 rows, while count 20 or 0 shows all 12. Positions therefore stay below
    // list.size, so list[position] stays in range.
    return if (list.size <= count || count <= 0) list.size else count
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // Unknown view types fall back to the vertical layout, matching the default in
    // getItemViewType.
    when (viewType) {
      VIEW_TYPE_HORIZONTAL -> return HorizontalViewHolder(
        ItemMovieHorizontalBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )

      VIEW_TYPE_VERTICAL -> return VerticalViewHolder(
        ItemMovieVerticalBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )

      else -> return VerticalViewHolder(
        ItemMovieVerticalBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
      )
    }
  }


  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    val model = list[position]
    // A null type counts as free; only the exact value "premium" shows the badge.
    val isPremium = (model.type ?: "free") == "premium"
    // The == true comparison turns a null favorite list into false.
    val isFavorite = mSharePrefarence.getFavoriteList()?.any { it == model.id.toString() } == true
    Log.d("MOVIE", "onBindViewHolder: is favorite $isFavorite")
    Log.d("MOVIE", "onBindViewHolder:${mSharePrefarence.getFavoriteList()} ")
    // A null rating becomes "0.0"; otherwise it is parsed and shown with one decimal, so "7.46"
    // becomes "7.5". A non-numeric string throws here, outside the try below.
    val rating = (model.tmdbRating ?: "0.0").let { rating ->
      if (rating.isNotEmpty()) "%.01f".format(rating.toDouble()) else "0.0"
    }

    // An item counts as new for 10 days after its last update
    val isNew = try {
      // The pattern quotes the Z as a literal, so the time zone is set to UTC for it.
      val uploadDate = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
      ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(model.updatedAt.toString())
      val calendar = Calendar.getInstance()
      calendar.time = uploadDate!!
      // The item stays new while its update time plus Const.NEW_TILL days is still in the future.
      // Any parse failure, including a null updatedAt turned into "null", is caught and counts as
      // not new.
      calendar.add(Calendar.DAY_OF_MONTH, Const.NEW_TILL)
      calendar.time.time > System.currentTimeMillis()
    } catch (e: Exception) {
      false
    }
    if (holder.itemViewType == VIEW_TYPE_HORIZONTAL) {
      val viewHolder = holder as HorizontalViewHolder
      viewHolder.apply {
        binding.iconPremium.isVisible = isPremium

        binding.title.text = model.title
        binding.newText.isVisible = isNew
        binding.newText.text = if (model.isSeries.orEmpty() == "on") "New Episode" else "New Movie"
        // The rating row is hidden only when tmdbRating is null; an empty string still shows
        // "0.0".
        binding.layoutRating.isVisible = model.tmdbRating != null
        binding.ratingtxt.text = rating
        // The loading drawable is shown both while the image loads and when loading fails.
        binding.image.load(model.imageUrl + "thumbnail/" + model.thumbnail) {
          placeholder(R.drawable.loading)
          error(R.drawable.loading)
        }
        // The icon is set on every bind because holders are recycled, so a previous row's heart
        // would otherwise remain.
        if (isFavorite) {
          binding.btnLove.load(R.drawable.ic_love)
        } else {
          binding.btnLove.load(R.drawable.ic_love_empty)
        }
        binding.btnLove.setOnClickListener {
          // The tap reads the stored list again instead of using isFavorite from bind time, so the
          // swap follows the current stored state. Only logged-in users see the icon swap, but the
          // callback fires either way.
          if (mSharePrefarence.isLogin()) {
            val isFavoriteNow = mSharePrefarence.getFavoriteList()
              ?.any { it == model.id.toString() } == true
            if (isFavoriteNow) {
              binding.btnLove.load(R.drawable.ic_love_empty)
            } else {
              binding.btnLove.load(R.drawable.ic_love)
            }
          }
          onClickFavorite?.invoke(model.id.toString())
        }
        itemView.setOnClickListener {

          onClick?.invoke(model.id.toString())
        }

      }
    } else {
      val viewHolder = holder as VerticalViewHolder

      viewHolder.apply {
        binding.iconPremium.isVisible = isPremium
        binding.title.text = model.title
        binding.newText.isVisible = isNew
        binding.newText.text = if (model.isSeries.orEmpty() == "on") "New Episode" else "New Movie"
        binding.ratingtxt.text = rating
        binding.layoutRating.isVisible = model.tmdbRating != null
        // Vertical cards load thumbnailVertical under the same "thumbnail/" path.
        binding.image.load(model.imageUrl + "thumbnail/" + model.thumbnailVertical) {
          placeholder(R.drawable.loading)
          error(R.drawable.loading)
        }
        if (isFavorite) {
          binding.btnLove.load(R.drawable.ic_love)
        } else {
          binding.btnLove.load(R.drawable.ic_love_empty)
        }
        binding.btnLove.setOnClickListener {
          if (mSharePrefarence.isLogin()) {
            val isFavoriteNow = mSharePrefarence.getFavoriteList()
              ?.any { it == model.id.toString() } == true
            if (isFavoriteNow) {
              binding.btnLove.load(R.drawable.ic_love_empty)
            } else {
              binding.btnLove.load(R.drawable.ic_love)
            }
          }
          onClickFavorite?.invoke(model.id.toString())
        }
        itemView.setOnClickListener {
          onClick?.invoke(model.id.toString())
        }


      }
    }
  }


  companion object {
    /**
     * These values only need to differ from each other, since they come back as the viewType
     * argument.
     */
    private const val VIEW_TYPE_HORIZONTAL = 1
    private const val VIEW_TYPE_VERTICAL = 0
  }

}
