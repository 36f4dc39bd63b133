/*
 * Adapts two EmergencyPizzaDialogViewModel mapping methods to a Kotlin Function1 that pairs the
 * stored EmergencyPizzaDialogState with the incoming argument.
 */
package com.bralenor.loyalty.viewmodel;

import com.bralenor.analytics.Analytics;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalyticsContext;
import com.bralenor.loyalty.model.EmergencyPizzaDialogState;

import kotlin.jvm.functions.Function1;

// Maps analytics input with the EmergencyPizzaDialogViewModel mapper selected by action.
public final class EmergencyPizzaAnalyticsMapper implements Function1 {

    /**
     * 0 treats the argument as an Analytics.Builder; any other value treats it as a
     * DigitalWalletAnalyticsContext. An argument of the wrong type throws ClassCastException at
     * the cast.
     */
    public final int action;

    public final EmergencyPizzaDialogState state;

    public EmergencyPizzaAnalyticsMapper(EmergencyPizzaDialogState state, int action) {
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                return EmergencyPizzaDialogViewModel.mapAnalyticsBuilder(this.state, (Analytics.Builder) obj);
            default:
                return EmergencyPizzaDialogViewModel.mapWalletAnalyticsContext(this.state, (DigitalWalletAnalyticsContext) obj);
        }
    }
}
