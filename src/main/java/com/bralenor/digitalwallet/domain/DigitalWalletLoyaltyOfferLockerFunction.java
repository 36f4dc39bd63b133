/*
 * Captures an offer code and offer so that a one-argument Kotlin function can later fill in
 * analytics data for that offer through a static method on the loyalty offer locker use case.
 */
package com.bralenor.digitalwallet.domain;

import com.bralenor.analytics.Analytics;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalyticsContext;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO;

import kotlin.jvm.functions.Function1;

public final class DigitalWalletLoyaltyOfferLockerFunction implements Function1 {

    public final int selector;
    public final String offerCode;
    public final DigitalWalletOfferVO offer;

    public DigitalWalletLoyaltyOfferLockerFunction(String offerCode, DigitalWalletOfferVO offer, int selector) {
        this.selector = selector;
        this.offerCode = offerCode;
        this.offer = offer;
    }

    @Override
    public final Object invoke(Object obj) {
        Object build;
        // The argument's expected type depends on the selector, so the caller must pass the
        // matching object.
        switch (selector) {
            case 0:
                String offerCode = this.offerCode;
                DigitalWalletOfferVO offer = this.offer;
                // Selector 0 expects a DigitalWalletAnalyticsContext; any other type throws
                // ClassCastException.
                build = DigitalWalletLoyaltyOfferLockerUseCase.configureOfferTracking(offerCode, offer, (DigitalWalletAnalyticsContext)obj);
                break;
            default:
                String offerCode2 = this.offerCode;
                DigitalWalletOfferVO offer2 = this.offer;
                // Every nonzero selector expects an Analytics.Builder instead; the use case's
                // return value becomes this function's result.
                build = DigitalWalletLoyaltyOfferLockerUseCase.configureOfferEvent(offerCode2, offer2, (Analytics.Builder) obj);
                break;
        }
        return build;
    }
}
