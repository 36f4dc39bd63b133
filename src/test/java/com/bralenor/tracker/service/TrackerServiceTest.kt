/*
 * Runs TrackerService under Robolectric against the server that the class starts once, with the
 * tracker data source replaced by a subclass that records, for each phone lookup, whether it ran
 * on the main looper. The test starts the service with a phone-only TrackerInfo and waits for the
 * first broadcast with the tracker action. It then destroys the service and checks the recorded
 * threads and the broadcast's extras. The earlier source is put back in finally, and Koin's global
 * context is stopped after each test.
 */
package com.bralenor.tracker.service

import android.content.Intent
import android.os.Looper
import com.bralenor.App
import com.bralenor.android.sdk.common.ConfigProvider
import com.bralenor.ecommerce.market.Market
import com.bralenor.ecommerce.order.data.DataProvider
import com.bralenor.ecommerce.order.data.spring.SpringTrackerDataSourceV2
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo
import com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.model.TrackerInfo
import com.bralenor.android.sdk.data.http.power.PowerRestClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn
import java.util.Locale

/** The older tracker's status service: started for an order, it polls the tracker and broadcasts the order's status. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TrackerServiceTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            // Runs once, before any test of the class, so the tracker calls reach a running
            // server.
            AppServerStandIn.start()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** An order known by its phone (data.json's 4301#503): the phone lookup runs off the main thread, and its status is broadcast. */
    @Test
    fun thePollLooksThePhoneUpOffTheMainThreadAndBroadcastsTheStatus() {
        OlderStart.toHome(take = true)
        val onMain = mutableListOf<Boolean>()
        val source = DataProvider.getTrackerSourceV2()
        // The subclass keeps the real lookup through super and only records the thread, so the
        // result still comes from the server's data.
        DataProvider.setTrackerSourceV2(object : SpringTrackerDataSourceV2(PowerRestClient.getInstance().restTemplate,
            ConfigProvider.getTrackerRootURL() + "tracker-presentation-service/") {
            override fun getOrderTrackerInfoByPhone(market: Market, locale: Locale, phone: String, extension: String?): List<TrackerOrderInfo>? {
                // Locked because the lookup runs on another thread while the test reads the same
                // list.
                synchronized(onMain) { onMain += Looper.myLooper() == Looper.getMainLooper() }
                return super.getOrderTrackerInfoByPhone(market, locale, phone, extension)
            }
        })
        try {
            // Only the phone number is set, so the service has nothing else to look the order up
            // by.
            val info = TrackerInfo(null, null, null, null).apply { phoneNumber = "5559876543" }
            val service = Robolectric.buildService(TrackerService::class.java,
                Intent(TrackerService.START).putExtra(TrackerService.TRACKER_INFO_STATUS, info)).create().startCommand(0, 1)
            val app = RuntimeEnvironment.getApplication()
            // The action filter skips any other broadcast the app sends while the test waits.
            val broadcast = OlderStart.await { shadowOf(app).broadcastIntents.firstOrNull { it.action == TrackerService.ACTION_TRACKER_SERVICE } }
            // Destroyed before the asserts, so the service's polling has ended whether they pass
            // or fail.
            service.destroy()
            // Exactly one entry: a second lookup before the destroy would also fail this, even if
            // it ran off the main thread.
            assertEquals(listOf(false), synchronized(onMain) { onMain.toList() })
            assertEquals(TrackerService.TRACKER_STATUS_CHANGED, broadcast?.getStringExtra(TrackerService.TRACKER_STATUS_TYPE))
            // The nullable cast turns a missing extra into a failed assert rather than a cast
            // exception.
            assertEquals("4301503", (broadcast?.getSerializableExtra(TrackerService.TRACKER_ORDER_STATUS) as TrackerOrderStatus?)?.orderKey)
        } finally {
            DataProvider.setTrackerSourceV2(source)
        }
    }
}
