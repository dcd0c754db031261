package com.miritec.xflix.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

/**
 * The slider's page transformer: the pages beside the current one shrink and fade as they move
 * away from the centre.
 */
class ZoomOutSlide : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.apply {
            when {
                // Off screen to the left or to the right.
                position < -1 || position > 1 -> alpha = 0f
                else -> {
                    // Position 0.1 gives a scale of 0.9. At 0.5 and beyond, the scale stays at the
                    // 0.85 floor.
                    val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                    val vertMargin = height * (1 - scaleFactor) / 2
                    val horzMargin = width * (1 - scaleFactor) / 2
                    // Pulls the shrunken page back toward the centre, so the gap to its neighbour
                    // does not grow as it shrinks.
                    translationX = if (position < 0) {
                        horzMargin - vertMargin / 2
                    } else {
                        -horzMargin + vertMargin / 2
                    }
                    scaleX = scaleFactor
                    scaleY = scaleFactor
                    // Maps scale 0.85 to 1 onto alpha 0.5 to 1. For example, a scale of 0.9 gives
                    // 0.5 + 0.05 / 0.15 × 0.5 ≈ 0.67.
                    alpha = MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
                }
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
