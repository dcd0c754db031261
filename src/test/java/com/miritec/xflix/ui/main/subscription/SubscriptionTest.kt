/*
 * Robolectric tests of the subscription flow. subscription() signs in and opens the Profile tab,
 * then the not-subscribed screen. Become Premium lists the packages, and choose() taps one and
 * returns the payment dialog it shows. Results are checked on screen, in toasts and started
 * intents, in the stored premium flag, and against the server's my-subscription answer read
 * through backendGet. A guest is sent to the landing screen instead.
 */
package com.miritec.xflix.ui.main.subscription

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.backendPost
import com.miritec.xflix.guest
import com.miritec.xflix.signIn
import com.miritec.xflix.texts
import com.miritec.xflix.ui.landing.LandingActivity
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.at
import com.miritec.xflix.backendGet
import com.miritec.xflix.rows
import com.miritec.xflix.screen
import com.miritec.xflix.started
import com.miritec.xflix.tap
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import com.paypal.checkout.PayPalCheckout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    /**
     * Returns the server's raw answer for the stored user id, which the tests compare as text.
     */
    private fun mySubscription() = backendGet("api/my-subscription/${mSharePrefarence.getUserId()}")

    /** Profile -> Get Premium -> the subscription screen, once it has settled. */
    private fun subscription(): MainActivity {
        val main = signIn().get()
        main.tap(R.id.profileFragment)
        waitUntil { main.findViewById<TextView>(R.id.name)?.text?.isNotEmpty() == true }
        main.tap(R.id.subNotHave)
        waitUntil { main.findViewById<View>(R.id.layoutNotSubscribed)?.isShown == true }
        return main
    }

    /** Taps the package in this row of Become Premium and returns the payment choice it opens. */
    private fun choose(main: MainActivity, row: Int): android.app.Dialog {
        main.rows(R.id.recyclerPackage, 2).getChildAt(row).performClick()
        // Any dialog shown later replaces this one as the latest, which the card payment wait
        // below relies on.
        return ShadowDialog.getLatestDialog().also { waitUntil { it.isShowing } }
    }

    @Test
    fun packagesAndPaymentChoicesTheBillingAnswersUnpaid() {
        val main = subscription()
        assert("You have no subscription. Get premium to watch every video." in main.screen())
        main.tap(R.id.btnGetPremium)
        main.at(R.id.becomePremiumFragment)
        // take(7) covers the four texts of the first package and the first three of the second.
        assertEquals(listOf("Monthly", "5 $", "30 Day", "All premium videos for one month.", "Quarterly", "12 $", "90 Day"),
            main.rows(R.id.recyclerPackage, 2).texts().take(7))

        val payment = choose(main, 0)
        assertEquals(listOf("Choose a payment method", "Pay with PayPal", "Pay with card (Stripe)", "Pay offline (mail)"),
            payment.window!!.decorView.texts())
        payment.findViewById<View>(R.id.btnStrip)!!.performClick()
        // the card payment is asked for (progress shown) and answered
        waitUntil { ShadowDialog.getLatestDialog().let { it !== payment && !it.isShowing } }
        choose(main, 1).findViewById<View>(R.id.payPalButton)!!.performClick()
        waitUntil { ShadowDialog.getLatestDialog().let { !it.isShowing } }
        // With approveNextOrder never set in this test, the PayPal tap leaves the user
        // unsubscribed, shown by a null data field.
        assertEquals("""{"data":null}""", mySubscription())
        choose(main, 1).findViewById<View>(R.id.btnOffline)!!.performClick()
        // The mail intent arrives wrapped, as the EXTRA_INTENT of the intent that was started, as
        // a chooser would carry it.
        val mail = main.started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto:email@email.com", mail.action to mail.dataString)
        assert(!mSharePrefarence.isPremium())
    }

    @Test
    fun aPackagePaidThroughTheBillingShowsThePlanAndItsDates() {
        val main = subscription()
        main.tap(R.id.btnGetPremium)
        // Set just before the PayPal tap; the unpaid test never sets it.
        PayPalCheckout.approveNextOrder = true
        choose(main, 1).findViewById<View>(R.id.payPalButton)!!.performClick()
        main.at(R.id.subscribedFragment)
        waitUntil { main.findViewById<View>(R.id.layoutSubscribedAlready)?.isShown == true }
        assertEquals("Package subscribed completed.", ShadowToast.getTextOfLatestToast())
        val dates = listOf(R.id.startDate, R.id.endDate).map { main.findViewById<TextView>(it)!!.text.toString() }
        assert(main.screen().containsAll(listOf("Quarterly", "12 $") + dates) && dates.all { it.isNotEmpty() })
        // The end date on screen must appear in the server's subscription answer, and the premium
        // flag must be stored.
        assert(mySubscription().contains(dates[1]) && mSharePrefarence.isPremium())
    }

    @Test
    fun aPaymentTheServerRefusesIsReportedAndSubscribesNothing() {
        val main = subscription()
        main.tap(R.id.btnGetPremium)
        // Ending the session on the server first makes the subscription request fail even though
        // the payment is approved.
        backendPost("api/logout", "{}", mSharePrefarence.getToken())
        PayPalCheckout.approveNextOrder = true
        choose(main, 0).findViewById<View>(R.id.payPalButton)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Subscription failed, Contact with developer" }
        // The refused payment leaves the user on Become Premium.
        main.at(R.id.becomePremiumFragment)
        assert(!mSharePrefarence.isPremium())
    }

    @Test
    fun aGuestIsSentToLoginFromSub() {
        val main = guest().get()
        main.tap(R.id.exploreFragment)
        // Country row 1, then its first movie, must lead to a video screen that shows the premium
        // layout.
        main.rows(R.id.recyclerCountry, 2).getChildAt(1).performClick()
        main.rows(R.id.recyclerMovies).getChildAt(0).performClick()
        main.at(R.id.videoShowFragment)
        waitUntil { main.findViewById<View>(R.id.layoutPremium)?.isShown == true }
        main.tap(R.id.btnSubscribe)
        waitUntil { main.findViewById<View>(R.id.layoutNotSubscribed)?.isShown == true }
        main.tap(R.id.btnGetPremium)
        main.rows(R.id.recyclerPackage, 2).getChildAt(0).performClick()
        assertEquals("Please Login for subscribe", ShadowToast.getTextOfLatestToast())
        main.started()!!.let {
            assertEquals(LandingActivity::class.java.name, it.component!!.className)
            assert(it.getBooleanExtra("fromSub", false))
        }
    }
}
