// Replacement for the Vimeo player view: a web view over the Vimeo player page of the given video id.
// play, pause and seekTo act on the page's video element; its play, pause and time events keep the
// state and position the full-screen screen carries over. The page's own full-screen button runs the
// full-screen click listener. As a lifecycle observer it pauses with its owner and is destroyed with
// it.
package com.ct7ct7ct7.androidvimeoplayer.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState

@SuppressLint("SetJavaScriptEnabled")
class VimeoPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs), LifecycleEventObserver {

    internal var videoId = 0
        private set

    // Seconds into the video, and the state; updated from the page's events.
    @Volatile
    internal var playAt = 0f
        private set

    @Volatile
    internal var state = PlayerState.UNKNOWN
        private set

    private var fullscreenClickListener: OnClickListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        addJavascriptInterface(PageEvents(), "vimeoPlayerEvents")
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Listens to the video's events, then applies what was asked before the page was ready.
                onVideo(
                    "v.addEventListener('timeupdate',function(){vimeoPlayerEvents.time(v.currentTime)});" +
                        "v.addEventListener('play',function(){vimeoPlayerEvents.state('PLAYING')});" +
                        "v.addEventListener('pause',function(){vimeoPlayerEvents.state('PAUSED')});" +
                        (if (playAt > 0f) "v.currentTime=$playAt;" else "") +
                        (if (state == PlayerState.PLAYING) "v.play();" else "")
                )
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                callback?.onCustomViewHidden()
                fullscreenClickListener?.onClick(this@VimeoPlayerView)
            }
        }
    }

    fun initialize(videoId: Int) {
        this.videoId = videoId
        loadUrl("https://player.vimeo.com/video/$videoId")
    }

    fun setFullscreenClickListener(listener: OnClickListener) {
        fullscreenClickListener = listener
    }

    fun play() {
        state = PlayerState.PLAYING
        onVideo("v.play();")
    }

    fun pause() {
        state = PlayerState.PAUSED
        onVideo("v.pause();")
    }

    fun seekTo(seconds: Float) {
        playAt = seconds
        onVideo("v.currentTime=$seconds;")
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> pause()
            Lifecycle.Event.ON_DESTROY -> destroy()
            else -> {}
        }
    }

    // Runs the script with `v` bound to the page's video element, once the page has made it.
    private fun onVideo(script: String) {
        evaluateJavascript(
            "(function f(){var v=document.querySelector('video');if(!v){setTimeout(f,200);return;}$script})()",
            null
        )
    }

    private inner class PageEvents {
        @JavascriptInterface
        fun time(seconds: Float) {
            playAt = seconds
        }

        @JavascriptInterface
        fun state(name: String) {
            state = PlayerState.valueOf(name)
        }
    }
}
