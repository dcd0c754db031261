package com.miritec.xflix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.material.textfield.TextInputEditText
import com.miritec.xflix.ui.landing.LandingActivity
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.util.mSharePrefarence
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** One backend replacement per test sandbox; the app is pointed at it through xflix.baseUrl. */
object TestBackend {
    val server: BackendServer by lazy {
        // Because the server is lazy, it starts on first use. Tests read it before building any
        // activity so the property is already set when the app reads it.
        BackendServer.start().also { System.setProperty("xflix.baseUrl", it.baseUrl) }
    }
}

/** Runs the main looper (and its delayed tasks) until the condition holds, as the device would. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The timeout counts wall-clock time, while the looper clock moves 100 ms each round.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // This advances the paused looper clock and runs every task now due, so delayed work fires
        // without real waiting. A 2-second delay takes about 20 rounds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (condition()) return
        // The limit is checked after the condition, so a condition met in the last round still
        // passes.
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in ${timeoutMs}ms")
        // The pause gives background threads, such as network calls, time to answer between
        // rounds.
        Thread.sleep(20)
    }
}

/** Every visible text under the view, in drawing order. */
fun View.texts(): List<String> = when {
    // Both GONE and INVISIBLE subtrees are skipped entirely.
    visibility != View.VISIBLE -> emptyList()
    // EditText and Button extend TextView, so their texts are included too.
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/**
 * The counter keeps two emails made within the same nanoTime value distinct.
 */
private var accounts = 0

/** Posts JSON straight to the backend replacement, as another client would. */
fun backendPost(path: String, json: String, token: String? = null): String {
    val request = Request.Builder().url(TestBackend.server.baseUrl + path)
        .post(json.toRequestBody("application/json".toMediaType()))
        .apply { if (token != null) header("Authorization", token) }.build()
    // execute does not throw on an error status, so an error body is returned like any other.
    return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
}

/** A new registered and verified account on the backend replacement; returns its email. */
fun newAccount(password: String = "secret12"): String {
    val email = "user${System.nanoTime()}${accounts++}@example.com"
    backendPost("api/register", """{"name":"Test User","email":"$email","phone":"0123456789",""" +
        """"password":"$password","password_confirmation":"$password"}""")
    // The code is read from the backend replacement itself, so the account ends verified and can
    // log in at once.
    backendPost("api/phone-verify",
        """{"email":"$email","verification_code":"${TestBackend.server.code(email)}"}""")
    return email
}

/**
 * Signs a new account in through the landing screens as a person would (splash, login form) and
 * returns the MainActivity that the login opens, started and resumed.
 */
fun signIn(email: String = newAccount(), password: String = "secret12"): ActivityController<MainActivity> {
    val landing = Robolectric.buildActivity(LandingActivity::class.java).setup()
    val nav = landing.get().findNavController(R.id.landingFragmentContainer)
    // The destination alone is not enough, because the form's fields must also be in the view tree
    // before typing.
    waitUntil { nav.currentDestination?.id == R.id.loginFragment && landing.get().findViewById<View>(R.id.emailEt) != null }
    landing.get().findViewById<TextInputEditText>(R.id.emailEt)!!.setText(email)
    landing.get().findViewById<TextInputEditText>(R.id.passwordEt)!!.setText(password)
    landing.get().findViewById<AppCompatButton>(R.id.btnLogin)!!.performClick()
    var next: Intent? = null
    // nextStartedActivity removes the intent it returns, so it is captured in the same call that
    // checks it.
    waitUntil { shadowOf(landing.get()).nextStartedActivity?.also { next = it } != null }
    // MainActivity is built with the intent the login started, including its extras.
    return Robolectric.buildActivity(MainActivity::class.java, next).setup()
}

/** Skips login on the landing screens as a person would and returns the MainActivity it opens. */
fun guest(): ActivityController<MainActivity> {
    val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
    waitUntil { landing.findViewById<View>(R.id.btnSkip) != null }
    landing.findViewById<View>(R.id.btnSkip)!!.performClick()
    return Robolectric.buildActivity(MainActivity::class.java, shadowOf(landing).nextStartedActivity).setup()
}

fun Activity.tap(id: Int) = findViewById<View>(id)!!.performClick()

fun Activity.screen(): List<String> = window.decorView.texts()

/** Waits until the main navigation shows this destination. */
fun Activity.at(destination: Int) =
    waitUntil { findNavController(R.id.mainFragmentContainer).currentDestination?.id == destination }

/**
 * This throws if there is no back stack entry or the entry has no arguments.
 */
fun Activity.args() = findNavController(R.id.mainFragmentContainer).currentBackStackEntry!!.arguments!!

/** Waits until the list shows at least [count] rows and returns it. */
fun Activity.rows(id: Int, count: Int = 1): RecyclerView {
    // childCount counts only the rows laid out on screen, not the adapter's items.
    waitUntil { (findViewById<RecyclerView>(id)?.childCount ?: 0) >= count }
    return findViewById(id)!!
}

/**
 * A null active network is what the app's connection check sees as offline.
 */
fun Activity.offline() =
    shadowOf(getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

fun Activity.started(): Intent? = shadowOf(this).nextStartedActivity

/** A GET straight to the backend replacement with the signed-in user's token, as another client would. */
fun backendGet(path: String): String = OkHttpClient().newCall(
    Request.Builder().url(TestBackend.server.baseUrl + path).header("Authorization", mSharePrefarence.getToken()!!).build()
).execute().use { it.body!!.string() }
