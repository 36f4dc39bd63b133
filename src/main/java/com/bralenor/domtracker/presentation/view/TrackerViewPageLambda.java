/*
 * Restarts one of eight tracker page sections with a stored UI state and page action, receiving
 * the Composer and int at call time through Function2. Every target takes the same four arguments,
 * so adding a section means adding a case and choosing a new variant number.
 */
package com.bralenor.domtracker.presentation.view;

import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TrackerViewPageLambda implements Function2 {
    public final int variant;
    public final TrackerViewPageUIState uiState;
    public final TrackerViewPageAction action;

    public TrackerViewPageLambda(TrackerViewPageUIState trackerViewPageUIState, TrackerViewPageAction trackerViewPageAction, int variant) {
        this.variant = variant;
        this.uiState = trackerViewPageUIState;
        this.action = trackerViewPageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Numbering: 0 order status, 1 header, 2 tray, 3 order details, 4 delivery info, 5
        // carryout info, 6 driver section; 7 and any other value reach the footer.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.restartOrderStatus(this.uiState, this.action, composer, intValue);
            case 1:
                return TrackerViewPageKt.restartTrackerHeader(this.uiState, this.action, composer, intValue);
            case 2:
                return TrackerViewPageKt.restartTrackerTray(this.uiState, this.action, composer, intValue);
            case 3:
                return TrackerViewPageKt.restartOrderDetails(this.uiState, this.action, composer, intValue);
            case 4:
                return TrackerViewPageKt.restartDeliveryInfo(this.uiState, this.action, composer, intValue);
            case 5:
                return TrackerViewPageKt.restartCarryoutInfo(this.uiState, this.action, composer, intValue);
            case 6:
                return TrackerViewPageKt.restartDriverSection(this.uiState, this.action, composer, intValue);
            default:
                return TrackerViewPageKt.restartTrackerFooter(this.uiState, this.action, composer, intValue);
        }
    }
}
