package com.bralenor.digitalwallet

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.App
import com.bralenor.activities.CouponWizardActivity
import com.bralenor.activities.LoginActivity
import com.bralenor.activities.StoreListActivity
import com.bralenor.cart.CartMainActivity
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.settleUntil
import com.bralenor.views.PasswordFieldView
import com.vallerel.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.AppServerStandIn

/**
 * The wallet's emergency pizza as a signed-in member with enough points claims it: the tap plays the claim animation once,
 * and when it ends the offer's code goes to a new order on the older home; that order's cart shows its totals, all $0.00.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EmergencyPizzaClaimTest {

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        System.clearProperty("launchdarkly.flags")
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        stopKoin()
    }

    @Test
    fun memberTapsTheEmergencyPizzaAndTheAnimationsEndClaimsIt() {
        AppServerStandIn.start()
        System.setProperty("launchdarkly.flags", "bot-detection-token=\"bot-token\"")
        OlderStart.toHome()
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginActivityIntent(
            RuntimeEnvironment.getApplication(), false, false, false, "NavMenu_SignIn")).setup().get()
        login.findViewById<EditText>(R.id.email_address_text_view).setText("member@example.com")
        login.findViewById<PasswordFieldView>(R.id.password_field).setPassword("Pizza1234")
        login.findViewById<View>(R.id.sign_in_button).performClick()
        settleUntil { login.isFinishing }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settleUntil { home.findViewById<TextView>(R.id.loyalty_point_text)?.text?.isNotEmpty() == true }
        home.findViewById<View>(R.id.loyalty_points_widget).performClick()
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == DigitalWalletActivity::class.java.name }
        // frames only when asked: the bonus challenge's start button pulses for ever
        ShadowChoreographer.setPaused(true)
        // the claim animation plays only in a shown window: Robolectric marks windows shown when asked
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val wallet = Robolectric.buildActivity(DigitalWalletActivity::class.java, intent).setup().get()
        val feed = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        fun card(): View? {
            feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            feed.layout(0, 0, 1080, 8000)
            return feed.findViewById(R.id.emergency_pizza_image)
        }
        settleUntil { card() != null }

        card()!!.performClick()
        // frames paused: the feed is laid out when the test asks, while the animation plays too
        settleUntil { card(); wallet.isFinishing }
        assertTrue(wallet.isFinishing)
        val order = shadowOf(wallet).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, order.component?.className)
        assertTrue(order.getBooleanExtra("com.bralenor.intent.extra.NEW_ORDER", false))

        // the order the store list creates takes the claimed code: free, its totals show
        val locator = Robolectric.buildActivity(StoreListActivity::class.java).setup().get()
        locator.findViewById<EditText>(R.id.store_list_city).setText("62701")
        locator.findViewById<View>(R.id.store_list_search).performClick()
        val stores = locator.findViewById<ListView>(R.id.store_list_stores)
        settleUntil { (stores.adapter?.count ?: 0) > 0 }
        stores.performItemClick(null, 0, 0)
        val cartIntent = OlderStart.await { generateSequence { shadowOf(locator).nextStartedActivity }.firstOrNull { it.component?.className == CartMainActivity::class.java.name } }
        val controller = Robolectric.buildActivity(CartMainActivity::class.java, cartIntent).setup()
        val cart = controller.get()
        // priced, the cart opens the coupon's wizard (its pizza to choose); back from it, the cart shows the priced order
        settleUntil { shadowOf(cart).peekNextStartedActivity()?.component?.className == CouponWizardActivity::class.java.name }
        controller.pause().stop().restart().start().resume()
        repeat(5) { OlderStart.idle() }
        fun texts(view: View): List<String> = (view as? TextView)?.let { listOf(it.text.toString()) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        val shown = texts(cart.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf(cart.getString(R.string.cart_total), "$0.00")))
    }
}
