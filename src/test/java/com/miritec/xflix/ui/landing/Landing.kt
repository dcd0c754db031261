/*
 * Wraps one LandingActivity, built and resumed at construction, with helpers that type, tap and
 * wait on its navigation destination. Waiting helpers return this so calls chain, as in
 * toRegister, and tap idles the main looper so work a click posts has run when it returns. View
 * lookups throw when the view is not on the current screen.
 */
package com.miritec.xflix.ui.landing

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.miritec.xflix.R
import com.miritec.xflix.texts
import com.miritec.xflix.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** LandingActivity driven as a person would: typing into fields, tapping, waiting for screens. */
internal class Landing(intent: Intent? = null) {
    val activity: LandingActivity = Robolectric.buildActivity(LandingActivity::class.java, intent).setup().get()
    val destination get() = activity.findNavController(R.id.landingFragmentContainer).currentDestination?.id

    fun waitFor(id: Int) = apply { waitUntil { destination == id } }
    fun toLogin() = waitFor(R.id.loginFragment)
    /**
     * The register screen is reached only through the login screen's register button.
     */
    fun toRegister() = toLogin().apply { tap(R.id.btnRegister) }.waitFor(R.id.registerFragment)

    fun view(id: Int): View = activity.findViewById(id)!!
    fun type(id: Int, text: String) = (view(id) as EditText).setText(text)
    fun error(id: Int) = (view(id) as TextInputLayout).error?.toString()
    /**
     * Matches substrings across every visible text, so a message inside a longer sentence counts.
     */
    fun shows(text: String) = activity.window.decorView.texts().any { text in it }

    fun tap(id: Int) {
        view(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the code digit by digit into the OTP boxes. */
    fun enterCode(code: String) = code.forEachIndexed { i, digit ->
        ((view(R.id.otpView) as ViewGroup).getChildAt(i) as EditText).setText(digit.toString())
    }

    fun logIn(email: String, password: String) {
        type(R.id.emailEt, email)
        type(R.id.passwordEt, password)
        tap(R.id.btnLogin)
    }

    /** The next activity this app started. */
    fun started(): Intent {
        var next: Intent? = null
        // nextStartedActivity hands each started intent over once, so a second call waits for the
        // next start.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Taps a policy link, reads the policy screen's title and text, and goes back. */
    fun policy(link: Int): Pair<String, String> {
        val back = destination!!
        // The link may have no listener until its screen wires it, and a tap before that would do
        // nothing.
        waitUntil { view(link).hasOnClickListeners() }
        tap(link)
        waitFor(R.id.policyFragment)
        val shown = (view(R.id.title) as TextView).text.toString() to
            (view(R.id.description) as TextView).text.toString()
        tap(R.id.btnBack)
        waitFor(back)
        return shown
    }
}
