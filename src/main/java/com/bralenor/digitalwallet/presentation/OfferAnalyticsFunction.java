/*
 * Captures a string key and an offer, then applies them to an analytics object supplied at invoke
 * time through one of two DigitalWalletViewModel helpers.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.analytics.Analytics;
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalyticsContext;
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO;

import kotlin.jvm.functions.Function1;

public final class OfferAnalyticsFunction
implements Function1 {
    // selects which of the bundled lambda bodies invoke runs
    public final int kind;
    public final String key;
    public final DigitalWalletOfferVO offer;

    public OfferAnalyticsFunction(String string, DigitalWalletOfferVO digitalWalletOfferVO, int n) {
        this.kind = n;
        this.key = string;
        this.offer = digitalWalletOfferVO;
    }

    @Override
    public final Object invoke(Object object) {
        // Kind 0 exits the switch and sets event details on an analytics builder. Any other kind
        // configures the event track on an analytics context, using the same key and offer.
        switch (this.kind) {
            default: {
                return DigitalWalletViewModel.configureOfferEventTrack((String)this.key, (DigitalWalletOfferVO)this.offer, (DigitalWalletAnalyticsContext)object);
            }
            case 0: 
        }
        return DigitalWalletViewModel.setOfferEventDetails((String)this.key, (DigitalWalletOfferVO)this.offer, (Analytics.Builder)object);
    }
}
