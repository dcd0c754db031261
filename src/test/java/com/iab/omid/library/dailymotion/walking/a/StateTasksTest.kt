/*
 * Checks two state tasks against three registered sessions whose publishers record every callback
 * into one shared list, so each assertion sees both which sessions were reached and in what order.
 * Each test builds a task from a source, a set of session ids, a state and a timestamp, hands it
 * to a one-thread executor and waits for its finish listener before comparing the list.
 */
package com.iab.omid.library.dailymotion.walking.a

import com.iab.omid.library.dailymotion.adsession.a as AdSession
import com.iab.omid.library.dailymotion.b.a as Registry
import com.iab.omid.library.dailymotion.publisher.AdSessionStatePublisher
import com.miritec.xflix.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The OMID state tasks e and f, run on an executor as the OMID walker runs them. */
@RunWith(RobolectricTestRunner::class)
class StateTasksTest {
    private val playing = """{"state":"playing"}"""
    private val published = ArrayList<String>()
    /**
     * Its last state starts as playing; a(json) replaces it, so a later callback can show whether
     * the task updated the source.
     */
    private val source = object : b.b_2 {
        var last = JSONObject(playing)
        override fun b() = last
        override fun a(json: JSONObject) {
            last = json
        }
    }
    private val sessions = listOf("s1", "s2", "s3").map { id ->
        AdSession(id, object : AdSessionStatePublisher() {
            override fun a(state: String, timestamp: Long) {
                // Embeds the source's state at callback time, which lets the f test see that the
                // source was updated before publishing.
                published.add("$id changed $state $timestamp, source at ${source.last}")
            }

            override fun b(state: String, timestamp: Long) {
                published.add("$id every $state $timestamp")
            }
        })
    }

    private val executor = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())

    @Before
    fun register() = sessions.forEach { Registry.a().add(it) }

    @After
    fun unregister() {
        sessions.forEach { Registry.a().remove(it) }
        executor.shutdown()
    }

    /** Runs the task and waits until its listener hears it has finished. */
    private fun run(task: b) {
        // The listener is attached before the executor is handed over, so a finish that comes at
        // once is not missed.
        var done = false
        task.a(b.a { done = true })
        task.a(executor)
        waitUntil { done }
    }

    @Test
    fun eHandsEveryStateToTheListedSessions() {
        run(e(source, hashSetOf("s1", "s2"), JSONObject(playing), 7))
        // s3 is never listed and produces no entry.
        assertEquals(listOf("s1 every $playing 7", "s2 every $playing 7"), published)
    }

    @Test
    fun fRecordsAndHandsOnOnlyAChangedState() {
        // This state equals the source's current playing state, so nothing is expected; the paused
        // state at 8 then yields one changed entry for s2 alone, with the source already showing
        // paused.
        run(f(source, hashSetOf("s1", "s2"), JSONObject(playing), 7))
        assertEquals(emptyList<String>(), published)
        val paused = """{"state":"paused"}"""
        run(f(source, hashSetOf("s2"), JSONObject(paused), 8))
        assertEquals(listOf("s2 changed $paused 8, source at $paused"), published)
    }
}
