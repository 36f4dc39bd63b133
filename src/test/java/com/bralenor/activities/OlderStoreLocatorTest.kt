/*
 * Runs the older ordering's ways of starting an order from the older home under Robolectric
 * against the AppServerStandIn server: carryout store search, a delivery address, a future order
 * time, hotspot delivery and a deliver-to-me spot. Before each test the older start runs up to the
 * home screen. Each test drives its screens by clicking views, follows the started intents with
 * startedBy, and checks what ended up in Factory.appManager.session. The helpers idle, await and
 * startedBy come from OlderStart. stopKoin after each test clears Koin for the next one.
 */
package com.bralenor.activities

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.lifecycle.ViewModelProvider
import com.bralenor.App
import com.bralenor.R
import com.bralenor.cart.CartMainActivity
import com.bralenor.common.kt.model.Result
import com.bralenor.ecommerce.order.manager.callback.LocateHotspotCallback
import com.bralenor.ecommerce.order.models.customer.Coordinates
import com.bralenor.ecommerce.order.models.customer.CustomerAddress
import com.bralenor.ecommerce.order.models.order.ServiceMethod
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeSpot
import com.bralenor.ecommerce.order.models.storelocator.DeliverToMeStore
import com.bralenor.ecommerce.order.models.storelocator.Hotspot
import com.bralenor.ecommerce.order.models.storelocator.LocatorStore
import com.bralenor.factory.Factory
import com.bralenor.fragments.HotspotLocatorFragment
import com.bralenor.fragments.HotspotLocatorViewModel
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.await
import com.bralenor.loadingscreen.OlderStart.idle
import com.bralenor.loadingscreen.OlderStart.startedBy
import com.bralenor.product.menu.activites.MenuActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

/** The older ordering's start of an order from the older home: the carryout store locator and the delivery address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderStoreLocatorTest {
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
        // Runs before every test; if the start does not end on HomeActivity the test fails here,
        // before its own steps.
        assertEquals(HomeActivity::class.java.name, OlderStart.toHome(take = true)?.component?.className)
    }

    @After
    fun tearDown() {
        // Clears the Koin context after each test so the next test's application can start it
        // again.
        stopKoin()
    }

    @Test
    fun carryoutStoreSearchReachesTheMenu() {
        val locator = Robolectric.buildActivity(StoreListActivity::class.java).setup().get()
        locator.findViewById<EditText>(R.id.store_list_city).setText("62701")
        locator.findViewById<View>(R.id.store_list_search).performClick()
        val stores = locator.findViewById<ListView>(R.id.store_list_stores)
        // Calls idle() up to 60 times, but only while the list adapter is still missing or empty,
        // so the loop does nothing more once stores arrive.
        repeat(60) { if ((stores.adapter?.count ?: 0) == 0) idle() }
        // the stand-in's stores that take carryout; store 4301 is chosen
        assertEquals(3, stores.adapter.count)
        // Finds the row whose text starts with the store's label; first throws if no row matches,
        // which fails the test instead of clicking the wrong store.
        val at = (0 until stores.adapter.count).first { stores.adapter.getItem(it).toString().startsWith("Store #4301") }
        // The row is clicked with no view and an id of 0; only the position decides which store is
        // picked.
        stores.performItemClick(null, at, 0)
        // The !! fails the test if the click started no activity.
        val cart = startedBy(locator)!!
        assertEquals(CartMainActivity::class.java.name, cart.component?.className)
        // The session is checked right after the store click, before the cart screen is built, so
        // the click alone must have set the service method and store.
        val session = Factory.appManager.session
        assertEquals(ServiceMethod.CARRYOUT, session.orderData.serviceMethod)
        assertEquals("4301", session.storeProfile.storeId)
        // the cart's menu button: the store's menu
        val cartScreen = Robolectric.buildActivity(CartMainActivity::class.java, cart).setup().get()
        cartScreen.findViewById<View>(R.id.ibtn_menu).performClick()
        val menu = startedBy(cartScreen)!!
        assertEquals(MenuActivity::class.java.name, menu.component?.className)
        val menuScreen = Robolectric.buildActivity(MenuActivity::class.java, menu).setup().get()
        // One pass of the main looper runs the work the menu screen posted before its views are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = mutableListOf<String>()
        // Walks the view tree depth first and adds the text of every TextView, which also covers
        // Buttons and EditTexts because they extend TextView.
        fun collect(view: View) {
            if (view is android.widget.TextView) texts += view.text.toString()
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(menuScreen.window.decorView)
        // The list of texts is the failure message, so a failure shows what the menu actually
        // displayed.
        assertTrue(texts.toString(), texts.containsAll(listOf("Pizza", "Sides", "Drinks", "Desserts")))
    }

    @Test
    fun deliveryAddressOpensTheCart() {
        val form = Robolectric.buildActivity(AddressTypeActivity::class.java).setup().get()
        // without the street and the ZIP code the alert says so
        form.findViewById<View>(R.id.address_type_continue).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val alert = form.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") as com.bralenor.dialogs.SimpleAlertDialog
        // The alert's text comes from the AlertInfo parcelable under "bundle.key.ALERT_INFO" and
        // must match the address_required string.
        assertEquals(form.getString(R.string.address_required), alert.requireArguments().getParcelable<com.bralenor.model.AlertInfo>("bundle.key.ALERT_INFO")!!.message)
        // Dismissed before the form is filled so that only the second continue is checked.
        alert.dismiss()
        form.findViewById<EditText>(R.id.address_type_street).setText("401 S 2nd St")
        form.findViewById<EditText>(R.id.address_type_city).setText("Springfield")
        form.findViewById<EditText>(R.id.address_type_region).setText("IL")
        form.findViewById<EditText>(R.id.address_type_postal_code).setText("62701")
        form.findViewById<View>(R.id.address_type_continue).performClick()
        assertEquals(CartMainActivity::class.java.name, startedBy(form)?.component?.className)
        val session = Factory.appManager.session
        assertEquals(ServiceMethod.DELIVERY, session.orderData.serviceMethod)
        assertEquals("4301", session.storeProfile.storeId)
        // The number at the start of the typed street line is stored on its own as streetNumber.
        assertEquals("401", session.currentDeliveryAddress.streetNumber)
    }

    /** Order timing: a time tomorrow chosen on the timing screen goes to the cart and is the order's future time. */
    @Test
    fun futureTimeGoesToTheCart() {
        val locator = Robolectric.buildActivity(StoreListActivity::class.java).setup().get()
        locator.findViewById<EditText>(R.id.store_list_city).setText("62701")
        locator.findViewById<View>(R.id.store_list_search).performClick()
        val stores = locator.findViewById<ListView>(R.id.store_list_stores)
        repeat(60) { if ((stores.adapter?.count ?: 0) == 0) idle() }
        // Takes the first store in the list, unlike the carryout test; only the start of the cart
        // is checked here.
        stores.performItemClick(null, 0, 0)
        assertEquals(CartMainActivity::class.java.name, startedBy(locator)?.component?.className)
        // The timing screen is built with no intent and works from the session the store pick left
        // behind.
        val timing = Robolectric.buildActivity(OrderTimingActivity::class.java).setup().get()
        // tomorrow, its first slot (the list's first entry is the "no time" placeholder)
        timing.findViewById<android.widget.Spinner>(R.id.spinner_Date).setSelection(1)
        repeat(30) { idle() }
        val times = timing.findViewById<android.widget.Spinner>(R.id.spinner_Time)
        // More than one entry proves there is a real slot after the placeholder at index 0.
        assertTrue(times.adapter.count > 1)
        times.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        timing.findViewById<View>(R.id.btn_choose_future_service_method).performClick()
        assertEquals(CartMainActivity::class.java.name, startedBy(timing)?.component?.className)
        // LocalDate.toString gives year-month-day with hyphens; futureOrderTime must start with
        // tomorrow's date in America/Chicago, and the message argument shows the actual value on
        // failure.
        val tomorrow = java.time.LocalDate.now(java.time.ZoneId.of("America/Chicago")).plusDays(1).toString()
        assertTrue(Factory.appManager.session.orderData.futureOrderTime, Factory.appManager.session.orderData.futureOrderTime.startsWith(tomorrow))
    }

    /** Hotspot delivery: the home's Hotspots opens the hotspot screen; its view model finds the hotspots near the customer,
     *  nearest first, the driving and walking times to one, and starts the delivery order to it at the store that serves it. */
    @Test
    fun hotspotsOpenTheHotspotScreen() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // await waits until the Hotspots button exists and is shown; the !! fails the test if it
        // never appears.
        await { home.findViewById<View>(R.id.hotspots_button)?.takeIf { it.isShown } }!!.performClick()
        val intent = startedBy(home)!!
        assertEquals(HotspotActivity::class.java.name, intent.component?.className)
        // ViewModelProvider bound to the activity returns the view model that activity uses, not a
        // new one.
        val model = ViewModelProvider(Robolectric.buildActivity(HotspotActivity::class.java, intent).setup().get())[HotspotLocatorViewModel::class.java]
        val session = Factory.appManager.session
        // the customer at data.json's place-springfield-capitol
        model.loadHotspot(session, 39.7983, -89.6544, 39.7983, -89.6544)
        var hotspots: List<Hotspot> = emptyList()
        // The first value of the pair is a request object: the callback is set before execute, and
        // only onHotspotFound writes to hotspots, so a failure or empty answer leaves the list
        // empty.
        await { model.loadHotspot.value }!!.first.setCallback(object : LocateHotspotCallback {
            override fun onHotspotFound(found: List<Hotspot>, stores: List<LocatorStore>) { hotspots = found }
            override fun onHotspotRequestFailure() {}
            override fun onNoHotspotFound() {}
        }).execute()
        // The ids are compared in order, so this also checks that the nearest hotspot comes first.
        assertEquals(listOf("HS-101", "HS-102", "HS-103"), hotspots.map { it.id })
        val park = hotspots.first()
        // The nearest hotspot's coordinates are the destination of the travel-time request.
        model.loadTravelDistance(39.7983, -89.6544, park.latitude, park.longitude, null, "maps-key")
        // 0.57 miles: a minute's drive, 11 minutes' walk
        assertEquals(Result.OnSuccess(listOf("1", "11", "")), await { model.travelDistance.value?.takeIf { it is Result.OnSuccess } })
        val address = CustomerAddress().apply { coordinates = Coordinates().apply { latitude = park.latitude; longitude = park.longitude } }
        model.createOrderForHotspotDelivery(session, address, park, false)
        // Waits for the callback value so the session is read only after the order has been
        // created.
        await { model.newHotspotDeliveryOrderCallback.value }
        assertEquals("4301", session.storeProfile.storeId)
        assertEquals("HS-101", session.orderData.deliveryHotspot.id)
    }

    /** Deliver-to-me: no store of the data file offers it, so the hotspot screen is given a spot; it opens on the hybrid map. */
    @Test
    fun deliverToMeSpotOpensOnTheHybridMap() {
        // Installed before the activity is built, so the screen gets the MapsStandIn maps when it
        // creates its map.
        stubs.maps.MapsStandIn.install()
        // Fine location is granted before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val screen = Robolectric.buildActivity(HotspotActivity::class.java).setup().get()
        val spot = DeliverToMeSpot().apply { id = "HS-101"; name = "Union Square Park"; latitude = 39.805; longitude = -89.648 }
        // The spot and an empty DeliverToMeStore go straight to the fragment, since no store in
        // the data offers deliver-to-me.
        screen.replaceContentFragmentWithBackStack(HotspotLocatorFragment.newInstance(spot, DeliverToMeStore()), HotspotLocatorFragment.TAG)
        // A single idle() follows the fragment transaction before its view is read.
        idle()
        val view = screen.supportFragmentManager.findFragmentByTag(HotspotLocatorFragment.TAG)!!.requireView()
        // The spinner's selected item must be the "Hybrid" entry.
        assertEquals("Hybrid", view.findViewById<android.widget.Spinner>(R.id.spinner_map_type).selectedItem)
        assertEquals(screen.getString(R.string.your_pickup_spot), view.findViewById<android.widget.TextView>(R.id.hotspot_tv).text.toString())
    }
}
