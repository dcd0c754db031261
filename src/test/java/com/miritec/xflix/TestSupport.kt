package com.miritec.xflix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** One backend replacement per test sandbox; the app is pointed at it through xflix.baseUrl. */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty("xflix.baseUrl", it.baseUrl) }
    }
}

/** Runs the main looper (and its delayed tasks) until the condition holds, as the device would. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
        Thread.sleep(20)
    }
}

/** Every visible text under the view, in drawing order. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
