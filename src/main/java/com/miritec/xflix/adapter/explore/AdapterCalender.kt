/*
 * Shows a list of years as tappable rows: each row displays the item's year string, and a tap
 * hands that same string to the optional onClick callback. The adapter keeps the list it was given
 * and never replaces it.
 */
package com.miritec.xflix.adapter.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miritec.xflix.data.response.ResponseYear
import com.miritec.xflix.databinding.ItemCalenderBinding

class AdapterCalender(private val list: List<ResponseYear.Data?>) :
    RecyclerView.Adapter<AdapterCalender.CalenderViewHolder>() {

    /**
     * While this is null, taps do nothing. The listener reads it at tap time, so it can be set
     * before or after rows are bound.
     */
    var onClick: ((String) -> Unit)? = null

    class CalenderViewHolder(val binding: ItemCalenderBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalenderViewHolder {
        val viewBinding = ItemCalenderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CalenderViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: CalenderViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            // A null entry in the list throws here when its row is bound. A null year only shows
            // empty text.
            date.text = item!!.year

            holder.itemView.setOnClickListener {
                // A null year passes binding but throws here when the row is tapped.
                this@AdapterCalender.onClick?.invoke(item!!.year!!)
            }

        }
    }

    override fun getItemCount() = list.size

}
