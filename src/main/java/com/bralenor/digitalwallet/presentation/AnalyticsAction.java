/*
 * Holds wallet analytics and, when invoked, runs one of two DigitalWalletViewModel tracking calls
 * on it.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics;

public final class AnalyticsAction
implements kotlin.jvm.functions.Function0 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final DigitalWalletAnalytics analytics;

    public AnalyticsAction(DigitalWalletAnalytics digitalWalletAnalytics, int n) {
        this.kind = n;
        this.analytics = digitalWalletAnalytics;
    }

    @Override
    public final Object invoke() {
        // Kind 0 falls out of the switch to the redemption-limit popup tracking. Every other value
        // tracks the got-it click.
        switch (this.kind) {
            default: {
                return DigitalWalletViewModel.trackGotItClick((DigitalWalletAnalytics)this.analytics);
            }
            case 0: 
        }
        return DigitalWalletViewModel.trackRedemptionLimitPopup((DigitalWalletAnalytics)this.analytics);
    }
}
