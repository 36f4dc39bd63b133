package com.bralenor.domtracker.presentation.view

import androidx.compose.runtime.DisposableEffectResult

import com.bralenor.domtracker.presentation.viewModel.TrackerPageViewModel

/**
 * When used with compose [androidx.compose.runtime.DisposableEffect], it detaches the tracker
 * observer and clears observed tracker details from [TrackerPageViewModel]
 */
class TrackerViewPageDisposableEffect(
    private val viewModel: TrackerPageViewModel,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change; the observer is detached before
     * the details are cleared.
     */
    override fun dispose() {
        viewModel.detachTrackerObserver()
        viewModel.cleanTrackerDetails()
    }
}
