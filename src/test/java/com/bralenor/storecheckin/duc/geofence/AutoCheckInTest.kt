package com.bralenor.storecheckin.duc.geofence

import android.Manifest
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bralenor.App
import com.bralenor.R
import com.bralenor.activities.CheckoutActivity
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.ecommerce.order.models.payment.CreditCardType
import com.bralenor.fragments.checkout.PaymentFragment
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.PaymentHelper
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.await
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.tracker.model.PlaceOrderTrackerInfo
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.Geofence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler
import stubs.server.AppServerStandIn

/**
 * Drive-up carryout with auto check-in: a carryout order switched to the car at checkout, its car given and auto check-in
 * chosen, paid by card; arriving at the store checks the customer in and the tracker says so. Robolectric has no Play
 * services app: the test delivers the dwell in the store's fence to the PendingIntent the app registered, as Play services
 * does, and runs the check-in job the receiver enqueues, as the job scheduler does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, shadows = [AutoCheckInTest.JobSchedulerKeepingWork::class])
class AutoCheckInTest {
    /** Android's job scheduler keeps the work enqueued for a job (Robolectric's keeps only the job): the test runs it as Android would. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    class JobSchedulerKeepingWork : ShadowJobScheduler.ShadowJobSchedulerImpl() {
        /**
         * The normal shadow still schedules the job; the work intent is appended afterwards, so
         * the list keeps enqueue order.
         */
        @Implementation
        override fun enqueue(job: JobInfo, work: JobWorkItem): Int = super.enqueue(job, work).also { enqueued += work.intent }
        /**
         * The list lives in the companion, so every instance shares it, and nothing in this class
         * clears it.
         */
        companion object { val enqueued = mutableListOf<Intent>() }
    }

    @After
    fun tearDown() {
        // Approval is switched on only for placing the order, so it is switched off here for
        // whatever test runs next.
        AppServerStandIn.paymentsApproved = false
        System.clearProperty("launchdarkly.flags")
        // Each test builds a new App, and stopping Koin here lets that App start its own
        // container.
        stopKoin()
    }

    @Test
    fun arrivingAtTheStoreChecksTheCarInAtTheTracker() {
        AppServerStandIn.start()
        // The flag is set as a system property before the app is started, so the auto check-in
        // option can appear at checkout.
        System.setProperty("launchdarkly.flags", "dcd-auto-check-in=true")
        val app = RuntimeEnvironment.getApplication() as App
        // Both location permissions are granted up front, because no permission prompt can be
        // answered in this test.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The !! fails the test at once if the start does not reach the home screen.
        OlderStart.toHome()!!
        OlderStart.createCarryoutOrder()
        DominosSDK.getManagerFactory().getCartManager(app.session)
            .addProduct(MenuHelper(app.session).createProductLineFromVariantCode("PEPPERONI_FEAST_14"))
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(app, CheckoutActivity::class.java)).setup().get()
        // The pay-at-store option appearing marks the checkout as loaded; the value itself is not
        // used.
        await { checkout.findViewById<View>(R.id.pay_at_store_modifier)?.takeIf { it.isShown } }
        val card = CreditCardPayment().apply {
            cardNumber = "4111111111111111"; cardType = CreditCardType.VISA; cvvNumber = "123"
            expirationMonth = 12; expirationYear = 2035; postalCode = "62701"; lastFour = "1111"
        }
        // The card goes straight into the session rather than through the payment views, so the
        // fragment is refreshed afterwards to show it.
        PaymentHelper(app.session).addAnonymousCreditCardPayment(card)
        app.session.setSelectedPayment(card)
        (checkout.supportFragmentManager.findFragmentByTag("PaymentFragment") as PaymentFragment).refreshPaymentUI()
        // Clicking the shown switch is what turns the carryout order into a car order and reveals
        // the vehicle fields.
        await { checkout.findViewById<View>(R.id.yes_switch_button)?.takeIf { it.isShown } }!!.performClick()
        listOf(R.id.etFirstName to "Ada", R.id.lastNameEditText to "Lovelace", R.id.etPhoneNumber to "5551234567",
            R.id.inputEmail to "ada@example.com", R.id.model_field to "Civic")
            .forEach { (id, text) -> checkout.findViewById<EditText>(id)!!.setText(text) }
        // These three fields are compound views, so the text goes into the value_textview inside
        // each one.
        listOf(R.id.color_field to "Red", R.id.make_field to "Honda", R.id.preferred_location_field to "Curbside")
            .forEach { (id, text) -> checkout.findViewById<View>(id)!!.findViewById<EditText>(R.id.value_textview)!!.setText(text) }
        // A click toggles each box, so one click on each leaves both ticked.
        listOf(R.id.sms_acknowledgement_check_box, R.id.auto_check_in_check_box).forEach { checkout.findViewById<View>(it)!!.performClick() }
        AppServerStandIn.paymentsApproved = true
        checkout.findViewById<View>(R.id.btnCheckout)!!.performClick()
        // generateSequence drains the activities the checkout started until none is left, and the
        // first one aimed at TrackerActivity is kept.
        val trackerIntent = await { generateSequence { shadowOf(checkout).nextStartedActivity }.firstOrNull { it.component?.className == TrackerActivity::class.java.name } }!!
        val tracker = Robolectric.buildActivity(TrackerActivity::class.java, trackerIntent).setup().get()
        await { tracker.findViewById<View>(R.id.duc_here_button)?.takeIf { it.isShown } }!!

        // Play services: the customer dwells in the order's fence, delivered to the PendingIntent the app gave for it
        val fence = PendingIntent.getBroadcast(app, 0, Intent(app, GeofenceBroadcastReceiver::class.java), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
        // The fence's request id is taken from this order's pulseOrderGUID, so the dwell names the
        // order just placed.
        val order = (trackerIntent.getSerializableExtra("EXTRA_PLACE_ORDER_DATA") as PlaceOrderTrackerInfo).orderDto
        // build() needs an id, a region, transition types and an expiration; a dwell transition
        // also uses the loitering delay.
        val dwell = Geofence.Builder().setRequestId(order.pulseOrderGUID).setCircularRegion(39.8003, -89.6494, 100f)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL).setLoiteringDelay(20_000).setExpirationDuration(60_000).build()
        // The extras use the keys from which Play services' geofencing event is read: the
        // transition code and a list of serialized geofences.
        fence.send(app, 0, Intent().putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_DWELL)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(SafeParcelableSerializer.serializeToBytes(dwell as SafeParcelable))))
        // the job scheduler runs the check-in job the fence enqueued
        val job = Robolectric.buildService(GeofenceCheckInService::class.java).create().get()
        // The work runs on a separate thread, as a job's work would; join waits at most 20 s so
        // that a stuck job cannot hang the test.
        Thread { JobSchedulerKeepingWork.enqueued.forEach { job.onHandleWork(it) } }.apply { start(); join(20_000) }

        val checkedIn = await { tracker.findViewById<TextView>(R.id.duc_checked_in_text_view)?.takeIf { it.isShown } }
        // The check-in counts as shown only when the tracker's text equals the auto-checked-in
        // string resource.
        assertEquals(app.getString(R.string.drive_up_carryout_auto_checked_in), checkedIn?.text.toString())
    }
}
