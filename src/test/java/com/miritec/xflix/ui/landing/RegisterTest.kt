/*
 * Drives registration, OTP verification, password reset and the social-register screens against
 * the backend, reaching each screen through taps on LandingActivity. Private Landing extensions
 * fill the whole register form or enter and submit a code; newAccount gives an already registered
 * email and newEmail an unused one. Server messages are awaited with waitUntil, while local checks
 * are asserted straight after a tap.
 */
package com.miritec.xflix.ui.landing

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.newAccount
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    /**
     * Title and text pairs the policy screen must show for each link.
     */
    private val terms = "Term’s & Condition" to "Terms and Conditions. Premium videos need an active subscription. Comments must be kind. Reports are read by people."
    private val privacy = "Privacy Policy" to "Privacy Policy. We keep your name, email and phone to run your account, and your favorites, history and comments to show them back to you. We share nothing."

    @Before
    fun backend() {
        TestBackend.server
    }

    /**
     * The confirm field is filled through its layout; confirm defaults to the password, so only a
     * mismatch has to pass it.
     */
    private fun Landing.register(email: String, password: String = "secret12", confirm: String = password) {
        type(R.id.nameEt, "New User")
        type(R.id.emailEt, email)
        type(R.id.phoneEt, "0123456789")
        type(R.id.passwordEt, password)
        (view(R.id.confirmPasswordLayout) as TextInputLayout).editText!!.setText(confirm)
        tap(R.id.btnRegister)
    }

    private fun Landing.verify(code: String) {
        enterCode(code)
        tap(R.id.btnValidation)
    }

    /**
     * nanoTime keeps addresses unique across tests that share one backend.
     */
    private fun newEmail() = "new${System.nanoTime()}@example.com"

    @Test
    fun registerShowsPoliciesAndServerErrorsThenOpensOtpForThatEmail() {
        val landing = Landing().toRegister()
        assertEquals(terms, landing.policy(R.id.btnTerms))
        assertEquals(privacy, landing.policy(R.id.btnPrivacyPolicy))

        // An email newAccount has already registered, so the server rejects it.
        landing.register(newAccount())
        waitUntil { landing.error(R.id.emailLayout) == "The email has already been taken." }
        val email = newEmail()
        landing.register(email, confirm = "secret13")
        waitUntil { landing.error(R.id.confirmPasswordLayout) == "The password confirmation does not match." }
        landing.register(email)
        landing.waitFor(R.id.otpFragment)
        // The OTP screen shows the address it was opened for.
        assertEquals(email, (landing.view(R.id.email) as TextView).text.toString())
    }

    @Test
    fun registerChecksNameEmailPhonePasswordInOrder() {
        val landing = Landing().toRegister()
        val layouts = listOf(R.id.nameLayout, R.id.emailLayout, R.id.phoneLayout, R.id.passwordLayout)
        // Six typed values for seven taps. Trace: the empty form fails name (0); "R2D2" still
        // fails name; "New User" passes and the empty email fails (1); "new@example" still fails;
        // a valid email moves the failure to phone (2); a phone moves it to password (3); "12345"
        // still fails, and getOrNull(6) types nothing after the last tap.
        val fields = listOf(R.id.nameEt to "R2D2", R.id.nameEt to "New User", R.id.emailEt to "new@example",
            R.id.emailEt to newEmail(), R.id.phoneEt to "0123456789", R.id.passwordEt to "12345")
        val failing = listOf(0, 0, 1, 1, 2, 3, 3)
        for ((i, first) in failing.withIndex()) {
            landing.tap(R.id.btnRegister)
            // Exactly one layout may show an error, the first failing field in form order.
            assertEquals(listOf(first), layouts.indices.filter { landing.error(layouts[it]) != null })
            fields.getOrNull(i)?.let { (field, text) -> landing.type(field, text) }
        }
        assertEquals("Password should be minimum 6 characters", landing.error(R.id.passwordLayout))
        assertEquals(R.id.registerFragment, landing.destination)
    }

    @Test
    fun otpSendsAnEmptyCodeToTheServerResendsAndVerifies() {
        val email = newEmail()
        val landing = Landing().toRegister()
        landing.register(email)
        landing.waitFor(R.id.otpFragment)
        val first = TestBackend.server.code(email)!!
        // No digits were entered, yet the tap still reaches the server, whose rejection keeps the
        // OTP screen.
        landing.tap(R.id.btnValidation)
        waitUntil { landing.shows("The verification code is invalid.") }
        assertEquals(R.id.otpFragment, landing.destination)

        landing.tap(R.id.resendOtpBtn)
        waitUntil { landing.shows("A new code was sent to $email.") }
        // Resending replaces the code, so only the newer one is used to verify.
        assertNotEquals(first, TestBackend.server.code(email))
        landing.verify(TestBackend.server.code(email)!!)
        landing.waitFor(R.id.loginFragment)
        landing.logIn(email, "secret12")
        assertEquals(MainActivity::class.java.name, landing.started().component!!.className)
    }

    @Test
    fun forgotPasswordThroughCodeAndNewPasswordThenLogin() {
        val email = newAccount()
        val landing = Landing().toLogin()
        landing.tap(R.id.btnForgot)
        landing.waitFor(R.id.forgotFragment)
        landing.type(R.id.emailEt, "nobody@example.com")
        landing.tap(R.id.getOtpBtn)
        waitUntil { landing.error(R.id.emailLayout) == "We can't find a user with that email address." }
        landing.type(R.id.emailEt, email)
        landing.tap(R.id.getOtpBtn)
        landing.waitFor(R.id.otpFragment)
        landing.verify(TestBackend.server.code(email)!!)

        landing.waitFor(R.id.newPassFragment)
        landing.type(R.id.passwordEt, "newpass1")
        landing.type(R.id.conPassEt, "newpass2")
        // A mismatch is caught locally: the error is asserted at once and the screen does not
        // change.
        landing.tap(R.id.setPassBtn)
        assertEquals("Confirm password not match with password", landing.error(R.id.conPassLayout))
        assertEquals(R.id.newPassFragment, landing.destination)
        landing.type(R.id.conPassEt, "newpass1")
        landing.tap(R.id.setPassBtn)
        landing.waitFor(R.id.passCompleteFragment)
        assertTrue(landing.shows("Your password has been changed"))

        landing.tap(R.id.btnLogin)
        landing.waitFor(R.id.loginFragment)
        landing.logIn(email, "newpass1")
        assertEquals(MainActivity::class.java.name, landing.started().component!!.className)
    }

    @Test
    fun socialMediaRegisterLeadsToPoliciesRegisterAndLogin() {
        val landing = Landing().toRegister()
        // Both social buttons on the register screen open socialmediaRegister2, which carries the
        // same policy links and leads back to register or on to login.
        landing.tap(R.id.btnGoogle)
        landing.waitFor(R.id.socialmediaRegister2)
        assertEquals(terms, landing.policy(R.id.btnTerms))
        assertEquals(privacy, landing.policy(R.id.btnPrivacyPolicy))
        landing.tap(R.id.btnRegister)
        landing.waitFor(R.id.registerFragment)
        landing.tap(R.id.facebookbtn)
        landing.waitFor(R.id.socialmediaRegister2)
        landing.tap(R.id.btnLogin)
        landing.waitFor(R.id.loginFragment)
    }
}
