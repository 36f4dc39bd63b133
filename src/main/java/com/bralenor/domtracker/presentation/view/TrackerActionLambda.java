/*
 * Captures one TrackerViewPageAction and, when invoked, restarts the close button, the help button
 * or the top bar of the tracker page with it and the call-time Composer and int.
 */
package com.bralenor.domtracker.presentation.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TrackerActionLambda implements Function2 {
    public final int variant;
    public final TrackerViewPageAction action;

    public TrackerActionLambda(TrackerViewPageAction trackerViewPageAction, int variant) {
        this.variant = variant;
        this.action = trackerViewPageAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Example: variant 1 calls restartHelpButton, while 2 or any unlisted value calls
        // restartTopBar.
        switch (this.variant) {
            case 0:
                return TrackerViewPageKt.restartCloseButton(this.action, composer, intValue);
            case 1:
                return TrackerViewPageKt.restartHelpButton(this.action, composer, intValue);
            default:
                return TrackerViewPageKt.restartTopBar(this.action, composer, intValue);
        }
    }
}
