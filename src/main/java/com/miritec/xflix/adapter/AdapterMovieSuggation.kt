/*
 * Builds a RecyclerView list of video suggestions with native ad rows mixed in at a fixed interval
 * taken from shared preferences. The interval ITEM_FEED_COUNT is set once in init and drives
 * getItemCount, getItemViewType and the position arithmetic in onBindViewHolder, so these three
 * must stay consistent. The stored ad type decides which nested view holder onCreateViewHolder
 * inflates for an ad row. Each of those holders loads its own ad, either from Google Mobile Ads,
 * Audience Network or StartApp native ads, or as a custom image and link held in preferences. Taps
 * on a video row are reported through onClick with the item's id as a string.
 */
package com.miritec.xflix.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.miritec.xflix.R
import com.miritec.xflix.data.response.homeContent.VideoData
import com.miritec.xflix.databinding.AdsContainerBinding
import com.miritec.xflix.databinding.AdsCustomBinding
import com.miritec.xflix.databinding.AdsFacebookBinding
import com.miritec.xflix.databinding.AdsFbContainerBinding
import com.miritec.xflix.databinding.AdsStartAppBinding
import com.miritec.xflix.databinding.ItemMovieSuggetionBinding
import com.miritec.xflix.util.Const
import com.miritec.xflix.util.mSharePrefarence
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Calendar.getInstance
import java.util.TimeZone

/**
 * isEpisode chooses which preference sets the ad spacing. The list is only read by index here.
 */
class AdapterMovieSuggation(private val activity: Activity, private val list: List<VideoData>,
  isEpisode: Boolean = true
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The period of the row pattern: every ITEM_FEED_COUNT-th adapter position is an ad, and a
     * value of 1 or less means no ads. A stored value of 3 becomes 4, giving three videos and then
     * one ad.
     */
    private var ITEM_FEED_COUNT=0
    /**
     * View type codes returned by getItemViewType and matched again in onCreateViewHolder and
     * onBindViewHolder.
     */
    private var ITEM_VIEW = 0
    private val AD_VIEW = 1

    /**
     * Set by the owner before rows are bound; while it is null, taps on video rows do nothing.
     */
    var onClick:((String)->Unit)?= null

    /**
     * The spacing is fixed for the adapter's life, while the ad type itself is read again from
     * preferences on every call below.
     */
    init {
      // The stored value counts the videos between ads; the increment adds the ad row itself to
      // the period.
      ITEM_FEED_COUNT = if (isEpisode)mSharePrefarence.adsInSeries() else mSharePrefarence.adsInYouLike()
        ITEM_FEED_COUNT++
        // An ad type with no ad layout below (missing or unknown) shows no ads either.
        if (mSharePrefarence.adType() !in listOf("startup", "custom", "google", "facebook")) ITEM_FEED_COUNT = 1
        Log.d("COUNT","item Feed Count: $ITEM_FEED_COUNT , $isEpisode")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            AD_VIEW -> {
                // A missing ad type falls back to a plain video row.
                when(mSharePrefarence.adType() ?: return MovieSuggationViewHolder(ItemMovieSuggetionBinding.inflate(LayoutInflater.from(parent.context), parent, false))){
                "startup"->{
                    val binding = AdsStartAppBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // Each StartApp holder requests adCount() ads up front, one for every ad slot
                    // the list can hold, and later shows the one matching its slot.
                    StartAppAdsViewHolder(binding,parent.context,this@AdapterMovieSuggation,adCount() )}
                "custom"->{
                    val binding = AdsCustomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    CustomAdsViewHolder(binding)
                }
                "google"->{
                    val binding = AdsContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    GoogleAdsViewHolder(binding)
                }
                "facebook"->{
                    val binding = AdsFbContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    FacebookAdsViewHolder(binding)
                }
                else->MovieSuggationViewHolder(ItemMovieSuggetionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            }
            else ->{
                val binding = ItemMovieSuggetionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MovieSuggationViewHolder(binding)}
        }
    }

    /**
     * Two binding paths. The plain path maps position straight to a list index. The feed path
     * skips ad rows in its index arithmetic and also fills the rating and new badge.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Used when ads are off. Here the rating and new-badge views keep whatever state their
        // layout or an earlier bind gave them.
        if (mSharePrefarence.adType() == "none" || ITEM_FEED_COUNT <= 1){
        val item = list[position]
        // A missing or empty type counts as free, so only an explicit "premium" shows the premium
        // icon.
        val type = if (item.type.isNullOrEmpty()) "free" else item.type
        val isPremium = type == "premium"
        val binding = (holder as MovieSuggationViewHolder).binding
        binding.iconPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
        binding.title.text = item.title
        // The thumbnail URL joins the item's image base URL, "thumbnail/" and the file name. The
        // loading drawable is shown both while fetching and on failure.
        binding.image.load(item.imageUrl + "thumbnail/" + item.thumbnail) {
            placeholder(R.drawable.loading)
            error(R.drawable.loading)
        }
        binding.root.setOnClickListener {
            onClick?.invoke(item.id.toString())
        }
    }
        else{
        // note: ads below are only displayed when ads are enabled
        if (ITEM_FEED_COUNT > 1){
                if (holder.itemViewType == ITEM_VIEW) {
                    // Ad rows sit at positions where (position + 1) is a multiple of
                    // ITEM_FEED_COUNT, so the number of ads before this row is position /
                    // ITEM_FEED_COUNT. With ITEM_FEED_COUNT = 4, position 5 maps to list index 4.
                    val listPos: Int = position - position / ITEM_FEED_COUNT
                    val item = list[listPos]
                    var rating = item.tmdbRating
                    rating = if (!rating.isNullOrEmpty()) rating else "0.0"
                    val type = if (item.type.isNullOrEmpty()) "free" else item.type
                    val isPremium = type == "premium"
                    // An item counts as new while the current time is before its UTC updatedAt
                    // plus Const.NEW_TILL days. A null or unparsable timestamp ends in the catch
                    // and gives false.
                    val isNew: Boolean = try {
                        @SuppressLint("SimpleDateFormat")
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                        val date = sdf.parse(item.updatedAt)
                        val calendar = getInstance()
                        calendar.time = date
                        calendar.add(Calendar.DATE, Const.NEW_TILL)
                        calendar.time.time > System.currentTimeMillis()
                    } catch (e: Exception) {
                        false
                    }
                    val binding = (holder as MovieSuggationViewHolder).binding
                    binding.iconPremium.visibility = if (isPremium) View.VISIBLE else View.GONE
                    binding.title.text = item.title
                    binding.newText.visibility = if (isNew) View.VISIBLE else View.GONE
                    binding.newText.text = if (item.isSeries == "on") "New Episode" else "New Movie"
                    // Only a null rating hides the rating block; an empty string still shows it,
                    // as 0.0.
                    binding.layoutRating.visibility =
                        if (item.tmdbRating != null) View.VISIBLE else View.GONE
                    // Prints the rating with one decimal in the default locale, so "7.25" shows as
                    // 7.3.
                    binding.ratingtxt.text = String.format("%.01f", rating!!.toDouble())
                    binding.image.load(item.imageUrl + "thumbnail/" + item.thumbnail) {
                        placeholder(R.drawable.loading)
                        error(R.drawable.loading)
                    }
                    binding.root.setOnClickListener {
                        onClick?.invoke(item.id.toString())
                    }
                } else if (holder.itemViewType == AD_VIEW) {
                        // Each branch casts the holder to the class that onCreateViewHolder built
                        // for the same ad type. The stored type therefore has to be the same when
                        // a row is created and when it is bound.
                        when(mSharePrefarence.adType()){
                        "startup"->{
                            // The zero-based number of this ad slot: for ITEM_FEED_COUNT = 4,
                            // position 3 gives 0 and position 7 gives 1.
                            val adPos: Int = position / ITEM_FEED_COUNT
                            (holder as StartAppAdsViewHolder).bindAds(adPos,activity)}
                        "custom"->{
                            val viewHolder = holder as CustomAdsViewHolder
                            // Missing preference values are passed as empty strings, so bindAd
                            // always receives a non-null link from here.
                            val image = mSharePrefarence.nativeImage() ?: ""
                            val link = mSharePrefarence.nativeLink() ?: ""
                            viewHolder.bindAd(activity,image,link)
                        }
                        "google"->{
                            val viewHolder = holder as GoogleAdsViewHolder
                            viewHolder.bindAdData(activity) }
                        "facebook"->{
                            val viewHolder = holder as FacebookAdsViewHolder

                            // This holder takes the row view's own context rather than the
                            // activity.
                            viewHolder.bindAdData(holder.itemView.context) }
                    }
        }
    }
}
    }

    // One ad slot after every ITEM_FEED_COUNT - 1 list items that have another item after them.
    private fun adCount() = (list.size - 1) / (ITEM_FEED_COUNT - 1)

    /**
     * Ad rows are added only when ads are on, the list has items and the spacing is above 1.
     */
    override fun getItemCount(): Int {
      return  if (mSharePrefarence.adType() !="none"){
            if (list.isNotEmpty() && ITEM_FEED_COUNT > 1){
                // With 10 items and ITEM_FEED_COUNT = 4, the count is 10 + 3 = 13. getItemViewType
                // then places ads at positions 3, 7 and 11.
                list.size + adCount()
            }else list.size
        }else list.size
    }

    /**
     * This uses the same modulo test that onBindViewHolder relies on to turn a position into a
     * list index. Changing one without the other shifts items against ads.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mSharePrefarence.adType() !="none"){
            if (ITEM_FEED_COUNT > 1){
                if ((position + 1) % ITEM_FEED_COUNT == 0) AD_VIEW else ITEM_VIEW
            }else ITEM_VIEW
        }else ITEM_VIEW
    }


    /**
     * Holds the binding for one suggestion row; all of its filling is done in onBindViewHolder.
     */
    class MovieSuggationViewHolder(val binding: ItemMovieSuggetionBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Starts a new Google native ad load each time the row is bound, and swaps the ad into the
     * row's container once it arrives.
     */
    class GoogleAdsViewHolder(val binding: AdsContainerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // This method binds the native ad data and populates the ad view
        fun bindAdData(activity: Activity) {

            // Creating a builder instance for loading the native ad
            val builder = AdLoader.Builder(
                activity,
                mSharePrefarence.nativeId() ?:"ca-app-pub-3940256099942544/2247696110" // Replace with your own ad unit ID
            )

            // Setting up the ad loader callback to handle loaded ads
            builder.forNativeAd { nativeAd ->
                // Inflating the native ad view from the XML layout
                val nativeAdView = activity.layoutInflater.inflate(R.layout.ads_google, null) as NativeAdView

                // Populating the native ad view with the loaded ad
                populateNativeADView(nativeAd, nativeAdView)

                // Adding the ad view to the container view
                binding.addContainer.removeAllViews()
                // Clearing the container before adding keeps a recycled row from stacking several
                // ad views.
                binding.addContainer.addView(nativeAdView)
            }

            // Configuring the ad loader with an AdListener to handle ad load failure
            val adLoader = builder.withAdListener(object : AdListener() {
                // A failed load only shows the SDK's message as a toast; the container keeps
                // whatever it held before.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    // Handling ad load failure and displaying an error message
                    Toast.makeText(activity, loadAdError.message, Toast.LENGTH_SHORT).show()
                }
            }).build()

            // A default request with no extra targeting.
            val adRequest = AdRequest.Builder().build()

            // Loading the ad
            adLoader.loadAd(adRequest)
        }



        // This method populates the native ad view with the loaded ad
        private fun populateNativeADView(nativeAd: NativeAd, adView: NativeAdView) {
            // Finding the views in the ad view
            adView.mediaView = adView.findViewById(R.id.ad_media)
            // Every asset view is registered on the NativeAdView so the SDK can find it when the
            // ad is attached at the end.
            adView.headlineView = adView.findViewById(R.id.ad_headline)
            adView.bodyView = adView.findViewById(R.id.ad_body)
            adView.iconView = adView.findViewById(R.id.ad_app_icon)
            adView.priceView = adView.findViewById(R.id.ad_price)
            adView.starRatingView = adView.findViewById(R.id.ad_stars)
            adView.storeView = adView.findViewById(R.id.ad_store)
            adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

            // Setting the ad data into the views
            (adView.headlineView as TextView).text = nativeAd.headline
            adView.mediaView.mediaContent = nativeAd.mediaContent

            // A missing text asset becomes INVISIBLE and keeps its space, while a missing icon is
            // set to GONE and leaves the layout.
            if (nativeAd.body == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView.visibility = View.VISIBLE
                (adView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.icon == null) {
                adView.iconView.visibility = View.GONE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAd.icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }

            if (nativeAd.price == null) {
                adView.priceView.visibility = View.INVISIBLE
            } else {
                adView.priceView.visibility = View.VISIBLE
                (adView.priceView as TextView).text = nativeAd.price
            }

            if (nativeAd.store == null) {
                adView.storeView.visibility = View.INVISIBLE
            } else {
                adView.storeView.visibility = View.VISIBLE
                (adView.storeView as TextView).text = nativeAd.store
            }

            // The star rating is a Double and is converted to Float for the RatingBar.
            if (nativeAd.starRating == null) {
                adView.starRatingView.visibility = View.INVISIBLE
            } else {
                (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                adView.starRatingView.visibility = View.VISIBLE
            }

            if (nativeAd.advertiser == null) {
                adView.advertiserView.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView).text = nativeAd.advertiser
                adView.advertiserView.visibility = View.VISIBLE
            }

            // Assigning the NativeAdView object to the NativeAd for rendering the ad
            adView.setNativeAd(nativeAd)
        }
    }

    /**
     * Loads an Audience Network native ad on each bind and adds a filled ad layout to the row's
     * container once the load succeeds.
     */
    class FacebookAdsViewHolder(private val bindingMain: AdsFbContainerBinding) : RecyclerView.ViewHolder(bindingMain.root) {
        private val TAG ="adapte"

        fun bindAdData(context: Context) {



                    // The SDK is initialised on every bind, before the ad object is created.
                    AudienceNetworkAds.initialize(context)
                    // The placement id comes from preferences, with a literal fallback.
                    val nativeAd = com.facebook.ads.NativeAd(context, mSharePrefarence.nativeId() ?:"IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID")
                    val nativeAdListener: NativeAdListener = object : NativeAdListener {
                        override fun onMediaDownloaded(ad: Ad) {
                            Log.d(TAG, "onMediaDownloaded: ")
                        }

                        // Errors are only logged; the container stays as it was.
                        override fun onError(ad: Ad?, adError: AdError?) {
                            Log.d(TAG, "onError: "+adError?.errorMessage+" ")
                        }

                        override fun onAdLoaded(ad: Ad) {
                            Log.d(TAG, "onAdLoaded: ")
                            // Ignores load callbacks for any ad other than the one created in this
                            // call.
                            if (nativeAd != ad) {
                                return
                            }
                            inflateAd(nativeAd, context)
                        }

                        override fun onAdClicked(ad: Ad) {
                            Log.d(TAG, "onAdClicked: ")
                        }

                        override fun onLoggingImpression(ad: Ad) {
                            Log.d(TAG, "onLoggingImpression: ")
                        }
                    }
                    // loadAd returns at once; the listener above receives the result later.
                    nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build())
        }

        private fun inflateAd(nativeAd: com.facebook.ads.NativeAd, context: Context) {
            // Detaches the ad from any views registered earlier, before new ones are registered
            // below.
            nativeAd.unregisterView()

            val binding = AdsFacebookBinding.inflate(LayoutInflater.from(context))
            // The new ad layout is appended to the container without clearing it first.
            bindingMain.nativeAdContainer.addView(binding.root)

            // The ad choices view is built against the outer container root, then placed first in
            // its own slot after that slot is cleared.
            val adOptionsView = AdOptionsView(context, nativeAd, bindingMain.root)

            binding.adChoicesContainer.removeAllViews()
            binding.adChoicesContainer.addView(adOptionsView, 0)

            binding.nativeAdTitle.text = nativeAd.advertiserName
            binding.nativeAdBody.text = nativeAd.adBodyText
            binding.nativeAdSocialContext.text = nativeAd.adSocialContext

            val clickableViews: MutableList<View> = ArrayList()
            clickableViews.add(binding.nativeAdTitle)
            clickableViews.add(binding.root)

            // Hands the SDK the layout root, the media view, the icon view and the tap targets
            // (title and whole layout). The SDK fills the media and icon and handles clicks.
            nativeAd.registerViewForInteraction(binding.root, binding.nativeAdMedia, binding.nativeAdIcon, clickableViews)
        }

    }

    /**
     * listSize is the number of ads to request, not the list length. The holder loads them once in
     * init, and bindAds later reads the result by slot index.
     */
    class StartAppAdsViewHolder(val binding: AdsStartAppBinding, context: Context, adapterMovieSuggation: AdapterMovieSuggation, listSize: Int) : RecyclerView.ViewHolder(binding.root) {
        private  val TAG = "startapp"
        /**
         * Stays empty until a load succeeds, so bindAds has nothing to show before then.
         */
        private  var startAppAdsList = ArrayList<NativeAdDetails>()
        init {
            // Zero ad slots means no request is made.
            if (listSize > 0){
                val startAppNativeAd = StartAppNativeAd(context)
                val nativePrefs = NativeAdPreferences()
                nativePrefs.setAdsNumber(listSize)
                Log.d(TAG, "LIst sie: "+listSize)
                nativePrefs.setAutoBitmapDownload(true)
                nativePrefs.setPrimaryImageSize(3)

                startAppNativeAd.loadAd(nativePrefs, object : AdEventListener {
                    override fun onReceiveAd(ad: com.startapp.sdk.adsbase.Ad) {

                        startAppAdsList = startAppNativeAd.nativeAds
                        Log.d(TAG, "onReceiveAd: $startAppAdsList")
                        // Rebinding the adapter makes the rows shown on screen bind again, so
                        // bindAds runs now that ads are present.
                        adapterMovieSuggation.notifyDataSetChanged()
                    }

                    override fun onFailedToReceiveAd(ad: com.startapp.sdk.adsbase.Ad?) {
                        Log.d(TAG, "onFailedToReceiveAd: "+ad?.errorMessage)
                    }
                })
            }
        }

        /**
         * position is the ad slot index computed in onBindViewHolder, not the adapter position. A
         * slot past the end of the received ads leaves the row unchanged.
         */
        fun bindAds(position: Int, activity: Activity) {
            if (startAppAdsList.isNotEmpty()){
                if (startAppAdsList.size-1>= position){
                    binding.image.load(startAppAdsList[position].imageBitmap)
                    binding.title.text = startAppAdsList[position].title
                    binding.description.text =startAppAdsList[position].description
                    val packageName = startAppAdsList[position].packageName
                    binding.root.setOnClickListener {
                        try {
                            // Tries the market URI first; if no app handles it, the same listing
                            // is opened as a web URL.
                            activity.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
                        }catch (_:ActivityNotFoundException){
                            activity.startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$packageName".toUri()))
                        }
                    }
                }
            }
            else Log.d(TAG, "bindAds: Empty")
        }
    }

    /**
     * Shows an image supplied by preferences and opens a link supplied by preferences on tap.
     */
    class CustomAdsViewHolder(private val binding: AdsCustomBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindAd(activity: Activity, image: String, link: String?) {
            // A link that no app can open throws inside the click listener, where the exception is
            // caught and only logged.
            if (link != null) {
                // Set OnClickListener for linking to specific URL if provided
                binding.root.setOnClickListener {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, link.toUri()))
                    } catch (e: Exception) {
                        Log.d("TAG", "bindAd: " + e.message)
                    }
                }
            }
            // Coil loads the image string as given, so an empty string leaves the image without a
            // loaded picture.
            binding.image.load(image)
        }
    }
}
