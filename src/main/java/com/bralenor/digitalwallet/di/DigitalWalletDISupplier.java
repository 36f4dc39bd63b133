/*
 * Captures a MobileAppSession and a selector so that a no-argument Kotlin function can later fetch
 * one kind of promo response through a static DigitalWalletDI method.
 */
package com.bralenor.digitalwallet.di;

import com.bralenor.MobileAppSession;

import kotlin.jvm.functions.Function0;

public final class DigitalWalletDISupplier implements Function0 {

    public final int selector;
    public final MobileAppSession session;

    public DigitalWalletDISupplier(MobileAppSession session, int selector) {
        this.selector = selector;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        Object promoResponse;
        // Selector 0 requests past offers, 1 active offers, and any other value, such as 2 or -1,
        // the bonus challenge promo. The session is read only when invoke runs, not at
        // construction.
        switch (selector) {
            case 0:
                promoResponse = DigitalWalletDI.pastOffersPromoResponse(
                        session
                );
                break;
            case 1:
                promoResponse = DigitalWalletDI.activeOffersPromoResponse(
                        session
                );
                break;
            default:
                promoResponse = DigitalWalletDI.bonusChallengePromoResponse(
                        session
                );
                break;
        }
        return promoResponse;
    }
}
