/*
 * Renders a fixed list of VideoData as movie cards, each with a title, thumbnail, premium badge,
 * "new" label and favorite heart. onBindViewHolder works out the premium and new flags from the
 * item and reads the stored favorite list to pick the heart icon. It also wires two optional
 * callbacks. Callers set onClick and onClickFavorite, and both receive the item id as a string.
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
import java.util.Date

class AdapterViewAll(val list:List<VideoData>) : RecyclerView.Adapter<AdapterViewAll.ViewAllViewHolder>() {

    /**
     * Invoked with the item id when a card is tapped; while null, taps do nothing.
     */
    var onClick: ((id: String) -> Unit)? = null
    var onClickFavorite:((id:String)->Unit)? = null

    class ViewAllViewHolder(val binding: ItemMovieAllBinding) :
        RecyclerView.ViewHolder(binding.root)



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewAllViewHolder {
        val binding =  ItemMovieAllBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewAllViewHolder(binding)
    }

    override fun getItemCount(): Int {
       return list.size
    }

    override fun onBindViewHolder(holder: ViewAllViewHolder, position: Int) {

        val item = list[position]

        val type=item.type
        // A null type falls back to "free", so the comparison is false and the premium badge stays
        // hidden.
        val isPremium=if(type==null){
            type?:"free"=="premium"
        }else{
            type=="premium"

        }

        // An item counts as new for 10 days after its last update
        var isNew: Boolean = false
        try {
            var simpleDateFormat  =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

            // The timestamp is read as UTC. Any parse failure, including a null updatedAt, lands
            // in the empty catch and leaves isNew false.
            val parse: Date = simpleDateFormat.parse(item.updatedAt)!!
            var calendar=Calendar.getInstance()
            calendar.time=parse
            calendar.add(Calendar.DATE,Const.NEW_TILL)
            // The item stays new until the moment updatedAt plus NEW_TILL days has passed.
            isNew=calendar.time.time>System.currentTimeMillis()

        } catch (e: Exception) {


        }

        // The store is initialized with the view's context before the favorite list is read. A
        // match on the stringified id shows the filled heart.
        mSharePrefarence.init(holder.itemView.context)
        val findLast = mSharePrefarence.getFavoriteList()?.find { it == item.id.toString() }
if(findLast!=null){
    holder.binding.btnLove.load(R.drawable.ic_love)

}else{
    holder.binding.btnLove.load(R.drawable.ic_love_empty)
}

     holder.binding.iconPremium.visibility= if(isPremium) View.VISIBLE else View.GONE

        holder.binding.title.text =item.title

        holder.binding.newText.visibility=if(isNew) View.VISIBLE else View.GONE

 holder.binding.newText.text=if(item.isSeries=="on") "New Episode" else  "New Movie"

        // The URL is built by plain concatenation, so imageUrl must already end with a separator
        // before "thumbnail/".
        holder.binding.image.load(item.imageUrl + "thumbnail/" + item.thumbnail) {

            placeholder(
                R.drawable.loading
            )
            error(R.drawable.loading)
        }




        holder.binding.btnLove.setOnClickListener {

            // The heart flips only for logged-in users, judged from the list as it stands before
            // the callback runs. onClickFavorite still fires for everyone.
            if(mSharePrefarence.isLogin()){
                val findLast = mSharePrefarence.getFavoriteList()?.find { it == item.id.toString() }
                if(findLast!=null){
                    holder.binding.btnLove.load(R.drawable.ic_love_empty)
                }else{
                    holder.binding.btnLove.load(R.drawable.ic_love)
                }}
            onClickFavorite?.invoke(item.id.toString())



        }


        holder.itemView.setOnClickListener {

            onClick?.invoke(item.id.toString())
        }
    }
}
