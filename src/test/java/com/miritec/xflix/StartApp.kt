package com.miritec.xflix

import android.graphics.Bitmap
import android.graphics.Canvas
import com.miritec.xflix.ui.landing.LandingActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the launcher in Robolectric against the backend replacement,
 * lets the splash lead on, prints the screen's texts and writes target/start.png. Not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Reading the server starts it and sets xflix.baseUrl before the activity is built.
        println("Backend replacement: ${TestBackend.server.baseUrl}")
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val start = System.currentTimeMillis()
        // This waits four seconds of wall time while the main looper keeps running, so the splash
        // can move on. The 15-second limit is only an upper bound.
        waitUntil(15_000) { System.currentTimeMillis() - start > 4_000 }
        val root = activity.window.decorView
        println("Screen: " + root.texts().filter { it.isNotBlank() }.joinToString(" | "))
        // The decor view must have been laid out, because a width or height of 0 makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the folder is made first so the write
        // does not fail.
        File("target").mkdirs()
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start.png")
    }
}
