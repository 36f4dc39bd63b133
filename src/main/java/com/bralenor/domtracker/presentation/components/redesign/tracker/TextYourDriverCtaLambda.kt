/*
 * Composable content for the text-your-driver call to action. It works out from state and details
 * whether the feature is active, then renders TextYourDriverCta with that flag and the click
 * handler taken from action.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domtracker.presentation.TrackerActionState
import com.bralenor.domtracker.presentation.components.textYourDriver.TextYourDriverCta
import com.bralenor.domtracker.presentation.state.TrackerState

internal class TextYourDriverCtaLambda(
    private val state: TrackerState,
    private val details: OrderTrackerDetails,
    private val action: TrackerActionState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This is not remembered, so it is worked out again on every recomposition from the state
        // and details captured at construction.
        val isTextYourDriverActive = isTextDriverActive(state, details)
        // The handler is read from action on every call, so whatever action holds at that moment
        // is what reaches the CTA.
        val onTextYourDriverClick = action.onTextYourDriverClick
        TextYourDriverCta(isTextYourDriverActive, onTextYourDriverClick)
    }
}
