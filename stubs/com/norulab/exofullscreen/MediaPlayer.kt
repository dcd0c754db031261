// Replacement for the exofullscreen helper: one shared ExoPlayer for the app, made on first use,
// paused and released on request, with the extensions that bind it to a player view and give it a
// source.
package com.norulab.exofullscreen

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView

object MediaPlayer {
    var exoPlayer: SimpleExoPlayer? = null
        private set

    fun initialize(context: Context?) {
        if (exoPlayer == null && context != null) {
            exoPlayer = SimpleExoPlayer.Builder(context.applicationContext).build()
        }
    }

    fun pausePlayer() {
        exoPlayer?.pause()
    }

    // The player is let go; the next initialize makes a new one.
    fun stopPlayer() {
        exoPlayer?.run {
            stop()
            release()
        }
        exoPlayer = null
    }
}

// Shows this player in the view; with forceLandscape the view's activity turns to landscape.
fun SimpleExoPlayer.preparePlayer(playerView: PlayerView, forceLandscape: Boolean) {
    playerView.player = this
    if (forceLandscape) {
        (playerView.context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }
}

// Plays the media at the URL.
fun SimpleExoPlayer.setSource(context: Context, url: String) {
    setMediaSource(DefaultMediaSourceFactory(context).createMediaSource(MediaItem.fromUri(url)))
    prepare()
    playWhenReady = true
}
