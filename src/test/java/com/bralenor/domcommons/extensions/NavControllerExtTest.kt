/*
 * Checks that navigateBack returns from a pushed page to the one beneath it, using a two-route
 * NavHost built just for the test.
 */
package com.bralenor.domcommons.extensions

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The back action of the deal details page (and the debug drawer's pages), on a graph of its own. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavControllerExtTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun navigateBackLeavesTheShownPage() {
        lateinit var navController: NavHostController
        // The controller is captured from inside the composition, because rememberNavController
        // can only be called there.
        rule.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "deals") {
                composable("deals") {}
                composable("dealDetails") {}
            }
        }
        // Each step runs in its own runOnIdle, so the graph is set before navigating and the push
        // has settled before going back.
        rule.runOnIdle { navController.navigate("dealDetails") }
        rule.runOnIdle { navController.navigateBack() }
        // The current destination is read only after the back step is idle.
        rule.runOnIdle { assertEquals("deals", navController.currentDestination?.route) }
    }
}
