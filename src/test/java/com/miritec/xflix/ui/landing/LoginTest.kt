/*
 * Drives the login screen against the backend: local field checks, server errors shown under their
 * fields, a successful login and the session it stores, the guest skip, and the Google and
 * Facebook failure paths read back from the log. Each test starts the backend first so the app's
 * base URL points at it.
 */
package com.miritec.xflix.ui.landing

import android.view.MotionEvent
import android.view.ViewGroup
import com.google.android.gms.auth.api.signin.GoogleSignInActivity
import com.google.android.gms.common.api.ApiException
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.newAccount
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    @Test
    fun loginChecksFieldsShowsServerErrorsThenOpensMain() {
        val email = newAccount()
        val landing = Landing().toLogin()
        // These checks run before any request, so errors are asserted straight after the tap; the
        // 5-character password then fails the 6-character minimum while the valid email clears its
        // error.
        landing.logIn("not-an-email", "secret12")
        assertEquals("Please give valid email", landing.error(R.id.emailLayout))
        landing.logIn(email, "12345")
        assertNull(landing.error(R.id.emailLayout))
        assertEquals("Password should be minimum 6 characters", landing.error(R.id.passwordLayout))

        // The server's message, and its field errors under their fields
        landing.logIn(email, "wrong-pass")
        // The server's message is awaited as screen text, then also expected under the password
        // field.
        waitUntil { landing.shows("The password is incorrect.") }
        assertEquals("The password is incorrect.", landing.error(R.id.passwordLayout))
        landing.logIn("nobody@example.com", "wrong-pass")
        // An unknown email puts the server error under email and clears the earlier password
        // error.
        waitUntil { landing.error(R.id.emailLayout) == "These credentials do not match our records." }
        assertNull(landing.error(R.id.passwordLayout))

        landing.logIn(email, "secret12")
        // started() waits for the intent, after which the login flag, token, a numeric user id
        // above 0 and login_type "email" must be stored.
        assertEquals(MainActivity::class.java.name, landing.started().component!!.className)
        assertTrue(mSharePrefarence.isLogin())
        assertFalse(mSharePrefarence.getToken().isNullOrEmpty())
        assertTrue(mSharePrefarence.getUserId()!!.toInt() > 0)
        assertEquals("email", mSharePrefarence.read("login_type"))
    }

    @Test
    fun skipOpensMainAsGuest() {
        val landing = Landing().toLogin()
        // Skipping finishes the landing screen and leaves the login flag false.
        landing.tap(R.id.btnSkip)
        assertEquals(MainActivity::class.java.name, landing.started().component!!.className)
        assertTrue(landing.activity.isFinishing)
        assertFalse(mSharePrefarence.isLogin())
    }

    @Test
    fun googleAndFacebookSignInEndInTheirFailurePaths() {
        val landing = Landing().toLogin()
        // The first log entry under the LoginFragment tag with exactly this message, or null.
        fun logged(message: String) = ShadowLog.getLogsForTag("LoginFragment").firstOrNull { it.msg == message }

        // Google: the sign-in screen stand-in ends canceled, and its result comes back to login
        landing.tap(R.id.btnGoogle)
        // The request from the Google button is run as its own activity, and that activity's
        // result code and intent are fed back to the landing screen, which must log the failure
        // with an ApiException.
        val request = shadowOf(landing.activity).nextStartedActivityForResult
        val google = Robolectric.buildActivity(GoogleSignInActivity::class.java, request.intent).setup().get()
        shadowOf(landing.activity).receiveResult(request.intent, shadowOf(google).resultCode, shadowOf(google).resultIntent)
        assertTrue(logged("Google sign in failed")!!.throwable is ApiException)

        // Facebook: a tap in the middle of "Continue with Facebook" reaches the SDK's button
        val row = landing.view(R.id.btnFacebook).parent as ViewGroup
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down then up at the row's center, dispatched to the row rather than to the button
            // itself.
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.width / 2f, row.height / 2f, 0))
        }
        waitUntil { logged("facebook:onError") != null }
    }
}
