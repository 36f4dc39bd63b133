/*
 * Captures the five inputs of the tracker page (UI state, page state, action, a text string and
 * theme options) and restarts one of four TrackerViewPageKt functions with them. Two constructors
 * take the same first three types in different orders; both fill the same fields, so invoke
 * behaves the same whichever one built the object.
 */
package com.bralenor.domtracker.presentation.view;

import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions;
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TrackerPageLambda implements Function2 {
    public final int variant;
    public final TrackerViewPageUIState uiState;
    public final TrackerViewPageState pageState;
    public final TrackerViewPageAction action;
    public final String text;
    public final TrackerThemeOptions options;

    /**
     * Parameter order here is UI state, page state, action.
     */
    public TrackerPageLambda(TrackerViewPageUIState trackerViewPageUIState, TrackerViewPageState trackerViewPageState, TrackerViewPageAction trackerViewPageAction, String text, TrackerThemeOptions trackerThemeOptions, int variant) {
        this.variant = variant;
        this.uiState = trackerViewPageUIState;
        this.pageState = trackerViewPageState;
        this.action = trackerViewPageAction;
        this.text = text;
        this.options = trackerThemeOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // 0 is the page itself, 1 the body, 2 the scaffold, and any other value the layout; all
        // four receive the arguments in the same order.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.restartTrackerViewPage(this.uiState, this.pageState, this.action, this.text, this.options, composer, intValue);
            case 1:
                return TrackerViewPageKt.restartTrackerPageBody(this.uiState, this.pageState, this.action, this.text, this.options, composer, intValue);
            case 2:
                return TrackerViewPageKt.restartTrackerPageScaffold(this.uiState, this.pageState, this.action, this.text, this.options, composer, intValue);
            default:
                return TrackerViewPageKt.restartTrackerPageLayout(this.uiState, this.pageState, this.action, this.text, this.options, composer, intValue);
        }
    }

    /**
     * Takes action first and UI state third; since the three types differ, Java picks the overload
     * from the argument types, and either accepted order ends with each object in its matching
     * field.
     */
    public TrackerPageLambda(TrackerViewPageAction trackerViewPageAction, TrackerViewPageState trackerViewPageState, TrackerViewPageUIState trackerViewPageUIState, String text, TrackerThemeOptions trackerThemeOptions, int variant) {
        this.variant = variant;
        this.action = trackerViewPageAction;
        this.pageState = trackerViewPageState;
        this.uiState = trackerViewPageUIState;
        this.text = text;
        this.options = trackerThemeOptions;
    }
}
