package com.bralenor.loadingscreen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import com.bralenor.App
import com.bralenor.ecommerce.order.manager.callback.NewCarryoutOrderCallback
import com.bralenor.ecommerce.order.manager.callback.Response
import com.bralenor.ecommerce.order.models.order.OrderCoupon
import com.bralenor.ecommerce.order.models.order.OrderProduct
import com.bralenor.utils.OrderHandler
import com.facebook.internal.FacebookInitProvider
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The older start as the tests run it: the device online with its id, the launcher's first screen with a flag forced. */
object OlderStart {
    /** One step of the app's background work: 100 ms for its threads, 200 ms of the main looper's clock. */
    fun idle() {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Waits (the app works on background threads) until [done] gives a value, at most [tries] steps; the value or null. */
    fun <T> await(tries: Int = 100, done: () -> T?): T? {
        repeat(tries) {
            done()?.let { return it }
            idle()
        }
        return null
    }

    /** Lets the app's background work go on until [done] holds, at most 300 steps. */
    fun settleUntil(done: () -> Boolean) {
        await(300) { done().takeIf { it } }
    }

    /** The next activity [activity] starts (taken off the queue), once the app's background work has gone on. */
    fun startedBy(activity: Activity): Intent? = await(60) { shadowOf(activity).nextStartedActivity }

    /**
     * InitialLaunchActivity started as the launcher does, with [flag] forced by its stored setting; the home it starts, left
     * on the queue or, with [take], taken off it. [startup]: androidx.startup's provider is set up too.
     */
    fun toHome(flag: String = "key_force_legacy_exp", take: Boolean = false, startup: Boolean = false): Intent? {
        // as StartApp: a library's failure on a background thread (Firebase sessions' service binding) is printed, not the JVM ended
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught on ${thread.name}: $e") }
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0d2c3b4f6789")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        if (startup) Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit().putBoolean(flag, true).commit()
        val first = Robolectric.buildActivity(InitialLaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // a JVM's first start is slow (Robolectric instruments the Android classes as they load): up to 300 steps
        await(300) { shadowOf(first).peekNextStartedActivity() }
        return if (take) shadowOf(first).nextStartedActivity else shadowOf(first).peekNextStartedActivity()
    }

    /** A carryout order at store 4301, as the store list creates it (StoreListViewModel, StoreListActivity): off the main thread, its callback run on it. */
    fun createCarryoutOrder() {
        val app = RuntimeEnvironment.getApplication() as App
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
}
