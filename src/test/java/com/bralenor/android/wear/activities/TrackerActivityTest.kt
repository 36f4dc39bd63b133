/*
 * Builds TrackerActivity from an intent carrying one order status: a delivery order out the door,
 * with a driver name. It then runs the main looper and reads the stage and detail text views the
 * screen fills from that status.
 */
package com.bralenor.android.wear.activities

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
class TrackerActivityTest {
    /**
     * The Robolectric application, used only as the context for the intent builder.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Clears Koin's global context so that a later test in the same JVM can start Koin afresh.
        stopKoin()
    }

    @Test
    fun watchTrackerShowsTheOrderStatusItGets() {
        val status = TrackerOrderStatus().apply {
            orderStatus = OrderStatus.OUT_THE_DOOR
            serviceMethod = ServiceMethod.DELIVERY
            driverName = "Sam"
        }
        // The status travels in the intent, which is the only input the activity gets here.
        val intent = TrackerActivity.IntentBuilder(app).trackerOrderStatus(status).build()
        val activity = Robolectric.buildActivity(TrackerActivity::class.java, intent).setup().get()
        // Runs the main-looper tasks still queued after setup, so text set in posted work is in
        // place before the views are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Delivery", activity.findViewById<TextView>(R.id.trackerStageTextView).text.toString())
        // The driver name set on the status is the first word of the detail sentence.
        assertEquals("Sam is on the way with your order.", activity.findViewById<TextView>(R.id.trackerDetailTextView).text.toString())
    }
}
