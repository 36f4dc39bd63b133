package com.bralenor.loadingscreen

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import com.bralenor.App
import com.facebook.internal.FacebookInitProvider
import org.junit.After
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.AppServerStandIn
import java.time.Duration

/** The older start (App, InitialLaunchActivity) picks the older or the current home by its forced redesign flag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OlderStartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            AppServerStandIn.start()
        }
    }

    @Before
    fun quietBackgroundFailures() {
        // as StartApp: a library's failure on a background thread (Firebase sessions' service binding) is printed, not the JVM ended
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught on ${thread.name}: $e") }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The first screen, started as the launcher would with the flag forced by its stored setting; the activity it opens. */
    private fun startForcing(key: String): String? {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0d2c3b4f6789")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${app.packageName}.FacebookInitProvider")
        app.getSharedPreferences("${app.packageName}_preferences", Context.MODE_PRIVATE).edit().putBoolean(key, true).commit()
        val first = Robolectric.buildActivity(InitialLaunchActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        repeat(100) {
            shadowOf(first).peekNextStartedActivity()?.let { return it.component?.className }
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        return null
    }

    @Test
    fun forcedOffReachesTheOlderHome() {
        assertEquals(HomeActivity::class.java.name, startForcing("key_force_legacy_exp"))
    }

    @Test
    fun forcedOnReachesTheCurrentHome() {
        assertEquals(com.bralenor.dommain.presentation.HomeActivity::class.java.name, startForcing("key_force_redesign_exp"))
    }
}
