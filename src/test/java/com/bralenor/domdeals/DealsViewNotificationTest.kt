/*
 * Renders DealsViewNotification in the deal-unavailable-for-timing state with a callback that
 * records events. It taps the see-available-deals button by its test tag and checks which
 * DealsEvent values reach the callback, and in what order.
 */
package com.bralenor.domdeals

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domdeals.presentation.state.DealsNotificationState
import com.bralenor.domdeals.presentation.view.DEALS_BOTTOM_SHEET_SEE_AVAILABLE_DEALS_BUTTON
import com.bralenor.domdeals.presentation.view.DealsViewNotification
import com.bralenor.domdeals.presentation.viewModel.DealsEvent
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the manifest's, so the app's own start-up does not run before the
 * composable is set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealsViewNotificationTest {

    @get:Rule
    val rule = createComposeRule()

    /** The see-available-deals button of the deal-unavailable-for-timing sheet closes it and fetches the deals again. */
    @Test
    fun seeAvailableDealsOnTheTimingSheetRefetchesTheDeals() {
        // Every event passed to onDealsEvent is appended here in the order it arrives.
        val events = mutableListOf<DealsEvent>()
        rule.setContent {
            DealsViewNotification(
                state = DealsNotificationState.ShowDealUnavailableForTimingAlert("This deal is not available at this time."),
                toastQueueHandler = ToastQueueHandler(),
                onBack = {},
                onDealsEvent = { events.add(it) },
            )
        }
        rule.onNodeWithTag(DEALS_BOTTOM_SHEET_SEE_AVAILABLE_DEALS_BUTTON).performClick()
        // waitForIdle lets events sent during recomposition or from effects arrive before the list
        // is read.
        rule.waitForIdle()
        // The list must match exactly: the clear comes first, then the refetch, and any extra
        // event fails the check.
        assertEquals(listOf(DealsEvent.ClearNotification, DealsEvent.TryAgainFetchDeals), events)
    }
}
