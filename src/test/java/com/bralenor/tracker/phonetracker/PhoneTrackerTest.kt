package com.bralenor.tracker.phonetracker

import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.bralenor.App
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.await
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.utils.AlertType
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
import stubs.server.AppServerStandIn
import stubs.server.TrackerStandInClock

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
        TrackerStandInClock.extraMinutes = 0
        stopKoin()
    }

    /** The older start (launcher -> older home), [started] run, then the drawer's "Tracker" item; the phone tracker it opens, with [phone] searched. */
    private fun searchPhone(phone: String, started: () -> Unit = {}): AppCompatActivity {
        val homeIntent = OlderStart.toHome(take = true)!!
        started()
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
        assertEquals("4301503", status.orderKey)
        // five minutes on, the tracker's poll by that key finds the order past the status it opened with
        TrackerStandInClock.extraMinutes = 5
        val opened = Robolectric.buildActivity(TrackerActivity::class.java, tracker).setup().get()
        assertNotNull(await { opened.trackerViewModel.trackerStatusData.value?.takeIf { it.orderStatus != status.orderStatus } })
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
        val missing = await { vehicle.childFragmentManager.findFragmentByTag("SimpleAlertDialog") }
        assertEquals(AlertType.MISSING_CHECKOUT_FIELDS, missing?.arguments?.getSerializable("EXTRA_ALERT_TYPE"))
        assertEquals(true, form.isShown)
        listOf("Curbside", "Red", "Honda").zip(values).forEach { (text, field) -> field.setText(text) }
        form.findViewById<EditText>(R.id.duc_vehicle_model_text_input_edit_text).setText("Civic")
        form.findViewById<android.view.View>(R.id.duc_here_button).performClick()
        assertNotNull(await { tracker.findViewById<android.view.View>(R.id.duc_hazard_container_constraint_layout)?.takeIf { it.isShown } })
    }

    /** Pie pass: a paid carryout order at a pie pass store (data.json 4302) offers its check-in at the tracker; "Check in" sends
     *  it, and the tracker shows the order checked in. */
    @Test
    fun theCarryoutCustomerChecksInWithThePiePass() {
        System.setProperty("launchdarkly.flags", "pie-pass=true")
        val search = searchPhone("5553692580")
        System.clearProperty("launchdarkly.flags")
        val tracker = Robolectric.buildActivity(TrackerActivity::class.java, await { shadowOf(search).nextStartedActivity }!!).setup().get()
        await { tracker.findViewById<android.view.View>(R.id.checkInAppCompatButton)?.takeIf { it.isShown } }!!.performClick()
        val pages = tracker.findViewById<android.widget.ViewFlipper>(R.id.piePassCheckInViewFlipper)
        assertEquals(2, await { pages.displayedChild.takeIf { it >= 2 } })  // the checked-in page (the order is in the oven)
    }

    /** Pie pass: the check-in is restored once when the tracker is recreated (a rotation), not stacked with a new one. */
    @Test
    fun thePiePassCheckInStaysOneWhenTheTrackerIsRecreated() {
        System.setProperty("launchdarkly.flags", "pie-pass=true")
        val search = searchPhone("5553692580")
        System.clearProperty("launchdarkly.flags")
        val controller = Robolectric.buildActivity(TrackerActivity::class.java, await { shadowOf(search).nextStartedActivity }!!).setup()
        await { controller.get().findViewById<android.view.View>(R.id.piePassCheckInViewFlipper)?.takeIf { it.isShown } }!!
        controller.recreate()
        await { controller.get().findViewById<android.view.View>(R.id.piePassCheckInViewFlipper)?.takeIf { it.isShown } }!!
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is com.bralenor.tracker.piepass.presentation.PiePassCheckInFragment })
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

    private fun searchMembersPhone(phone: String): AppCompatActivity {
        System.setProperty("launchdarkly.flags", "bot-detection-token=\"bot-token\"")
        return searchPhone(phone)
    }

    /** The member signs in on the older sign-in screen, as OlderAccountTest does (the flag server's bot-detection token, which
     *  [searchMembersPhone] gives the start). */
    private fun signIn() {
        val login = Robolectric.buildActivity(com.bralenor.activities.LoginActivity::class.java, com.bralenor.activities.LoginActivity
            .getLoginActivityIntent(RuntimeEnvironment.getApplication(), false, false, false, "NavMenu_SignIn")).setup().get()
        login.findViewById<EditText>(R.id.email_address_text_view).setText("member@example.com")
        login.findViewById<com.bralenor.views.PasswordFieldView>(R.id.password_field).setPassword("Pizza1234")
        login.findViewById<android.view.View>(R.id.sign_in_button).performClick()
        assertNotNull(await { login.takeIf { it.isFinishing } })
        System.clearProperty("launchdarkly.flags")
    }

    /** Group ordering signed in: the member makes a group for their delivery order at its tracker (group, notifications, invite
     *  link), the group order is placed under it, the tracker shows its status, and Manage lists the member's group. */
    @Test
    fun aMemberCreatesAGroupOrderAtTheTracker() {
        val search = searchMembersPhone("5551234567")
        val orders = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        await { orders.getChildAt(0) }!!.performClick()  // the member's phone: 4301#501 (delivery), 4301#502
        val trackerIntent = await { shadowOf(search).nextStartedActivity }!!
        signIn()
        val tracker = Robolectric.buildActivity(TrackerActivity::class.java, trackerIntent).setup().get()
        await { tracker.findViewById<android.view.View>(R.id.btnDinnerBellCreateCreate)?.takeIf { it.isShown } }!!.performClick()
        val groupIntent = shadowOf(tracker).nextStartedActivity
        val group = Robolectric.buildActivity(com.bralenor.dinnerbell.DinnerBellActivity::class.java, groupIntent).setup().get()
        group.findViewById<android.view.View>(R.id.do_dinner_bell_get_started).performClick()
        await { group.findViewById<EditText>(R.id.db_create_group_name_et) }!!.setText("Book club")
        group.findViewById<android.view.View>(R.id.db_create_group_button).performClick()
        val noThanks = await { group.findViewById<android.view.View>(R.id.dinner_bell_notification_no_thanks) }!!
        (if (noThanks.isShown) noThanks else group.findViewById(R.id.dinner_bell_notification_button)).performClick()
        await { group.findViewById<android.view.View>(R.id.dinner_bell_share_link_done) }!!.performClick()
        await { group.takeIf { it.isFinishing } }!!
        assertEquals(android.app.Activity.RESULT_FIRST_USER, shadowOf(group).resultCode)  // the group order is placed
        shadowOf(tracker).receiveResult(groupIntent, shadowOf(group).resultCode, null)
        await { tracker.findViewById<android.view.View>(R.id.daDinnerBellActiveStatus)?.takeIf { it.isShown } }!!
        tracker.findViewById<android.view.View>(R.id.manage_btn).performClick()
        val manage = Robolectric.buildActivity(com.bralenor.dinnerbell.DinnerBellManageActivity::class.java, shadowOf(tracker).nextStartedActivity).setup().get()
        val groups = manage.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.statusRecyclerView)
        assertEquals(1, await { groups.adapter?.itemCount?.takeIf { it > 0 } })
        // the member owns a group now: the note names it (one group to a member)
        assertEquals(true, manage.findViewById<android.widget.TextView>(R.id.group_count_note).text.contains("BOOK CLUB"))
        // its owner deletes it: the confirmation's Delete sends the delete and the manage screen reports it
        groups.measure(0, 0); groups.layout(0, 0, 1080, 2000)
        groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.dinnerBellGroupManage).performClick()
        await { manage.findViewById<android.view.View>(R.id.delete_group)?.takeIf { it.isShown } }!!.performClick()
        val confirm = await { manage.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .firstNotNullOfOrNull { (it as? androidx.fragment.app.DialogFragment)?.dialog as? android.app.AlertDialog } }!!
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(android.app.Activity.RESULT_OK, await { shadowOf(manage).resultCode.takeIf { it == android.app.Activity.RESULT_OK } })
    }

    /** A member may start a group only for an order of their own phone: "Get started" on another phone's order (tracked as a
     *  guest, signed in after) ends in the stealing-order alert, and no group is made. */
    @Test
    fun aMemberCannotStartAGroupForAnotherPhonesOrder() {
        val search = searchMembersPhone("5558642000")
        val tracker = Robolectric.buildActivity(TrackerActivity::class.java, await { shadowOf(search).nextStartedActivity }!!).setup().get()
        await { tracker.findViewById<android.view.View>(R.id.btnDinnerBellCreateCreate)?.takeIf { it.isShown } }!!.performClick()
        val groupIntent = shadowOf(tracker).nextStartedActivity
        signIn()
        val group = Robolectric.buildActivity(com.bralenor.dinnerbell.DinnerBellActivity::class.java, groupIntent).setup().get()
        group.findViewById<android.view.View>(R.id.do_dinner_bell_get_started).performClick()
        val welcome = group.supportFragmentManager.findFragmentByTag("DinnerBellWelcomeFragment")!!
        val alert = await { welcome.childFragmentManager.findFragmentByTag("SimpleAlertDialog") ?: group.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") }
        assertEquals(com.bralenor.utils.AlertType.DINNER_BELL_STEALING_ORDER, alert?.arguments?.getSerializable("EXTRA_ALERT_TYPE"))
        assertEquals(null, group.supportFragmentManager.findFragmentByTag("DinnerBellCreateGroupFragment"))
    }

    /** A guest's carryout order at 4301 (as the store list creates it) of [lines] (variant code and quantity), placed at the older
     *  checkout for [phone] and paid at the store; the checkout goes on to its tracker. */
    private fun placeOrder(phone: String, vararg lines: Pair<String, Int>) {
        val session = (RuntimeEnvironment.getApplication() as App).session
        OlderStart.createCarryoutOrder()
        lines.forEach { (variant, quantity) ->
            com.bralenor.ecommerce.order.DominosSDK.getManagerFactory().getCartManager(session)
                .addProduct(com.bralenor.helper.MenuHelper(session).createProductLineFromVariantCode(variant).apply { setQuantity(quantity) })
        }
        val checkout = Robolectric.buildActivity(com.bralenor.activities.CheckoutActivity::class.java).setup().get()
        await(300) { checkout.findViewById<android.view.View>(R.id.pay_at_store_modifier)?.takeIf { it.isShown } }!!
        checkout.findViewById<EditText>(R.id.etFirstName).setText("Pat")
        checkout.findViewById<EditText>(R.id.lastNameEditText).setText("Lee")
        checkout.findViewById<EditText>(R.id.etPhoneNumber).setText(phone)
        checkout.findViewById<EditText>(R.id.inputEmail).setText("pat@example.com")
        checkout.findViewById<android.view.View>(R.id.pay_at_store_modifier).findViewById<android.view.View>(R.id.radio_button_pay_at_store).performClick()
        OlderStart.idle()
        checkout.findViewById<android.view.View>(R.id.btnCheckout).performClick()
        assertNotNull(await(300) { generateSequence { shadowOf(checkout).nextStartedActivity }
            .firstOrNull { it.component?.className == TrackerActivity::class.java.name } })
    }

    /** Orders placed in the run are listed, as the seed orders are, by their products (each line's quantity and product name). */
    @Test
    fun thePhonesPlacedOrdersAreListedWithTheirProducts() {
        val search = searchPhone("2175550142") {
            placeOrder("2175550142", "PEPPERONI_FEAST_14" to 1)
            placeOrder("2175550142", "PEPPERONI_FEAST_12" to 2, "COLA_2LTR" to 1)
        }
        val orders = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        await { orders.getChildAt(1) }!!
        assertEquals(listOf("1 Pepperoni Feast", "2 Pepperoni Feast, 1 Cola"), (0 until orders.childCount)
            .map { orders.getChildAt(it).findViewById<android.widget.TextView>(R.id.first_text).text.toString() })
    }

    /** A row of the order list rebound to an order without a completion time shows no date, not the date of the order it
     *  showed before. */
    @Test
    fun aReusedOrderRowShowsNoDateForAnOrderWithoutOne() {
        val adapter = PhoneTrackerAdapter {}
        val row = adapter.onCreateViewHolder(android.widget.FrameLayout(android.view.ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0)
        fun order(completed: java.util.Date?) = OrderItem(
            com.bralenor.ecommerce.order.models.tracker.TrackerOrderInfo().apply { orderTakeCompleteTime = completed },
            com.bralenor.ecommerce.order.models.store.StoreProfile())
        adapter.updatedOrderItems(listOf(order(java.util.Date()), order(null)))
        adapter.onBindViewHolder(row, 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals("", row.binding.secondText.text.toString())
    }

    /** A phone with no recent order ends the search with the not-found alert (the session's "no orders" status). */
    @Test
    fun aPhoneWithoutOrdersGetsTheNotFoundAlert() {
        val search = searchPhone("5550001111")
        val alert = await { search.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") }
        assertEquals(AlertType.ORDER_NOT_FOUND, alert?.arguments?.getSerializable("EXTRA_ALERT_TYPE"))
    }
}
