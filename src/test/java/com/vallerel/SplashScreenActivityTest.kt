/*
 * Starts SplashScreenActivity with browsable VIEW links under Robolectric and checks where it
 * sends them. A link on the supported host that the app does not handle goes to the device's
 * browser, and the splash finishes. A handled link goes to HomeActivity with the same data.
 */
package com.vallerel

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Makes the intent explicit, runs the activity up to resumed, then drains the main looper so
     * work the splash posts has run before its started intents are read.
     */
    private fun launch(intent: Intent): SplashScreenActivity {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java, intent.setClass(app, SplashScreenActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)

    @Test
    fun unhandledWebLinkOnSupportedHostGoesToBrowser() {
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        // Without an activity that has the browser category, the package manager has no browser to
        // give the unhandled link to.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_APP_BROWSER)
            addCategory(Intent.CATEGORY_LAUNCHER)
        })
        val activity = launch(link("https://www.shop.example/careers"))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("org.example.browser", next.`package`)
        assertEquals(Uri.parse("https://www.shop.example/careers"), next.data)
        // No second started intent, so the browser is the only activity the splash started.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun handledLinkStaysInApp() {
        val activity = launch(link("https://www.shop.example/en/pages/order/menu"))
        val next = shadowOf(activity).nextStartedActivity
        // Compared by class name, so the test needs no reference to HomeActivity's class.
        assertEquals("com.bralenor.dommain.presentation.HomeActivity", next.component?.className)
        assertEquals(Uri.parse("https://www.shop.example/en/pages/order/menu"), next.data)
    }
}
