package com.miritec.xflix.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import coil.load
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener
import com.miritec.xflix.databinding.AdsCustomInterBinding
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK

/**
 * The app's ads for one screen, driven by the settings the splash stored: "add_type" picks the
 * network, the "banner_*" and "interstitial_*" keys give its ids, images and links, and
 * "interstitial_click" says on which counted click (mSharePrefarence.clickCount) the interstitial
 * shows. Whatever is created here is resumed, paused and destroyed with the screen.
 */
class Ads(private val context: Context) {

    companion object {
        private const val TAG = "Ads"
    }

    /**
     * These are kept so onResumeAd, onPauseAd, onDestroyAd and showInterstitialAds can reach what
     * was created.
     */
    private var googleAdView: AdView? = null
    private var googleInterstitial: InterstitialAd? = null
    private var facebookAdView: com.facebook.ads.AdView? = null
    private var facebookInterstitial: com.facebook.ads.InterstitialAd? = null
    private var startAppAd: StartAppAd? = null
    private var customInterstitial: Dialog? = null

    /**
     * mSharePrefarence must be set up before any read below.
     */
    init {
        mSharePrefarence.init(context)
    }

    /**
     * The banner is added to the container only once it has loaded, so on no fill the container
     * stays empty.
     */
    fun googleBannerAdInit(container: ViewGroup) {
        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        // A missing id becomes an empty string.
        adView.adUnitId = mSharePrefarence.read("banner_id") ?: ""
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // The container is cleared first, so a reload replaces the banner instead of
                // stacking a second one.
                container.removeAllViews()
                container.addView(adView)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, "googleBannerAdInit: ${loadAdError.message}")
            }
        }
        adView.loadAd(AdRequest.Builder().build())
        // Stored before it has loaded, so pause, resume and destroy reach it either way.
        googleAdView = adView
    }

    fun googleInterstitialInit() {
        // The load runs in the background; googleInterstitial stays null until onAdLoaded, and
        // Google shows nothing until then.
        InterstitialAd.load(
            context,
            mSharePrefarence.read("interstitial_id") ?: "",
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    googleInterstitial = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.d(TAG, "googleInterstitialInit: ${loadAdError.message}")
                    googleInterstitial = null
                }
            })
    }

    fun facebookBannerAdInit(container: ViewGroup) {
        val adView = com.facebook.ads.AdView(
            context,
            mSharePrefarence.read("banner_id") ?: "",
            com.facebook.ads.AdSize.BANNER_HEIGHT_50
        )
        val listener = object : com.facebook.ads.AdListener {
            override fun onError(ad: Ad?, adError: AdError?) {
                Log.d(TAG, "facebookBannerAdInit: ${adError?.errorMessage}")
            }

            override fun onAdLoaded(ad: Ad?) {
                container.removeAllViews()
                container.addView(adView)
            }

            override fun onAdClicked(ad: Ad?) {
            }

            override fun onLoggingImpression(ad: Ad?) {
            }
        }
        // The listener goes in through the load config, so no view is added before the banner has
        // loaded.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build())
        facebookAdView = adView
    }

    fun facebookInterstitialAd() {
        val interstitialAd =
            com.facebook.ads.InterstitialAd(context, mSharePrefarence.read("interstitial_id") ?: "")
        val listener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad?) {
            }

            // A shown interstitial is used up; the next one is loaded for the next round.
            override fun onInterstitialDismissed(ad: Ad?) {
                // The reload reuses this same listener, so every later dismissal loads again.
                interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig().withAdListener(this).build()
                )
            }

            override fun onError(ad: Ad?, adError: AdError?) {
                Log.d(TAG, "facebookInterstitialAd: ${adError?.errorMessage}")
            }

            override fun onAdLoaded(ad: Ad?) {
            }

            override fun onAdClicked(ad: Ad?) {
            }

            override fun onLoggingImpression(ad: Ad?) {
            }
        }
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build())
        facebookInterstitial = interstitialAd
    }

    /**
     * The StartApp banner is in the screen's layout and loads itself once the SDK is started; the
     * interstitial is loaded here.
     */
    fun startAppInit() {
        StartAppSDK.init(context, mSharePrefarence.read("start_app_id") ?: "", false)
        val ad = StartAppAd(context)
        ad.loadAd()
        startAppAd = ad
    }

    fun customBannerAds(imageView: ImageView) {
        imageView.visibility = View.VISIBLE
        imageView.load(mSharePrefarence.read("banner_image"))
        imageView.setOnClickListener { openLink(mSharePrefarence.read("banner_link")) }
    }

    /**
     * With custom ads stored, builds the custom interstitial: its image opens its link and the
     * close button closes it. It is not shown here but by showInterstitialAds on the counted
     * click.
     */
    fun showCustomInterstitialAds() {
        // Does nothing for any other ad type.
        if (mSharePrefarence.adType() != "custom") return
        val binding = AdsCustomInterBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(binding.root)
        binding.image.load(mSharePrefarence.read("interstitial_image"))
        binding.image.setOnClickListener { openLink(mSharePrefarence.read("interstitial_link")) }
        binding.btnClose.setOnClickListener { dialog.dismiss() }
        // Kept so showInterstitialAds can reuse it and onDestroyAd can dismiss it.
        customInterstitial = dialog
    }

    /**
     * Shows the interstitial of the stored ad type once the click count has reached
     * "interstitial_click", and starts counting again. With no such setting nothing is shown.
     */
    fun showInterstitialAds(activity: Activity) {
        // With a limit of 3, counts 0 to 2 return early; at 3 the ad shows and the count goes back
        // to 0. A limit of 0 or less never shows anything.
        val clickLimit = mSharePrefarence.readInt("interstitial_click")
        if (clickLimit <= 0 || mSharePrefarence.readInt("click_count") < clickLimit) return
        // The count resets before the network is checked, so a round where no ad is ready still
        // starts the count over.
        mSharePrefarence.writeInt("click_count", 0)

        when (mSharePrefarence.adType()) {
            "custom" -> {
                // Built here if showCustomInterstitialAds was not called earlier or returned
                // early.
                if (customInterstitial == null) showCustomInterstitialAds()
                customInterstitial?.show()
            }

            "google" -> googleInterstitial?.let {
                it.show(activity)
                // A shown interstitial is used up; the next one is loaded for the next round.
                googleInterstitial = null
                googleInterstitialInit()
            } ?: Log.d(TAG, "showInterstitialAds: no Google interstitial loaded")

            "facebook" -> facebookInterstitial?.let {
                // The Facebook interstitial object is kept and reloaded on dismiss, so show() is
                // only called once a load has finished.
                if (it.isAdLoaded) it.show()
                else Log.d(TAG, "showInterstitialAds: no Facebook interstitial loaded")
            }

            "startup" -> startAppAd?.showAd()
        }
    }

    /**
     * Only the Google banner and StartApp take resume and pause here.
     */
    fun onResumeAd() {
        googleAdView?.resume()
        startAppAd?.onResume()
    }

    fun onPauseAd() {
        googleAdView?.pause()
        startAppAd?.onPause()
    }

    /**
     * After this, every reference is null, so interstitials show nothing until the init functions
     * run again.
     */
    fun onDestroyAd() {
        googleAdView?.destroy()
        facebookAdView?.destroy()
        facebookInterstitial?.destroy()
        customInterstitial?.dismiss()
        googleAdView = null
        googleInterstitial = null
        facebookAdView = null
        facebookInterstitial = null
        startAppAd = null
        customInterstitial = null
    }

    /**
     * Opens the ad's link in whatever app views it; a missing link does nothing.
     */
    private fun openLink(link: String?) {
        if (link.isNullOrBlank()) return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}
