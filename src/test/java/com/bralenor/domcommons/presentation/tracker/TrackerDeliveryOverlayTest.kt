/*
 * Renders TrackerDelivery on its own under Robolectric with the map overlay switched on, and
 * checks that the node tagged TRACKER_MAP_OVERLAY_TAG is displayed.
 */
package com.bralenor.domcommons.presentation.tracker

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackerDeliveryOverlayTest {

    @get:Rule
    val rule = createComposeRule()

    @Test
    fun overlayShowsTheTrackingInstruction() {
        rule.setContent {
            TrackerDelivery(majorStatusMessage = "Placed", shouldShowMapOverlay = true)
        }
        // The unmerged tree is searched so that a tagged node folded into a merged parent can
        // still be found.
        rule.onNodeWithTag(TRACKER_MAP_OVERLAY_TAG, useUnmergedTree = true).assertIsDisplayed()
    }
}
