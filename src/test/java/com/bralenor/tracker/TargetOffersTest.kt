package com.bralenor.tracker

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralenor.App
import com.bralenor.R
import com.bralenor.activities.CheckoutActivity
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.helper.MenuHelper
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.await
import com.bralenor.targetoffers.model.OfferClaimErrorTypes
import com.bralenor.tracker.fragment.CobbDialogFragment
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.tracker.viewmodel.TargetOffersViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.After
import org.junit.AfterClass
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

/** The tracker's targeted offer (COBB) after a guest's carryout order paid at the store: offered, its code claimed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TargetOffersTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
            // the COBB offer's release flag, as the flag service would send it
            System.setProperty("launchdarkly.flags", "feature-cobb=true")
        }

        @AfterClass
        @JvmStatic
        fun clearFlags() {
            // The property is process-wide, so it is cleared once the class is done.
            System.clearProperty("launchdarkly.flags")
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The app is read from RuntimeEnvironment on each access instead of being stored, since
     * Robolectric gives each test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The older start, a carryout pizza order at 4301 placed as a guest paying at the store: the tracker opened. */
    private fun trackerOfAPlacedCarryoutOrder(): TrackerActivity {
        OlderStart.toHome()!!
        OlderStart.createCarryoutOrder()
        DominosSDK.getManagerFactory().getCartManager(app.session)
            .addProduct(MenuHelper(app.session).createProductLineFromVariantCode("PEPPERONI_FEAST_14"))
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(app, CheckoutActivity::class.java)).setup().get()
        // Waiting for the pay-at-store option ensures the checkout has loaded before its fields
        // are filled.
        await { checkout.findViewById<View>(R.id.pay_at_store_modifier)?.takeIf { it.isShown } }
        listOf(R.id.etFirstName to "Ada", R.id.lastNameEditText to "Lovelace", R.id.etPhoneNumber to "5551234567", R.id.inputEmail to "ada@example.com")
            .forEach { (id, text) -> checkout.findViewById<EditText>(id).setText(text) }
        // The radio button sits inside the pay_at_store_modifier view and is looked up there.
        checkout.findViewById<View>(R.id.pay_at_store_modifier).findViewById<RadioButton>(R.id.radio_button_pay_at_store).performClick()
        checkout.findViewById<View>(R.id.btnCheckout).performClick()
        // The activities the checkout started are drained until the first one aimed at
        // TrackerActivity, skipping any earlier ones.
        val tracker = await { generateSequence { shadowOf(checkout).nextStartedActivity }.firstOrNull { it.component?.className == TrackerActivity::class.java.name } }!!
        return Robolectric.buildActivity(TrackerActivity::class.java, tracker).setup().get()
    }

    /**
     * A dialog counts only once its view is shown; until then this returns null, so await keeps
     * polling.
     */
    private fun AppCompatActivity.offerDialog() = supportFragmentManager.findFragmentByTag("CobbDialogFragment")?.takeIf { it.view?.isShown == true }

    @Test
    fun aPlacedCarryoutOrdersCustomerClaimsTheCarryoutOffer() {
        val tracker = trackerOfAPlacedCarryoutOrder()
        val offer = await { tracker.offerDialog() }!!
        // The dialog's email must be the one typed at checkout.
        assertEquals("ada@example.com", offer.requireView().findViewById<TextView>(R.id.aaa_flow_dialog_tv_email).text.toString())
        offer.requireView().findViewById<View>(R.id.aaa_flow_dialog_bt_get_code).performClick()
        // The claimed coupon appears in the same tagged fragment's view, so the lookup goes
        // through offerDialog again.
        val claimed = await { tracker.offerDialog()?.view?.findViewById<TextView>(R.id.aaa_claim_dialog_tv_coupon) }
        assertEquals("COBB7FREE", claimed?.text.toString())
    }

    /** A second claim of the same order's offer: the stand-in refuses it (400 ALREADY_CLAIMED) and the dialog shows that error. */
    @Test
    fun anOfferClaimedOnceIsNotClaimedAgain() {
        val tracker = trackerOfAPlacedCarryoutOrder()
        await { tracker.offerDialog() }!!.requireView().findViewById<View>(R.id.aaa_flow_dialog_bt_get_code).performClick()
        // The first claim must have finished, with its coupon shown, before the second claim is
        // sent.
        await { tracker.offerDialog()?.view?.findViewById<View>(R.id.aaa_claim_dialog_tv_coupon) }!!
        val offers = ViewModelProvider(tracker)[TargetOffersViewModel::class.java]
        // The second claim reuses the order GUID from the first claim's success, so it is the same
        // order's offer.
        offers.claimOffer("cobb", offers.offerClaimSuccess!!.pulseOrderGuid)
        // The cast to CobbDialogFragment fails the test if another fragment holds the tag.
        assertNotNull(await { (tracker.offerDialog() as CobbDialogFragment?)?.view?.findViewById<View>(R.id.aaa_error__dialog_ib_close) })
        assertEquals(OfferClaimErrorTypes.ALREADY_CLAIMED, offers.offerClaimFailure?.errorType)
    }
}
