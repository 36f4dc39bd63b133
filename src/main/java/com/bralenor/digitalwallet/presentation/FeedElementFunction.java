/*
 * Binds a view model, wallet analytics and one feed element into a one-argument callback that
 * forwards to a tracking helper. The element is stored as the general feed element type and cast
 * when invoked. It must be an offer for any kind other than 0, and sectioned loyalty products for
 * kind 0; otherwise the call fails with ClassCastException.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics;
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement;
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltySectionedProductsVO;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferFooter;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO;

import kotlin.jvm.functions.Function1;

public final class FeedElementFunction
implements Function1 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final DigitalWalletViewModel viewModel;
    public final DigitalWalletAnalytics analytics;
    public final DigitalWalletFeedElement element;

    public FeedElementFunction(DigitalWalletViewModel digitalWalletViewModel, DigitalWalletAnalytics digitalWalletAnalytics, DigitalWalletFeedElement digitalWalletFeedElement, int n) {
        this.kind = n;
        this.viewModel = digitalWalletViewModel;
        this.analytics = digitalWalletAnalytics;
        this.element = digitalWalletFeedElement;
    }

    @Override
    public final Object invoke(Object object) {
        // Any kind other than 0 treats the argument as the offer footer that was clicked and
        // tracks it against the captured offer.
        switch (this.kind) {
            default: {
                return DigitalWalletViewModel.trackFooterClick((DigitalWalletViewModel)this.viewModel, (DigitalWalletAnalytics)this.analytics, (DigitalWalletOfferVO)this.element, (DigitalWalletOfferFooter)object);
            }
            case 0: 
        }
        DigitalWalletViewModel digitalWalletViewModel = this.viewModel;
        DigitalWalletAnalytics digitalWalletAnalytics = this.analytics;
        DigitalWalletLoyaltySectionedProductsVO digitalWalletLoyaltySectionedProductsVO = (DigitalWalletLoyaltySectionedProductsVO)this.element;
        // Unboxing happens here. A null argument throws NullPointerException, and a non-Boolean
        // one throws ClassCastException, before the tracking helper is reached.
        boolean booleanValue = (Boolean)object;
        return DigitalWalletViewModel$fetchLoyaltyProducts$2.togglePointsMenuTracking(digitalWalletViewModel, digitalWalletAnalytics, digitalWalletLoyaltySectionedProductsVO, booleanValue);
    }
}
