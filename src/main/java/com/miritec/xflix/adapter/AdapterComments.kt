/*
 * Fills comment rows with the author's name, the comment text, the time and a profile picture from
 * a list whose entries may be null, using a placeholder image while the picture loads and when it
 * fails.
 */
package com.miritec.xflix.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.miritec.xflix.R
import com.miritec.xflix.data.response.ResponseVideoShow
import com.miritec.xflix.databinding.ItemCommentBinding

class AdapterComments(private val list: List<ResponseVideoShow.Comment?>) : RecyclerView.Adapter<AdapterComments.CommentsViewHolder>() {

    class CommentsViewHolder(val binding: ItemCommentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsViewHolder {
        return CommentsViewHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * The explicit Unit return type is needed because the with block ends in let or run, whose
     * results are not Unit: an Int from Log.d or a Coil request, which are coerced away here.
     */
    override fun onBindViewHolder(holder: CommentsViewHolder, position: Int): Unit = with(holder.binding) {
        val item = list[position]

        // A null comment clears the row, so a recycled holder shows nothing of an earlier one.
        item?.let {
            name.text = it.userName
            description.text = it.comment
            time.text = it.addedOn
            image.load(it.userImageUrl) {
                placeholder(R.drawable.profile_placeholder)
                error(R.drawable.profile_placeholder)
            }
            // Logs each bound image URL at debug level under the AMARURL tag.
            Log.d("AMARURL", "onBindViewHolder: ${it.userImageUrl}")
        } ?: run {
            name.text = ""
            description.text = ""
            time.text = ""
            image.load(R.drawable.profile_placeholder)
        }
    }

    override fun getItemCount() = list.size
}
