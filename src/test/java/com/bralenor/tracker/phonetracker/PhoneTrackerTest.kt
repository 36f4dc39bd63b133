package com.bralenor.tracker.phonetracker

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.bralenor.App
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.tracker.main.TrackerActivity
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.navigation.NavigationView
import com.vallerel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.AppServerStandIn
import java.time.Duration

/** The older home's drawer "Tracker": the phone tracker finds the orders of a phone number and opens the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PhoneTrackerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Waits (the app works on background threads) until [done] holds or about 20 s have passed. */
    private fun <T> await(done: () -> T?): T? {
        repeat(100) {
            done()?.let { return it }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        return null
    }

    /** The older start (launcher -> older home), then the drawer's "Tracker" item; the phone tracker it opens, with [phone] searched. */
    private fun searchPhone(phone: String): AppCompatActivity {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0d2c3b4f6789")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit().putBoolean("key_force_legacy_exp", true).commit()
        val first = Robolectric.buildActivity(InitialLaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val homeIntent = await { shadowOf(first).nextStartedActivity }!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
        val drawer = home.findViewById<NavigationView>(R.id.nav_drawer)
        home.onNavigationItemSelected(drawer.menu.findItem(R.id.drawer_tracker_menu_item))
        val trackerSearch = shadowOf(home).nextStartedActivity
        assertEquals(PhoneTrackerActivity::class.java.name, trackerSearch.component?.className)
        val search = Robolectric.buildActivity(PhoneTrackerActivity::class.java, trackerSearch).setup().get()
        search.findViewById<EditText>(R.id.second_input).setText(phone)
        search.findViewById<android.view.View>(R.id.submit_button).performClick()
        return search
    }

    @Test
    fun thePhonesOrderOpensInTheTracker() {
        val search = searchPhone("5559876543")
        // one order for this phone (data.json tracker.orders: 4301#503, carside): its status is fetched and the tracker opened
        val tracker = await { shadowOf(search).nextStartedActivity }
        assertEquals(TrackerActivity::class.java.name, tracker?.component?.className)
        val status = tracker!!.getSerializableExtra("EXTRA_TRACKER_ORDER_STATUS") as com.bralenor.ecommerce.order.models.tracker.TrackerOrderStatus
        assertEquals("4301#503", status.orderKey)
    }

    /** Store check-in: the tracker of a carside order offers "I'm here"; the check-in the store gets shows the hazard-lights note. */
    @Test
    fun theCarsideCustomerChecksInFromTheTracker() {
        val search = searchPhone("5559876543")
        val intent = await { shadowOf(search).nextStartedActivity }!!
        val tracker = Robolectric.buildActivity(TrackerActivity::class.java, intent).setup().get()
        val here = await { tracker.findViewById<android.view.View>(R.id.duc_here_button)?.takeIf { it.isShown } }
        assertNotNull(here)
        here!!.performClick()
        assertNotNull(await { tracker.findViewById<android.view.View>(R.id.duc_hazard_lights_text_view)?.takeIf { it.isShown } })
    }

    /** Check-in with the car: an order taken by phone offers the vehicle form at the tracker; "I'm here" without the car lists what
     *  is missing and keeps the form, with the car given it checks in. */
    @Test
    fun thePhoneOrdersCustomerChecksInWithTheirCar() {
        val search = searchPhone("5552468100")
        val tracker = Robolectric.buildActivity(TrackerActivity::class.java, await { shadowOf(search).nextStartedActivity }!!).setup().get()
        val form = await { tracker.findViewById<android.view.View>(R.id.duc_content_constraint_layout)?.takeIf { it.isShown } }!!
        val values = listOf(R.id.duc_order_placement_auto_complete_text_view, R.id.duc_vehicle_color_auto_complete_text_view,
            R.id.duc_vehicle_make_auto_complete_text_view).map { form.findViewById<android.view.View>(it).findViewById<EditText>(R.id.value_textview) }
        form.findViewById<android.view.View>(R.id.duc_here_button).performClick()
        val vehicle = tracker.supportFragmentManager.findFragmentById(R.id.checkInContainerView)!!
        assertNotNull(await { vehicle.childFragmentManager.findFragmentByTag("SimpleAlertDialog") })
        assertEquals(true, form.isShown)
        listOf("Curbside", "Red", "Honda").zip(values).forEach { (text, field) -> field.setText(text) }
        form.findViewById<EditText>(R.id.duc_vehicle_model_text_input_edit_text).setText("Civic")
        form.findViewById<android.view.View>(R.id.duc_here_button).performClick()
        assertNotNull(await { tracker.findViewById<android.view.View>(R.id.duc_hazard_container_constraint_layout)?.takeIf { it.isShown } })
    }

    /** The driver map: a hotspot order's tracker shows the map of the hotspot the driver brings it to. */
    @Test
    fun aHotspotOrdersTrackerShowsTheDriverMap() {
        val search = searchPhone("5551357900")
        val tracker = Robolectric.buildActivity(TrackerActivity::class.java, await { shadowOf(search).nextStartedActivity }!!).setup().get()
        val map = await { tracker.supportFragmentManager.findFragmentById(R.id.dtm_map_container) as? com.bralenor.fragments.tracker.TrackerDtmInfoFragment }
        assertNotNull(map)
        assertEquals(android.view.View.VISIBLE, tracker.findViewById<android.view.View>(R.id.dtm_map_container).visibility)
    }

    /** Group ordering: a delivery order's tracker offers a group order; "Create a group" opens it, and it asks a guest to sign in. */
    @Test
    fun aDeliveryOrdersTrackerStartsAGroupOrder() {
        val search = searchPhone("5558642000")
        val tracker = Robolectric.buildActivity(TrackerActivity::class.java, await { shadowOf(search).nextStartedActivity }!!).setup().get()
        await { tracker.findViewById<android.view.View>(R.id.btnDinnerBellCreateCreate)?.takeIf { it.isShown } }!!.performClick()
        val group = shadowOf(tracker).nextStartedActivity
        assertEquals(com.bralenor.dinnerbell.DinnerBellActivity::class.java.name, group.component?.className)
        val dinnerBell = Robolectric.buildActivity(com.bralenor.dinnerbell.DinnerBellActivity::class.java, group).setup().get()
        val welcome = await { dinnerBell.supportFragmentManager.findFragmentByTag("DinnerBellWelcomeFragment") }!!
        assertNotNull(await { welcome.childFragmentManager.findFragmentByTag("DinnerBellSignInDialog") })
    }

    /** A phone with no recent order ends the search with the not-found alert (the session's "no orders" status). */
    @Test
    fun aPhoneWithoutOrdersGetsTheNotFoundAlert() {
        val search = searchPhone("5550001111")
        assertNotNull(await { search.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") })
    }
}
