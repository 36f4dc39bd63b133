/*
 * Pairs a tracker UI state, theme options and page action, and restarts either the themed header
 * or the themed content of the tracker page with them. No changed value is kept, so targets get
 * the three stored objects plus the Composer and int given at call time.
 */
package com.bralenor.domtracker.presentation.view;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TrackerOptionsLambda implements Function2 {
    public final int variant;
    public final TrackerViewPageUIState uiState;
    public final TrackerThemeOptions options;
    public final TrackerViewPageAction action;

    public TrackerOptionsLambda(TrackerViewPageUIState trackerViewPageUIState, TrackerThemeOptions trackerThemeOptions, TrackerViewPageAction trackerViewPageAction, int variant) {
        this.variant = variant;
        this.uiState = trackerViewPageUIState;
        this.options = trackerThemeOptions;
        this.action = trackerViewPageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // 0 selects the header; every other variant selects the content.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.restartThemedHeader(this.uiState, this.options, this.action, composer, intValue);
            default:
                return TrackerViewPageKt.restartThemedContent(this.uiState, this.options, this.action, composer, intValue);
        }
    }
}
