/*
 * Bundles an enabled flag, the locker use case, an analytics sink and an offer with a selector so
 * that a no-argument Kotlin function can later run one of two lock handlers. All four values are
 * fixed at construction and passed unchanged to the chosen static handler, so invoking twice
 * repeats the handler with identical inputs.
 */
package com.bralenor.digitalwallet.domain;

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO;

import kotlin.jvm.functions.Function0;

public final class DigitalWalletLoyaltyOfferLockerSupplier implements Function0 {

    public final int selector;
    /**
     * Passed straight to the handler, which decides what the flag changes; this class never reads
     * it itself.
     */
    public final boolean enabled;
    public final DigitalWalletLoyaltyOfferLockerUseCase useCase;
    public final DigitalWalletAnalytics analytics;
    public final DigitalWalletOfferVO offer;

    public DigitalWalletLoyaltyOfferLockerSupplier(boolean enabled, DigitalWalletLoyaltyOfferLockerUseCase useCase, DigitalWalletAnalytics analytics, DigitalWalletOfferVO offer, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.useCase = useCase;
        this.analytics = analytics;
        this.offer = offer;
    }

    @Override
    public final Object invoke() {
        Object onOfferButtonLock;
        // Selector 0 runs the lock-button handler; any other value runs the lock-tap handler.
        switch (selector) {
            case 0:
                boolean enabled = this.enabled;
                DigitalWalletLoyaltyOfferLockerUseCase useCase = this.useCase;
                DigitalWalletAnalytics analytics = this.analytics;
                DigitalWalletOfferVO offer = this.offer;
                // The use case instance is passed as an ordinary argument because the handler is
                // static and needs the instance explicitly.
                onOfferButtonLock = DigitalWalletLoyaltyOfferLockerUseCase.onOfferButtonLock(enabled, useCase, analytics, offer);
                break;
            default:
                boolean enabled2 = this.enabled;
                DigitalWalletLoyaltyOfferLockerUseCase useCase2 = this.useCase;
                DigitalWalletAnalytics analytics2 = this.analytics;
                DigitalWalletOfferVO offer2 = this.offer;
                // Same four arguments, in the same order, as the selector 0 branch.
                onOfferButtonLock = DigitalWalletLoyaltyOfferLockerUseCase.onOfferLockTap(enabled2, useCase2, analytics2, offer2);
                break;
        }
        return onOfferButtonLock;
    }
}
