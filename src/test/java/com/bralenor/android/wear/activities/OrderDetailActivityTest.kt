/*
 * Builds the watch app's OrderDetailActivity for an easy order with no phone connected and checks
 * that it opens WarningActivity with a "Phone not connected" message and finishes.
 */
package com.bralenor.android.wear.activities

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
class OrderDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun easyOrderWithNoPhoneConnectedShowsNotConnected() {
        // The intent comes from the activity's own IntentBuilder with easyOrder set to true.
        val intent = OrderDetailActivity.IntentBuilder(app).easyOrder(true).build()
        val controller = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // The !! on component fails the test if the started intent names no component.
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(WarningActivity::class.java.name, next.component!!.className)
        assertEquals("Phone not connected", next.getStringExtra("extra.warning.message"))
        // isFinishing shows the activity closed itself after starting the warning.
        assertTrue(controller.get().isFinishing)
    }
}
