/*
 * Captures a view model, wallet analytics and a session, and on invoke hands all three to one of
 * three handlers. The kind passed to the constructor picks the handler; the captured values are
 * used the same way by each.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.MobileAppSession;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics;

public final class SessionAnalyticsAction
implements kotlin.jvm.functions.Function0 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final DigitalWalletViewModel viewModel;
    public final DigitalWalletAnalytics analytics;
    public final MobileAppSession session;

    public SessionAnalyticsAction(DigitalWalletViewModel digitalWalletViewModel, DigitalWalletAnalytics digitalWalletAnalytics, MobileAppSession mobileAppSession, int n) {
        this.kind = n;
        this.viewModel = digitalWalletViewModel;
        this.analytics = digitalWalletAnalytics;
        this.session = mobileAppSession;
    }

    @Override
    public final Object invoke() {
        // Kind 1 tracks opening coupons. Kind 0 leaves the switch and tracks opening the pizza
        // profile. Any other kind runs the view-coupons click handler.
        switch (this.kind) {
            default: {
                DigitalWalletViewModel digitalWalletViewModel = this.viewModel;
                DigitalWalletAnalytics digitalWalletAnalytics = this.analytics;
                MobileAppSession mobileAppSession = this.session;
                // This branch calls into DigitalWalletViewModel directly. The other two use
                // helpers of the options fetch step.
                return DigitalWalletViewModel.viewCouponsClick((DigitalWalletViewModel)digitalWalletViewModel, (DigitalWalletAnalytics)digitalWalletAnalytics, (MobileAppSession)mobileAppSession);
            }
            case 1: {
                DigitalWalletViewModel digitalWalletViewModel = this.viewModel;
                DigitalWalletAnalytics digitalWalletAnalytics = this.analytics;
                MobileAppSession mobileAppSession = this.session;
                return DigitalWalletViewModel$fetchOptions$1.trackCouponsOpen((DigitalWalletViewModel)digitalWalletViewModel, (DigitalWalletAnalytics)digitalWalletAnalytics, (MobileAppSession)mobileAppSession);
            }
            case 0: 
        }
        DigitalWalletViewModel digitalWalletViewModel = this.viewModel;
        DigitalWalletAnalytics digitalWalletAnalytics = this.analytics;
        MobileAppSession mobileAppSession = this.session;
        return DigitalWalletViewModel$fetchOptions$1.trackPizzaProfileOpen((DigitalWalletViewModel)digitalWalletViewModel, (DigitalWalletAnalytics)digitalWalletAnalytics, (MobileAppSession)mobileAppSession);
    }
}
