package com.bralenor.cart

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.bralenor.App
import com.bralenor.R
import com.bralenor.activities.StoreListActivity
import com.bralenor.coupon.activity.CouponsActivity
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.factory.Factory
import com.bralenor.helper.CartHelper
import com.bralenor.helper.MenuHelper
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.OlderStart
import com.bralenor.loadingscreen.OlderStart.idle
import com.bralenor.loadingscreen.OlderStart.startedBy
import com.bralenor.model.AlertInfo
import com.bralenor.utils.AlertType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

/** The older cart: a carryout order's products in the cart with the totals of the stand-in's price answer, and the removal of one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderCartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    /** The older start (as OlderStartTest runs it) up to the older home. */
    @Before
    fun startOlderHome() {
        assertEquals(HomeActivity::class.java.name, OlderStart.toHome(take = true)?.component?.className)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theCartShowsItsProductAndTotals() {
        val locator = Robolectric.buildActivity(StoreListActivity::class.java).setup().get()
        locator.findViewById<EditText>(R.id.store_list_city).setText("62701")
        locator.findViewById<View>(R.id.store_list_search).performClick()
        val stores = locator.findViewById<ListView>(R.id.store_list_stores)
        repeat(60) { if ((stores.adapter?.count ?: 0) == 0) idle() }
        stores.performItemClick(null, 0, 0)
        val cartIntent = startedBy(locator)!!
        assertEquals(CartMainActivity::class.java.name, cartIntent.component?.className)
        // a large Pepperoni Feast and 8 wings, as the menu's builder puts them in the order
        val session = Factory.appManager.session
        listOf("PEPPERONI_FEAST_14", "WINGS_8PC").forEach { ProductWizardHelper(session).saveProduct(MenuHelper(session).createProductLineFromVariantCode(it)) }

        val cart = Robolectric.buildActivity(CartMainActivity::class.java, cartIntent).setup().get()
        repeat(30) { idle() }
        val shown = texts(cart.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains("Pepperoni Feast") })
        val total = session.orderData.amountsBreakdown.total
        assertTrue(total > 0.0)
        assertTrue(shown.toString(), shown.containsAll(listOf(cart.getString(R.string.cart_total), "$%.2f".format(total))))

        // removing the wings (the second line) asks first; yes takes out the wings alone
        fun remove(v: View): View? = if (v.id == R.id.product_line_remove_button && v.contentDescription?.contains("Wings") == true) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { remove(g.getChildAt(it)) } }
        remove(cart.window.decorView)!!.performClick()
        repeat(5) { idle() }
        val ask = cart.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SimpleAlertDialog>().single()
        assertEquals("Remove this item from your order?", ask.requireArguments().getParcelable<AlertInfo>("bundle.key.ALERT_INFO")!!.title)
        (ask.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(10) { idle() }
        assertEquals(listOf("PEPPERONI_FEAST_14"), session.orderProducts.map { it.variantCode })

        // a product added to the priced order clears its prices, so the cart prices the order again
        assertTrue(session.orderData.amountsBreakdown != null)
        ProductWizardHelper(session).saveProduct(MenuHelper(session).createProductLineFromVariantCode("WINGS_8PC"))
        assertTrue(CartHelper(session).isRequiredToPriceOrder())
    }

    /** A guest's store coupon list has no wallet offer; a wallet code on a guest's order (found by its code) is refused by the cart's pricing. */
    @Test
    @Config(qualifiers = "h4000dp")
    fun aGuestGetsNoWalletCoupon() {
        OlderStart.createCarryoutOrder()
        val coupons = Robolectric.buildActivity(CouponsActivity::class.java).setup().get()
        repeat(5) { idle() }
        val listed = texts(coupons.window.decorView)
        assertTrue(listed.toString(), listed.containsAll(listOf("Carryout Special", "Free Medium Pizza")))
        assertTrue(listed.toString(), listed.none { it in listOf("Large pizza deal", "Old deal", "Emergency pizza") })
        // the emergency pizza's code with a medium pizza for it: the cart's pricing takes the code out, as an invalid coupon
        val session = Factory.appManager.session
        ProductWizardHelper(session).saveProduct(MenuHelper(session).createProductLineFromVariantCode("BUILD_YOUR_OWN_12"))
        CartHelper(session).addCouponToOrder(MenuHelper(session).getCoupon("9195"))
        val cart = Robolectric.buildActivity(CartMainActivity::class.java).setup().get()
        val alert = OlderStart.await { cart.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SimpleAlertDialog>().firstOrNull() }
        assertEquals(AlertType.COUPON_INVALID, alert?.arguments?.getSerializable("EXTRA_ALERT_TYPE"))
        assertEquals(emptyList<String>(), session.orderCoupons.map { it.couponCode })
    }

    /** The wallet code alone, its wizard left empty: once its refusal is dismissed the empty order prices without the store's alert. */
    @Test
    fun aGuestsRefusedEmptyWalletCouponLeavesAnEmptyCart() {
        OlderStart.createCarryoutOrder()
        val session = Factory.appManager.session
        CartHelper(session).addCouponToOrder(MenuHelper(session).getCoupon("9195"))
        val cart = Robolectric.buildActivity(CartMainActivity::class.java).setup().get()
        fun alert() = cart.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SimpleAlertDialog>().firstOrNull()
        val refused = OlderStart.await { alert() }!!
        assertEquals(AlertType.COUPON_INVALID, refused.arguments?.getSerializable("EXTRA_ALERT_TYPE"))
        (refused.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        repeat(30) { idle() }
        assertEquals(null, alert()?.arguments?.getSerializable("EXTRA_ALERT_TYPE"))
        assertTrue(texts(cart.window.decorView).none { it == "Emergency pizza" })
    }
}
