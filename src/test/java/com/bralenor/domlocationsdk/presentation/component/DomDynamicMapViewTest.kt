/*
 * Composes DomDynamicMapView with default data and a collapsed, non-expandable state, and checks
 * that its onMapLoaded callback has run once composition is idle.
 */
package com.bralenor.domlocationsdk.presentation.component

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DomDynamicMapViewTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun theCallerHearsWhenTheMapHasLoaded() {
        // MapsStandIn is installed before setContent so that it is in place when the map first
        // composes.
        stubs.maps.MapsStandIn.install()
        var loaded = false
        rule.setContent {
            DomDynamicMapView(
                data = DomDynamicMapViewData(),
                state = DomDynamicMapViewState(isExpanded = false, isExpandable = false),
                actions = DomDynamicMapViewActions(onMapLoaded = { loaded = true })
            )
        }
        // runOnIdle waits for Compose to settle before the flag is read.
        rule.runOnIdle { assertTrue(loaded) }
    }
}
