// Replacement for the Vimeo player's full-screen screen: plays the video of the given player view in a
// player view of its own, from the same position and in the same state; going back returns that
// player's position and state.
package com.ct7ct7ct7.androidvimeoplayer.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ct7ct7ct7.androidvimeoplayer.model.PlayerState

class VimeoPlayerActivity : Activity() {
    private lateinit var player: VimeoPlayerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        player = VimeoPlayerView(this)
        setContentView(player)
        player.seekTo(intent.getFloatExtra(RESULT_STATE_VIDEO_PLAY_AT, 0f))
        if (intent.getStringExtra(RESULT_STATE_PLAYER_STATE) == PlayerState.PLAYING.name) player.play()
        player.initialize(intent.getIntExtra(EXTRA_VIDEO_ID, 0))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        setResult(
            RESULT_OK, Intent()
                .putExtra(RESULT_STATE_VIDEO_PLAY_AT, player.playAt)
                .putExtra(RESULT_STATE_PLAYER_STATE, player.state.name)
        )
        super.onBackPressed()
    }

    override fun onDestroy() {
        player.destroy()
        super.onDestroy()
    }

    companion object {
        const val RESULT_STATE_PLAYER_STATE = "RESULT_STATE_PLAYER_STATE"
        private const val RESULT_STATE_VIDEO_PLAY_AT = "RESULT_STATE_VIDEO_PLAY_AT"
        private const val EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID"

        @JvmStatic
        fun createIntent(context: Context?, playerView: VimeoPlayerView): Intent =
            Intent(context, VimeoPlayerActivity::class.java)
                .putExtra(EXTRA_VIDEO_ID, playerView.videoId)
                .putExtra(RESULT_STATE_VIDEO_PLAY_AT, playerView.playAt)
                .putExtra(RESULT_STATE_PLAYER_STATE, playerView.state.name)
    }
}
