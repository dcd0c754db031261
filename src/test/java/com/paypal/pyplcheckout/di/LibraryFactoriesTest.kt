/*
 * Calls two generated dependency factories the way the injection framework does, handing each its
 * input through a provider lambda, and asserts with assertSame that the result is the very
 * instance the module or the application resources supply.
 */
package com.paypal.pyplcheckout.di

import com.stripe.android.ui.core.forms.resources.LpmRepository_Factory
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The two Dagger factories of the first commit, as Dagger would call them. */
@RunWith(RobolectricTestRunner::class)
class LibraryFactoriesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun payPalFactoryGivesTheModulesSharedPreferences() {
        val module = AppModule()
        val prefs = `AppModule_ProvidesEncryptedSharedPrefs$pyplcheckout_externalReleaseFactory`
            .create(module) { context }.get()
        // The module is called a second time here, so this passes only if it returns one shared
        // preferences object on every call.
        assertSame(module.`providesEncryptedSharedPrefs$pyplcheckout_externalRelease`(context), prefs)
    }

    @Test
    fun stripeFactoryBuildsLpmRepositoryFromTheResources() {
        val resources = context.resources
        assertSame(resources, LpmRepository_Factory.create { resources }.get().resources)
    }
}
