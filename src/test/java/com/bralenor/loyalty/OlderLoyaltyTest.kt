package com.bralenor.loyalty

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.bralenor.App
import com.bralenor.activities.LoginActivity
import com.bralenor.activities.StoreListActivity
import com.bralenor.digitalwallet.presentation.DigitalWalletActivity
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.settleUntil
import com.bralenor.loyalty.activity.DelayedAccountCreationActivity
import com.bralenor.views.PasswordFieldView
import com.vallerel.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.AppServerStandIn
import stubs.server.TrackerStandInClock

/** The older generation's loyalty and wallet screens, reached from the older start's home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderLoyaltyTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    /** The older start (InitialLaunchActivity, legacy flag forced), as OlderAccountTest runs it. */
    @Before
    fun olderStart() {
        System.setProperty("launchdarkly.flags", "bot-detection-token=\"bot-token\"")
        OlderStart.toHome()
    }

    @After
    fun tearDown() {
        TrackerStandInClock.extraMinutes = 0
        ShadowChoreographer.setPaused(false)
        System.clearProperty("launchdarkly.flags")
        // the wallet deal's link leaves its home step waiting (the app keeps it for the run)
        com.bralenor.deeplink.DeepLinkManager.getInstance().clearActionList()
        stopKoin()
    }

    private fun signIn() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.getLoginActivityIntent(
            RuntimeEnvironment.getApplication(), false, false, false, "NavMenu_SignIn")).setup().get()
        screen.findViewById<EditText>(R.id.email_address_text_view).setText("member@example.com")
        screen.findViewById<PasswordFieldView>(R.id.password_field).setPassword("Pizza1234")
        screen.findViewById<View>(R.id.sign_in_button).performClick()
        settleUntil { screen.isFinishing }
    }

    private fun texts(root: View): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun homePointsWidgetOpensTheWalletWithTheMembersOffers() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settleUntil { home.findViewById<TextView>(R.id.loyalty_point_text)?.text?.isNotEmpty() == true }
        assertEquals("60", home.findViewById<TextView>(R.id.loyalty_point_text).text.toString())
        home.findViewById<View>(R.id.loyalty_points_widget).performClick()
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == DigitalWalletActivity::class.java.name }
        // frames only when asked: the bonus challenge's start button pulses for ever
        ShadowChoreographer.setPaused(true)
        val wallet = Robolectric.buildActivity(DigitalWalletActivity::class.java, intent).setup().get()
        val feed = wallet.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        settleUntil { (feed.adapter?.itemCount ?: 0) > 0 }
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        feed.layout(0, 0, 1080, 8000)
        val shown = texts(feed)
        // the member's open offer and the emergency pizza card (its status icons crashed the feed before)
        assertTrue(shown.toString(), "Large pizza deal" in shown)
        assertTrue(shown.toString(), "A free pizza for loyalty members" in shown)

        // APPLY NOW on the deal starts a new order: the store picked in the locator, the order holds the deal's coupon
        feed.findViewById<View>(R.id.myViewButton).performClick()
        settleUntil { wallet.isFinishing }
        val locator = Robolectric.buildActivity(StoreListActivity::class.java).setup().get()
        locator.findViewById<EditText>(R.id.store_list_city).setText("62701")
        locator.findViewById<View>(R.id.store_list_search).performClick()
        val stores = locator.findViewById<ListView>(R.id.store_list_stores)
        settleUntil { (stores.adapter?.count ?: 0) > 0 }
        stores.performItemClick(null, (0 until stores.adapter.count).first { stores.adapter.getItem(it).toString().startsWith("Store #4301") }, 0)
        settleUntil { locator.isFinishing }
        assertEquals(listOf("9193"), App.getInstance().session.orderCoupons.map { it.couponCode })
    }

    /** The points widget asked to hide its redeem button shows the member's points without it. */
    @Test
    fun pointsWidgetAskedToHideRedeemShowsNoRedeemButton() {
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settleUntil { home.findViewById<TextView>(R.id.loyalty_point_text)?.text?.isNotEmpty() == true }
        val widget = com.bralenor.fragments.LoyaltyWidgetFragment.newInstance(true, com.bralenor.fragments.LoyaltyWidgetFragment.BindSource.HOME)
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, widget).commitNow()
        assertEquals("60", widget.requireView().findViewById<TextView>(R.id.loyalty_point_text).text.toString())
        assertEquals(View.GONE, widget.requireView().findViewById<View>(R.id.loyalty_redeem_button).visibility)
    }

    /** A member's carryout order at a rewards store (4301), paid at the store: its tracker says what the order earned. */
    @Test
    fun aMembersPlacedOrderShowsThePointsItEarnedOnTheTracker() {
        signIn()
        val session = App.getInstance().session
        settleUntil { session.loyaltyData.customerLoyalty != null }
        OlderStart.createCarryoutOrder()
        com.bralenor.ecommerce.order.DominosSDK.getManagerFactory().getCartManager(session)
            .addProduct(com.bralenor.helper.MenuHelper(session).createProductLineFromVariantCode("PEPPERONI_FEAST_14"))
        val checkout = Robolectric.buildActivity(com.bralenor.activities.CheckoutActivity::class.java).setup().get()
        settleUntil { checkout.findViewById<View>(R.id.pay_at_store_modifier)?.isShown == true }
        checkout.findViewById<View>(R.id.pay_at_store_modifier).findViewById<View>(R.id.radio_button_pay_at_store).performClick()
        OlderStart.idle()
        checkout.findViewById<View>(R.id.btnCheckout).performClick()
        val intent = OlderStart.await(300) { generateSequence { shadowOf(checkout).nextStartedActivity }
            .firstOrNull { it.component?.className == com.bralenor.tracker.main.TrackerActivity::class.java.name } }
        val tracker = Robolectric.buildActivity(com.bralenor.tracker.main.TrackerActivity::class.java, intent).setup().get()
        val rewards = tracker.findViewById<View>(R.id.loyaltyHolder)
        settleUntil { rewards.findViewById<TextView>(R.id.title_text) != null }
        assertEquals("You earned\n10 points for your order", rewards.findViewById<TextView>(R.id.title_text).text.toString())
        // its status moves on as the stand-in's time passes (the tracker finds it among the phone's orders by its StoreOrderID)
        val first = OlderStart.await { tracker.trackerViewModel.trackerStatusData.value?.orderStatus }
        TrackerStandInClock.extraMinutes = 1
        assertNotNull(OlderStart.await { tracker.trackerViewModel.trackerStatusData.value?.takeIf { it.orderStatus != first } })
    }

    /** A guest at a rewards store (4301) picks "sign up later" at the older checkout and pays cash; after the order the
     *  screen it opens creates the profile: registered, signed in, enrolled, the order's points claimed; the tracker opens enrolled. */
    @Test
    fun guestWhoSignsUpLaterCreatesTheProfileAfterTheOrderAndIsEnrolled() {
        val app = RuntimeEnvironment.getApplication() as App
        OlderStart.createCarryoutOrder()
        com.bralenor.ecommerce.order.DominosSDK.getManagerFactory().getCartManager(app.session)
            .addProduct(com.bralenor.helper.MenuHelper(app.session).createProductLineFromVariantCode("PEPPERONI_FEAST_14"))
        val checkout = Robolectric.buildActivity(com.bralenor.activities.CheckoutActivity::class.java).setup().get()
        settleUntil { checkout.findViewById<View>(R.id.sign_later_checkbox) != null }
        checkout.findViewById<EditText>(R.id.etFirstName).setText("Ada")
        checkout.findViewById<EditText>(R.id.lastNameEditText).setText("Lovelace")
        checkout.findViewById<EditText>(R.id.etPhoneNumber).setText("2175551234")
        checkout.findViewById<EditText>(R.id.inputEmail).setText("ada.later@example.com")
        checkout.findViewById<View>(R.id.sign_later_checkbox).performClick()
        checkout.findViewById<View>(R.id.pay_at_store_modifier).findViewById<View>(R.id.radio_button_pay_at_store).performClick()
        OlderStart.idle()
        checkout.findViewById<View>(R.id.btnCheckout).performClick()
        val intent = OlderStart.await(300) { generateSequence { shadowOf(checkout).nextStartedActivity }
            .firstOrNull { it.component?.className == DelayedAccountCreationActivity::class.java.name } }
        val screen = Robolectric.buildActivity(DelayedAccountCreationActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.et_email).setText("ada.later@example.com")
        screen.findViewById<PasswordFieldView>(R.id.et_password).setPassword("Pizza1234")
        screen.findViewById<PasswordFieldView>(R.id.et_conf_password).setPassword("Pizza1234")
        screen.findViewById<View>(R.id.btn_confirm).performClick()
        settleUntil { screen.isFinishing }
        val tracker = shadowOf(screen).nextStartedActivity
        assertEquals(com.bralenor.tracker.main.TrackerActivity::class.java.name, tracker?.component?.className)
        assertTrue(tracker.getBooleanExtra("com.bralenor.activities.enrolled.info", false))
        // the order's points, claimed for the new member
        @Suppress("UNCHECKED_CAST")
        val points = tracker.getSerializableExtra("com.bralenor.activities.points.info_details") as List<com.bralenor.ecommerce.order.models.loyalty.ActivityDetail>?
        assertEquals(listOf(10), points?.map { it.points })
        // the claimed points are the new member's: the home shows them
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settleUntil { home.findViewById<TextView>(R.id.loyalty_point_text)?.text?.isNotEmpty() == true }
        assertEquals("10", home.findViewById<TextView>(R.id.loyalty_point_text).text.toString())
    }

    /** A member's placed order that the service marks eligible: the tracker shows the emergency pizza dialog with the reward the
     *  member's points (60 and 10 pending) reach, a pizza. */
    @Test
    fun trackerShowsTheEmergencyPizzaDialogForAnEligibleOrder() {
        signIn()
        // the member's rewards loaded, and the order's rewards set up as the cart does before checkout
        val session = App.getInstance().session
        settleUntil { session.loyaltyData.customerLoyalty != null }
        com.bralenor.ecommerce.order.DominosSDK.getManagerFactory().getLoyaltyManager(session).setUpPricePlaceLoyalty()
        val order = com.bralenor.ecommerce.order.models.dto.OrderDTO().apply {
            email = "member@example.com"; orderId = "ORDER-EMG-1"
            metaData = com.bralenor.ecommerce.order.models.dto.MetaData().apply { emergencyRedemptionBouncebackOffer = "ELIGIBLE" }
        }
        val intent = com.bralenor.tracker.main.TrackerActivity.IntentBuilder(RuntimeEnvironment.getApplication(),
            com.bralenor.model.TrackerInfo(null, "4301", null, null)).putPlaceOrderData(com.bralenor.tracker.model.PlaceOrderTrackerInfo(order)).build()
        val tracker = Robolectric.buildActivity(com.bralenor.tracker.main.TrackerActivity::class.java, intent).setup().get()
        settleUntil { tracker.supportFragmentManager.findFragmentByTag("EmergencyPizzaDialog")?.view?.findViewById<View>(R.id.dialog_emg_loyalty_image_pizza)?.visibility == View.VISIBLE }
        val dialog = tracker.supportFragmentManager.findFragmentByTag("EmergencyPizzaDialog")
        assertEquals(View.VISIBLE, dialog!!.requireView().findViewById<View>(R.id.dialog_emg_loyalty_image_pizza).visibility)
    }
}
