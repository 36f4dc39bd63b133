package com.bralenor.product

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import com.bralenor.App
import com.bralenor.ecommerce.order.DominosSDK
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.helper.ProductWizardHelper
import com.bralenor.loadingscreen.HomeActivity
import com.bralenor.loadingscreen.InitialLaunchActivity
import com.bralenor.product.menu.activites.MenuActivity
import com.bralenor.product.menu.activites.MenuListActivity
import com.bralenor.product.size.SizeListActivity
import com.bralenor.utils.OrderHandler
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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

/** The older menu after the older start and a carryout order at a store of the stand-in, as the store list creates it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderMenuJobsTest {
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

    private fun idle() {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** The older start (as OlderStartTest runs it) up to the older home, then a carryout order at store 4301. */
    private fun startWithCarryoutOrder() {
        val app = RuntimeEnvironment.getApplication() as App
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
        // as the store list does (StoreListViewModel, StoreListActivity): created off the main thread, its callback run on it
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
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the text's row (a list's item click where the row is not clickable itself); the activity it starts, run. */
    private fun tap(activity: Activity, text: String): Activity {
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(activity.window.decorView)
        while (row != null && !row.isClickable && row.parent !is AdapterView<*>) row = row.parent as? View
        val list = row!!.parent as? AdapterView<*>
        if (list != null && !row.isClickable) list.performItemClick(row, list.getPositionForView(row), 0) else row.performClick()
        repeat(5) { idle() }
        val next = shadowOf(activity).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get().also { repeat(5) { idle() } }
    }

    @Test
    fun aProductOfTheMenuOffersItsSizes() {
        startWithCarryoutOrder()
        val menu = Robolectric.buildActivity(MenuActivity::class.java, MenuActivity.getActivityIntent(RuntimeEnvironment.getApplication())).setup().get()
        repeat(5) { idle() }
        assertTrue(texts(menu.window.decorView).containsAll(listOf("Pizza", "Sides", "Drinks", "Desserts")))
        val products = tap(menu, "Pizza")
        assertTrue(products is MenuListActivity)
        val sizes = tap(products, "Pepperoni Feast")
        assertTrue(sizes is SizeListActivity)
        assertTrue(texts(sizes.window.decorView).containsAll(listOf("Large (14\") Pepperoni Feast", "$18.99")))
    }

    /**
     * The rules the size list and the builder rest on: a size the product comes in gives its variant's line, another size is
     * refused; a topping put on again takes the place of the one of its code.
     */
    @Test
    fun theWizardTakesOnlyTheProductsSizes() {
        startWithCarryoutOrder()
        val session = (RuntimeEnvironment.getApplication() as App).session
        val wizard = ProductWizardHelper(session)
        wizard.initialize(DominosSDK.getManagerFactory().getMenuManager(session).getProductFromMenu("PEPPERONI_FEAST"))
        assertThrows(ProductWizardHelper.InvalidSizeException::class.java) { wizard.setSize("10") }
        wizard.setSize("14")
        assertEquals("PEPPERONI_FEAST_14", wizard.productLine.variantCode)
        // the cheese upsell taken twice: one extra cheese on the whole pizza, not two
        wizard.setExtraCheese()
        wizard.setExtraCheese()
        assertEquals(listOf("C"), wizard.productLine.toppingOptionList.map { it.code })
        assertEquals(1.5, wizard.productLine.toppingOptionList[0].weightDistribution[0].weight, 0.0)
    }
}
