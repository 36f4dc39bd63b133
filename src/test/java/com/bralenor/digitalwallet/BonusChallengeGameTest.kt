/*
 * Plays the bonus challenge as a member, end to end. It starts the local server and sets the
 * bot-detection flag property, then reaches the older home and signs in through LoginActivity. A
 * new home is built and the test waits for its loyalty points before tapping the points widget.
 * The wallet is built from the intent that tap started, and the challenge card is found in the
 * wallet's feed. Pressing start must bring up the orders row with a tint on its first slot only.
 * Because the choreographer is paused for the wallet, the feed is measured and laid out by hand
 * before each search.
 */
package com.bralenor.digitalwallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralenor.App
import com.bralenor.activities.LoginActivity
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.settleUntil
import com.bralenor.views.PasswordFieldView
import com.vallerel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
 * The wallet's bonus challenge (the promo game) as a signed-in member plays it, from the older home's points widget: the
 * challenge asks to press start; pressed, it shows its three orders, the one the member placed since the challenge began
 * (pending, as the promo service counts the member's orders) marked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class BonusChallengeGameTest {

    @After
    fun tearDown() {
        // setPaused is static state, so the pause set in the test is undone here or it would carry
        // into later tests.
        ShadowChoreographer.setPaused(false)
        System.clearProperty("launchdarkly.flags")
        stopKoin()
    }

    @Test
    fun memberPressesStartAndSeesTheChallengesOrders() {
        // Started inside the test, since this class has no class-level setup.
        AppServerStandIn.start()
        System.setProperty("launchdarkly.flags", "bot-detection-token=\"bot-token\"")
        OlderStart.toHome()
        val login = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginActivityIntent(
            RuntimeEnvironment.getApplication(), false, false, false, "NavMenu_SignIn")).setup().get()
        login.findViewById<EditText>(R.id.email_address_text_view).setText("member@example.com")
        login.findViewById<PasswordFieldView>(R.id.password_field).setPassword("Pizza1234")
        login.findViewById<View>(R.id.sign_in_button).performClick()
        // The login activity finishing is taken as the sign-in having gone through.
        settleUntil { login.isFinishing }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Non-empty points text shows that the new home has loaded the signed-in member's loyalty
        // data.
        settleUntil { home.findViewById<TextView>(R.id.loyalty_point_text)?.text?.isNotEmpty() == true }
        home.findViewById<View>(R.id.loyalty_points_widget).performClick()
        // Drains the home's started-activity queue until the wallet intent appears. If the queue
        // empties first, the sequence ends and first throws NoSuchElementException.
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == DigitalWalletActivity::class.java.name }
        // frames only when asked: the start button pulses for ever
        ShadowChoreographer.setPaused(true)
        val wallet = Robolectric.buildActivity(DigitalWalletActivity::class.java, intent).setup().get()
        val feed = wallet.findViewById<RecyclerView>(R.id.recycler_view)
        // With frames paused, the feed gets no layout pass on its own. This lays it out at 1080 by
        // 8000 pixels so that it binds its items before the id search.
        fun card(): View? {
            feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            feed.layout(0, 0, 1080, 8000)
            return feed.findViewById(R.id.dw_bonus_challenge_content)
        }
        // Calls card() repeatedly, so each check re-lays the feed and picks up items bound after
        // the offers arrive.
        settleUntil { card() != null }
        val challenge = card()!!
        // The subtitle is built from the challenge's order count, size and end date.
        assertEquals("Order 3 LARGE PIZZA orders by 2026-12-31", challenge.findViewById<TextView>(R.id.dw_bonus_challenge_subtitle).text.toString())

        challenge.findViewById<View>(R.id.bonus_challenge_press_start_button).performClick()
        val orders = challenge.findViewById<View>(R.id.dw_bonus_challenge_three_orders)
        // Pressing start only changes the row's visibility later, so the test waits for it.
        settleUntil { orders.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, orders.visibility)
        // none done, the pending one marked on the first slot
        assertNotNull(orders.findViewById<View>(R.id.bonus_challenge_orders_section_one).backgroundTintList)
        assertNull(orders.findViewById<View>(R.id.bonus_challenge_orders_section_two).backgroundTintList)
        assertEquals("Place your first order by 2026-12-31.", challenge.findViewById<TextView>(R.id.dw_bonus_challenge_description).text.toString())
    }
}
