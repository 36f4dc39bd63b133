package com.bralenor.domcheckout.presentation.activities

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CashAppSupportActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun declinedCashAppPaymentReturnsTheErrorResult() {
        val app = RuntimeEnvironment.getApplication()
        val intent = CashAppSupportActivity.createInstance(app, "pat@example.com", 23.45, 1.5, 2.0)
        val activity = Robolectric.buildActivity(CashAppSupportActivity::class.java, intent).setup().get()
        // The checkout runs on the IO dispatcher; the Cash App Pay stand-in declines the grant.
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals(-1100, shadowOf(activity).resultCode)
    }
}
