/*
 * Runs the older checkout (CheckoutActivity) under Robolectric against the AppServerStandIn server
 * and checks each way of paying to see whether the order gets placed. Every test calls
 * startWithPizzaOrder first, so the session holds a carryout order with a pizza before any
 * checkout screen is built. Most tests then fill in the guest contact fields with checkoutAsGuest,
 * choose a payment, and call placeOrder. startedAfter then gives TrackerActivity's name when the
 * order went through, or null when nothing past the home screens was started. The server, the flag
 * system property and Koin are shared across tests, so tearDown resets all three.
 */
package com.bralenor.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.bralenor.App
import com.bralenor.R
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.helper.MenuHelper
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.idle
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.utils.AlertType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

/** The older checkout (CheckoutActivity) after the older start and a carryout order at 4301 with a pizza, as the cart hands it over: cash, a card, a gift card and the wallets (PayPal, Cash App Pay, Venmo). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderCheckoutTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    /**
     * Undoes what tests change in shared state: the gift-card test sets paymentsApproved, the Cash
     * App and Venmo tests set the flags property, and stopKoin clears the Koin context so the next
     * test's application can start it again.
     */
    @After
    fun tearDown() {
        AppServerStandIn.paymentsApproved = false
        System.clearProperty("launchdarkly.flags")
        stopKoin()
    }

    /**
     * A getter instead of a stored field, so every read returns the application Robolectric
     * created for the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The older start (as OlderStartTest runs it), a carryout order at store 4301 (as the store list creates it) and a large Pepperoni Feast in it. */
    private fun startWithPizzaOrder() {
        // toHome returns the intent it ended on, so comparing its class name checks that the start
        // reached HomeActivity before the order is created.
        assertEquals(HomeActivity::class.java.name, OlderStart.toHome(startup = true)?.component?.className)
        OlderStart.createCarryoutOrder()
        // The product goes into the cart manager of the same session the checkout reads, so it
        // must be added before checkoutAsGuest builds the screen.
        DominosSDK.getManagerFactory().getCartManager(app.session)
            .addProduct(MenuHelper(app.session).createProductLineFromVariantCode("PEPPERONI_FEAST_14"))
    }

    /** The checkout as the cart's checkout button opens it, priced, with the guest's contact details typed in. */
    private fun checkoutAsGuest(): AppCompatActivity {
        // setup() takes the activity through create, start and resume; the fixed run of idle()
        // calls comes after it, before any field is touched.
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(app, CheckoutActivity::class.java)).setup().get()
        repeat(20) { idle() }
        // The fields are filled only after setup, because their views do not exist until the
        // layout is inflated.
        checkout.findViewById<EditText>(R.id.etFirstName).setText("Pat")
        checkout.findViewById<EditText>(R.id.lastNameEditText).setText("Lee")
        checkout.findViewById<EditText>(R.id.etPhoneNumber).setText("2175551234")
        checkout.findViewById<EditText>(R.id.inputEmail).setText("pat@example.com")
        return checkout
    }

    private fun placeOrder(checkout: Activity) {
        // placeOrder waits longer (40 idle() calls) than the other steps, and only then do callers
        // read the started-activity queue.
        checkout.findViewById<View>(R.id.btnCheckout).performClick()
        repeat(40) { idle() }
    }

    /** The activity the checkout started (the start's own starts come first in the queue). */
    private fun startedAfter(checkout: Activity): String? {
        // nextStartedActivity removes the intent it returns, so the loop skips the HomeActivity
        // starts queued by the start and stops at the first other intent, or at null once the
        // queue is empty.
        var next = shadowOf(checkout).nextStartedActivity
        while (next != null && next.component?.className == HomeActivity::class.java.name) next = shadowOf(checkout).nextStartedActivity
        return next?.component?.className
    }

    /**
     * Returns null when no dialog is tagged "SimpleAlertDialog" or it has no EXTRA_ALERT_TYPE
     * argument, so callers can tell "no alert" apart from a wrong one.
     */
    private fun alertShown(activity: AppCompatActivity): AlertType? =
        (activity.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") as SimpleAlertDialog?)?.arguments?.getSerializable("EXTRA_ALERT_TYPE") as AlertType?

    @Test
    fun aGuestPayingCashAtTheStorePlacesTheOrderAndGoesToTheTracker() {
        startWithPizzaOrder()
        val checkout = checkoutAsGuest()
        // The radio button is looked up inside the pay-at-store view, so an id shared by another
        // payment row is not picked by mistake.
        checkout.findViewById<View>(R.id.pay_at_store_modifier).findViewById<RadioButton>(R.id.radio_button_pay_at_store).performClick()
        repeat(5) { idle() }
        placeOrder(checkout)
        assertEquals(TrackerActivity::class.java.name, startedAfter(checkout))
    }

    @Test
    fun aCardNumberFailingItsCheckDigitIsRefusedBeforeAnyRequest() {
        startWithPizzaOrder()
        // The add-card screen is built directly, without the checkout.
        val screen = Robolectric.buildActivity(AddCreditCardActivity::class.java, AddCreditCardActivity.getActivityIntent(app, false)).setup().get()
        repeat(3) { idle() }
        // This number differs from the accepted Visa number in the decline test only in its last
        // digit, which makes its check digit wrong.
        screen.findViewById<EditText>(R.id.add_card_number).setText("4111111111111112")
        screen.findViewById<EditText>(R.id.add_card_expiration_month).setText("12")
        screen.findViewById<EditText>(R.id.add_card_expiration_year).setText("2035")
        screen.findViewById<EditText>(R.id.add_card_cvv).setText("123")
        screen.findViewById<EditText>(R.id.add_card_zip).setText("62701")
        screen.findViewById<View>(R.id.add_card_use_button).performClick()
        repeat(3) { idle() }
        assertEquals(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG, alertShown(screen))
        // The screen keeps RESULT_CANCELED, meaning it handed no card back.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    @Test
    fun aCardTheStandInDeclinesLeavesTheOrderUnplaced() {
        startWithPizzaOrder()
        val checkout = checkoutAsGuest()
        // the card as the add-card screen returns it (a Visa the checks accept)
        val card = CreditCardPayment().apply {
            cardNumber = "4111111111111111"; cardType = com.bralenor.ecommerce.order.models.payment.CreditCardType.VISA
            cvvNumber = "123"; expirationMonth = 12; expirationYear = 2035; postalCode = "62701"; lastFour = "1111"
        }
        // The !! makes the test fail at once if the checkout has not attached its PaymentFragment.
        val fragment = checkout.supportFragmentManager.findFragmentByTag("PaymentFragment")!!
        // Order matters: the card is stored as an anonymous payment and selected in the session
        // before refreshPaymentUI redraws the fragment from that session.
        com.bralenor.helper.PaymentHelper(app.session).addAnonymousCreditCardPayment(card)
        app.session.setSelectedPayment(card)
        (fragment as com.bralenor.fragments.checkout.PaymentFragment).refreshPaymentUI()
        repeat(5) { idle() }
        placeOrder(checkout)
        // null means no activity other than HomeActivity was started, so the tracker never opened.
        assertNull(startedAfter(checkout))
        assertEquals(AlertType.ORDER_GENERIC_CREDIT_CARD_ERROR, alertShown(checkout))
    }

    /** The intent of the screen the checkout starts when [tap] is tapped (the start's own starts come first in the queue). */
    private fun opened(checkout: Activity, tap: View): Intent {
        // generateSequence stops at the first null, and first throws NoSuchElementException when
        // only HomeActivity intents were queued, which fails the test.
        tap.performClick()
        repeat(3) { idle() }
        return generateSequence { shadowOf(checkout).nextStartedActivity }.first { it.component?.className != HomeActivity::class.java.name }
    }

    @Test
    fun aGiftCardWhoseBalanceCoversTheTotalPaysTheOrder() {
        startWithPizzaOrder()
        val checkout = checkoutAsGuest()
        // The same intent builds the gift-card screen and is later passed to receiveResult, so the
        // checkout takes the result as the answer to its own request.
        val intent = opened(checkout, checkout.findViewById(R.id.view_gift_card))
        val giftCards = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        giftCards.findViewById<EditText>(R.id.giftcard_account_number).setText("6006491234500000002")
        giftCards.findViewById<EditText>(R.id.giftcard_pin_number).setText("5678")
        giftCards.findViewById<View>(R.id.btn_add_giftcard).performClick()
        repeat(20) { idle() }
        giftCards.findViewById<View>(R.id.btn_done).performClick()
        // Hands the gift-card screen's result code and intent back to the checkout, as if that
        // screen had finished.
        shadowOf(checkout).receiveResult(intent, shadowOf(giftCards).resultCode, shadowOf(giftCards).resultIntent)
        repeat(5) { idle() }
        // the gift card service takes the payment (its stand-in declines unless a test says so)
        AppServerStandIn.paymentsApproved = true
        placeOrder(checkout)
        assertEquals(TrackerActivity::class.java.name, startedAfter(checkout))
    }

    @Test
    fun payPalLeftUnapprovedInTheBrowserLeavesTheOrderUnpaid() {
        startWithPizzaOrder()
        val checkout = checkoutAsGuest()
        val intent = opened(checkout, checkout.findViewById<View>(R.id.pay_pal_view).findViewById(R.id.checkoutButton))
        // The controller is kept so the test can drive the lifecycle later instead of only reading
        // the activity.
        val controller = Robolectric.buildActivity(PayPalPaymentActivity::class.java, intent).setup()
        repeat(20) { idle() }
        // back from PayPal's approval page in the browser, nothing approved
        controller.pause().stop().restart().start().resume()
        repeat(10) { idle() }
        val payPal = controller.get()
        assertEquals(AlertType.PAYPAL_ERROR, alertShown(payPal))
        (payPal.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") as SimpleAlertDialog).dismiss()
        repeat(3) { idle() }
        shadowOf(checkout).receiveResult(intent, shadowOf(payPal).resultCode, shadowOf(payPal).resultIntent)
        repeat(3) { idle() }
        // A null nonce shows that no PayPal payment reached the session.
        assertNull(app.session.payPalAccountNonce)
        placeOrder(checkout)
        assertNull(startedAfter(checkout))
    }

    @Test
    fun cashAppPayTheStandInDeclinesLeavesTheOrderUnpaid() {
        // Set before the start so the Cash App option is turned on for this run; tearDown clears
        // the property.
        System.setProperty("launchdarkly.flags", "feature-cash-app=true")
        startWithPizzaOrder()
        // The cart view model is created directly and asked to set up Cash App, since this test
        // never shows the cart screen.
        com.bralenor.cart.CartMainViewModel().initializeCashApp()
        repeat(5) { idle() }
        val checkout = checkoutAsGuest()
        val cashApp = checkout.findViewById<View>(R.id.cash_app_view)
        // Both the radio button and the checkout button are looked up inside the Cash App view, so
        // that row is selected before its button is pressed.
        cashApp.findViewById<RadioButton>(R.id.radioButton).performClick()
        repeat(5) { idle() }
        cashApp.findViewById<View>(R.id.checkoutButton).performClick()
        repeat(5) { idle() }
        assertEquals(AlertType.CASH_APP_DECLINED, alertShown(checkout))
        placeOrder(checkout)
        assertNull(startedAfter(checkout))
    }

    @Test
    fun venmoWithoutTheVenmoAppOpensItsStorePageAndLeavesTheOrderUnpaid() {
        System.setProperty("launchdarkly.flags", "feature-venmo=true")
        startWithPizzaOrder()
        val checkout = checkoutAsGuest()
        // opened returns the first intent that is not HomeActivity; its data string is the store
        // page link checked below.
        val store = opened(checkout, checkout.findViewById<View>(R.id.venmo_view).findViewById(R.id.checkoutButton))
        assertEquals("https://play.google.com/store/apps/details?id=com.venmo", store.dataString)
        // With the Venmo app missing no Venmo nonce is stored, so placing the order below starts
        // nothing.
        assertNull(app.session.venmoAccountNonce)
        placeOrder(checkout)
        assertNull(startedAfter(checkout))
    }
}
