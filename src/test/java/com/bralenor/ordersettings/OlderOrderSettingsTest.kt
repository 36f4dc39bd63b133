/*
 * Checks the older order settings screen for a carryout order at two stores. Each store is picked
 * in the locator, then a fresh OrderSettingsActivity is built and the service-method labels it
 * lists are compared with what that store offers. Only the last store's settings screen is kept,
 * to check the pickup label, the store address and the launch of the order timing screen with its
 * fetch-profile extra. Every test first runs the older start up to HomeActivity.
 */
package com.bralenor.ordersettings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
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

/** The older cart's order settings: the carryout order's summary, the service methods the store takes and the way to the order timing screen. */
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
        // Fails the setup unless the older start actually ends on HomeActivity.
        assertEquals(HomeActivity::class.java.name, OlderStart.toHome(take = true)?.component?.className)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun carryoutOrderSettingsOfferTheStoresServiceMethodsAndLeadToOrderTiming() {
        // store 4302 takes delivery but no carside, 4301 both
        val settings = listOf("4302" to false, "4301" to true).map { (store, carside) ->
            val locator = Robolectric.buildActivity(StoreListActivity::class.java).setup().get()
            locator.findViewById<EditText>(R.id.store_list_city).setText("62701")
            locator.findViewById<View>(R.id.store_list_search).performClick()
            val stores = locator.findViewById<ListView>(R.id.store_list_stores)
            // Idles up to 60 times while the adapter is empty; if it is still empty after that,
            // the first call below throws NoSuchElementException.
            repeat(60) { if ((stores.adapter?.count ?: 0) == 0) idle() }
            // The trailing newline stops a prefix match: "Store #4301\n" cannot match a longer
            // store number that begins with 4301.
            stores.performItemClick(null, (0 until stores.adapter.count).first { stores.adapter.getItem(it).toString().startsWith("Store #$store\n") }, 0)
            // 4301 is open all day; 4302, when closed, takes the order for later through the order timing screen first
            val started = startedBy(locator)?.component?.className
            // 4301 must open the cart; 4302 is only checked when it did not go to order timing, so
            // a closed 4302 skips the assert.
            if (store == "4301" || started != OrderTimingActivity::class.java.name) assertEquals(CartMainActivity::class.java.name, started)

            val settings = Robolectric.buildActivity(OrderSettingsActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idle()
            val rows = settings.findViewById<ViewGroup>(R.id.frame_layout_radio)
            fun labels(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
                ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { labels(group.getChildAt(it)) } }.orEmpty()
            // Delivery is always expected and carside only for a carside store: 4302 yields
            // [delivery], 4301 yields [delivery, carside].
            val offered = listOfNotNull(R.string.service_method_delivery_label, R.string.service_method_carside_label.takeIf { carside })
            // The store id is the failure message, so a mismatch names the store that caused it.
            assertEquals(store, offered.map(settings::getString), labels(rows))
            settings
        }.last()
        assertEquals(settings.getString(R.string.checkout_pickup), settings.findViewById<TextView>(R.id.order_settings_tv_service_method).text.toString())
        val address = settings.findViewById<TextView>(R.id.order_settings_tv_address).text.toString()
        assertTrue(address, address.contains("120 S 5th St"))
        settings.findViewById<View>(R.id.order_settings_change_order_timing).performClick()
        // The not-null assertion fails the test at once if the click started no activity.
        val timing = startedBy(settings)!!
        assertEquals(OrderTimingActivity::class.java.name, timing.component?.className)
        assertTrue(timing.getBooleanExtra("mFetchStoreProfile", false))
    }
}
