package com.miritec.xflix.ui.landing

import androidx.navigation.findNavController
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    @Test
    fun guestGetsAdSettingsAndPushKeysThenLogin() {
        val activity = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.landingFragmentContainer)
        waitUntil { nav.currentDestination?.id == R.id.loginFragment }
        assertEquals("custom", mSharePrefarence.adType())
        assertEquals(3, mSharePrefarence.readInt("interstitial_click"))
        assert(!mSharePrefarence.getOneSignalId().isNullOrEmpty())
    }

    @Test
    fun signedInUserGoesToMain() {
        val main = com.miritec.xflix.signIn()
        assert(mSharePrefarence.isLogin())
        waitUntil { main.get().findViewById<android.view.View>(R.id.bottomNavigationView) != null }
    }
}
