/*
 * Lists subscription packages as clickable rows. Each bind writes the package's title, price,
 * description and validity, and passes taps to the onClick callback that the owner sets.
 */
package com.miritec.xflix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.miritec.xflix.data.response.subscription.ResponsePackage
import com.miritec.xflix.databinding.ItemPackageBinding

class AdapterPackage(
    private val list: List<ResponsePackage.Data>
) : RecyclerView.Adapter<AdapterPackage.PackageViewHolder>() {

    class PackageViewHolder(val binding: ItemPackageBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Set by the caller after construction; while it is null, taps on a row do nothing.
     */
    var onClick: ((ResponsePackage.Data) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        val binding = ItemPackageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PackageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        val item = list[position]
        holder.binding.apply {
            name.text = item.title
            // Price and validity get fixed suffixes, so a price of 10 with a validity of 30 shows
            // "10 $" and "30 Day".
            price.text = "${item.price} $"
            description.text = item.description
            duration.text = "${item.validity} Day"
            root.setOnClickListener {
                onClick?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
