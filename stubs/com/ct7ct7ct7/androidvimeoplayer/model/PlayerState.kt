// Replacement for the Vimeo player's state: whether the video plays, is paused, or is not known yet.
package com.ct7ct7ct7.androidvimeoplayer.model

enum class PlayerState { UNKNOWN, PLAYING, PAUSED }
