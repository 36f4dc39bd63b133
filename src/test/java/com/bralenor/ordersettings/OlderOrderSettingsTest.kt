package com.bralenor.ordersettings

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.bralenor.App
import com.bralenor.R
import com.bralenor.activities.OrderTimingActivity
import com.bralenor.activities.StoreListActivity
import com.bralenor.cart.CartMainActivity
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.idle
import com.bralenor.loadingscreen.OlderStart.startedBy
import com.bralenor.ordersettings.activities.OrderSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

/** The older cart's order settings: the carryout order's summary and its way to the order timing screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderOrderSettingsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    /** The older start (as OlderStartTest runs it) up to the older home. */
    @Before
    fun startOlderHome() {
        assertEquals(HomeActivity::class.java.name, OlderStart.toHome(take = true)?.component?.className)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun carryoutOrderSettingsLeadToOrderTiming() {
        val locator = Robolectric.buildActivity(StoreListActivity::class.java).setup().get()
        locator.findViewById<EditText>(R.id.store_list_city).setText("62701")
        locator.findViewById<View>(R.id.store_list_search).performClick()
        val stores = locator.findViewById<ListView>(R.id.store_list_stores)
        repeat(60) { if ((stores.adapter?.count ?: 0) == 0) idle() }
        stores.performItemClick(null, 0, 0)
        assertEquals(CartMainActivity::class.java.name, startedBy(locator)?.component?.className)

        val settings = Robolectric.buildActivity(OrderSettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(settings.getString(R.string.checkout_pickup), settings.findViewById<TextView>(R.id.order_settings_tv_service_method).text.toString())
        val address = settings.findViewById<TextView>(R.id.order_settings_tv_address).text.toString()
        assertTrue(address, address.contains("120 S 5th St"))
        settings.findViewById<View>(R.id.order_settings_change_order_timing).performClick()
        val timing = startedBy(settings)!!
        assertEquals(OrderTimingActivity::class.java.name, timing.component?.className)
        assertTrue(timing.getBooleanExtra("mFetchStoreProfile", false))
    }
}
