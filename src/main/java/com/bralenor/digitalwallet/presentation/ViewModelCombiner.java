/*
 * Adapts DigitalWalletViewModel.createActiveOffersUseCase to an eight-argument function. It takes
 * a session followed by seven offer influences, cast in the order received. It holds no state, so
 * one instance can serve every call.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.MobileAppSession;
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence;

import kotlin.jvm.functions.Function8;

public final class ViewModelCombiner
implements Function8 {
    /**
     * A wrong type in any position throws ClassCastException before the use case is created.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3, Object object4, Object object5, Object object6, Object object7, Object object8) {
        return DigitalWalletViewModel.createActiveOffersUseCase((MobileAppSession)object, (DigitalWalletOfferInfluence)object2, (DigitalWalletOfferInfluence)object3, (DigitalWalletOfferInfluence)object4, (DigitalWalletOfferInfluence)object5, (DigitalWalletOfferInfluence)object6, (DigitalWalletOfferInfluence)object7, (DigitalWalletOfferInfluence)object8);
    }
}
