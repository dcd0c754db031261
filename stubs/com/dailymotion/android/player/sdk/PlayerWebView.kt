// Replacement for the Dailymotion player view: a web view over the Dailymotion embed page of the given
// video, the other given parameters passed on as the page's query.
package com.dailymotion.android.player.sdk

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class PlayerWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    // Whether the player is shown full screen; the embed page has no button of its own for this.
    private var fullscreen = false

    init {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
    }

    // `params` holds the video id under "video".
    fun load(params: Map<String, String>) {
        val page = Uri.parse("https://www.dailymotion.com/embed/video").buildUpon()
            .appendPath(params["video"])
        params.filterKeys { it != "video" }.forEach { (key, value) -> page.appendQueryParameter(key, value) }
        loadUrl(page.build().toString())
    }

    fun setFullscreenButton(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }

    fun pause() {
        evaluateJavascript("document.querySelectorAll('video').forEach(function(v){v.pause()})", null)
    }
}
