/*
 * Builds the watch app's NotificationViewActivity under Robolectric with a TrackerOrderStatus
 * extra and checks the title and description it shows. The single test uses an out-the-door
 * carryout status and expects the ready-for-pickup text.
 */
package com.bralenor.android.wear.activities

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.tracker.OrderStatus
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.vallerel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationViewActivityTest {
    /**
     * Read once when the test class is created; Robolectric creates a new instance for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun trackerNotificationShowsTheCarryoutOrderReady() {
        val status = TrackerOrderStatus().apply {
            orderStatus = OrderStatus.OUT_THE_DOOR
            serviceMethod = ServiceMethod.CARRYOUT
        }
        // The status goes in under the "tracker-order-status" key, so the activity reads it from
        // there.
        val intent = Intent(app, NotificationViewActivity::class.java).putExtra("tracker-order-status", status)
        val activity = Robolectric.buildActivity(NotificationViewActivity::class.java, intent).setup().get()
        // Runs the main looper's queued work before the texts are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Order tracker", activity.findViewById<TextView>(R.id.notificationTitle).text.toString())
        // Compared with literal English text, so the check depends on the default resources.
        assertEquals("Your order is ready for pickup.", activity.findViewById<TextView>(R.id.notificationDescription).text.toString())
    }
}
