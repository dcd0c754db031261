/*
 * Shows notification entries in a RecyclerView by inflating one item layout per holder and filling
 * its title and description from the list entry at each position. The list is fixed at
 * construction, so showing changed data needs a new adapter.
 */
package com.miritec.xflix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miritec.xflix.data.response.ResponseNotification
import com.miritec.xflix.databinding.ItemNotificationBinding

class AdapterNotification(
    private val list: List<ResponseNotification.Data>,
) : RecyclerView.Adapter<AdapterNotification.NotificationViewHolder>() {

    class NotificationViewHolder(val binding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val binding = ItemNotificationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotificationViewHolder(binding)
    }



    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) = with(holder.binding) {
        val item = list[position]
        // Null text from the response becomes an empty string, so a recycled row never keeps an
        // earlier item's text.
        title.text = item.videoTitle ?: ""
        description.text = item.description ?: ""
    }


    override fun getItemCount(): Int = list.size
}
