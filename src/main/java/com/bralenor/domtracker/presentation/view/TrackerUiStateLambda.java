/*
 * Restarts either the status text or the estimated time on the tracker page, using only a stored
 * TrackerViewPageUIState and the Composer and int given at call time.
 */
package com.bralenor.domtracker.presentation.view;

import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TrackerUiStateLambda implements Function2 {
    public final int variant;
    public final TrackerViewPageUIState uiState;

    public TrackerUiStateLambda(TrackerViewPageUIState trackerViewPageUIState, int variant) {
        this.variant = variant;
        this.uiState = trackerViewPageUIState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // 0 selects the status text; every other variant selects the estimated time.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.restartStatusText(this.uiState, composer, intValue);
            default:
                return TrackerViewPageKt.restartEstimatedTime(this.uiState, composer, intValue);
        }
    }
}
