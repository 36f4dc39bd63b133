package com.bralenor.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.bralenor.App
import com.bralenor.R
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment
import com.bralenor.helper.MenuHelper
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.tracker.main.TrackerActivity
import com.bralenor.utils.AlertType
import com.bralenor.utils.OrderHandler
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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

/** The older checkout (CheckoutActivity) after the older start and a carryout order at 4301 with a pizza, as the cart hands it over. */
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

    @After
    fun tearDown() {
        AppServerStandIn.paymentsApproved = false
        stopKoin()
    }

    private fun idle() {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The older start (as OlderStartTest runs it), a carryout order at store 4301 (as the store list creates it) and a large Pepperoni Feast in it. */
    private fun startWithPizzaOrder() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0d2c3b4f6789")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit().putBoolean("key_force_legacy_exp", true).commit()
        val first = Robolectric.buildActivity(InitialLaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        var home: String? = null
        repeat(100) { if (home == null) { home = shadowOf(first).peekNextStartedActivity()?.component?.className; idle() } }
        assertEquals(HomeActivity::class.java.name, home)
        var response: Response<NewCarryoutOrderCallback>? = null
        Thread { response = OrderHandler.createOrderForCarryout(app.session, "4301") }.apply { start(); join(20_000) }
        var created = false
        response!!.setCallback(object : NewCarryoutOrderCallback {
            override fun onNewOrderRequestFailure() {}
            override fun onOrderCreated(isStoreOpen: Boolean, removedOrderProducts: List<OrderProduct>?, removedOrderCoupons: List<OrderCoupon>?) {
                created = true
            }
            override fun onStoreCarryoutUnavailable(phoneNumber: String?) {}
            override fun onStoreClosed() {}
            override fun onStoreOffline(phoneNumber: String?) {}
        }).execute()
        assertTrue(created)
        DominosSDK.getManagerFactory().getCartManager(app.session)
            .addProduct(MenuHelper(app.session).createProductLineFromVariantCode("PEPPERONI_FEAST_14"))
    }

    /** The checkout as the cart's checkout button opens it, priced, with the guest's contact details typed in. */
    private fun checkoutAsGuest(): AppCompatActivity {
        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java, Intent(app, CheckoutActivity::class.java)).setup().get()
        repeat(20) { idle() }
        checkout.findViewById<EditText>(R.id.etFirstName).setText("Pat")
        checkout.findViewById<EditText>(R.id.lastNameEditText).setText("Lee")
        checkout.findViewById<EditText>(R.id.etPhoneNumber).setText("2175551234")
        checkout.findViewById<EditText>(R.id.inputEmail).setText("pat@example.com")
        return checkout
    }

    private fun placeOrder(checkout: Activity) {
        checkout.findViewById<View>(R.id.btnCheckout).performClick()
        repeat(40) { idle() }
    }

    /** The activity the checkout started (the start's own starts come first in the queue). */
    private fun startedAfter(checkout: Activity): String? {
        var next = shadowOf(checkout).nextStartedActivity
        while (next != null && next.component?.className == HomeActivity::class.java.name) next = shadowOf(checkout).nextStartedActivity
        return next?.component?.className
    }

    private fun alertShown(activity: AppCompatActivity): AlertType? =
        (activity.supportFragmentManager.findFragmentByTag("SimpleAlertDialog") as SimpleAlertDialog?)?.arguments?.getSerializable("EXTRA_ALERT_TYPE") as AlertType?

    @Test
    fun aGuestPayingCashAtTheStorePlacesTheOrderAndGoesToTheTracker() {
        startWithPizzaOrder()
        val checkout = checkoutAsGuest()
        checkout.findViewById<View>(R.id.pay_at_store_modifier).findViewById<RadioButton>(R.id.radio_button_pay_at_store).performClick()
        repeat(5) { idle() }
        placeOrder(checkout)
        assertEquals(TrackerActivity::class.java.name, startedAfter(checkout))
    }

    @Test
    fun aCardNumberFailingItsCheckDigitIsRefusedBeforeAnyRequest() {
        startWithPizzaOrder()
        val screen = Robolectric.buildActivity(AddCreditCardActivity::class.java, AddCreditCardActivity.getActivityIntent(app, false)).setup().get()
        repeat(3) { idle() }
        screen.findViewById<EditText>(R.id.add_card_number).setText("4111111111111112")
        screen.findViewById<EditText>(R.id.add_card_expiration_month).setText("12")
        screen.findViewById<EditText>(R.id.add_card_expiration_year).setText("2035")
        screen.findViewById<EditText>(R.id.add_card_cvv).setText("123")
        screen.findViewById<EditText>(R.id.add_card_zip).setText("62701")
        screen.findViewById<View>(R.id.add_card_use_button).performClick()
        repeat(3) { idle() }
        assertEquals(AlertType.GENERAL_CREDIT_CARD_ERROR_DIALOG, alertShown(screen))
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
        val fragment = checkout.supportFragmentManager.findFragmentByTag("PaymentFragment")!!
        com.bralenor.helper.PaymentHelper(app.session).addAnonymousCreditCardPayment(card)
        app.session.setSelectedPayment(card)
        (fragment as com.bralenor.fragments.checkout.PaymentFragment).refreshPaymentUI()
        repeat(5) { idle() }
        placeOrder(checkout)
        assertNull(startedAfter(checkout))
        assertTrue(alertShown(checkout) != null)
    }
}
