package com.bralenor.loadingscreen

import com.bralenor.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.AppServerStandIn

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

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The first screen, started as the launcher would with the flag forced by its stored setting; the activity it opens. */
    private fun startForcing(key: String): String? = OlderStart.toHome(key)?.component?.className

    @Test
    fun forcedOffReachesTheOlderHome() {
        assertEquals(HomeActivity::class.java.name, startForcing("key_force_legacy_exp"))
    }

    @Test
    fun forcedOnReachesTheCurrentHome() {
        assertEquals(com.bralenor.dommain.presentation.HomeActivity::class.java.name, startForcing("key_force_redesign_exp"))
    }
}
