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

    /** A phone with no recent order ends the search with the not-found alert (the session's "no orders" status). */
    @Test
    fun aPhoneWithoutOrdersGetsTheNotFoundAlert() {
        val search = searchPhone("5550001111")
        assertNotNull(await { search.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") })
    }
}
