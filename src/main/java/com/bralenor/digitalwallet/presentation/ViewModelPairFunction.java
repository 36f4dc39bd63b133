/*
 * Stateless two-argument function that casts a session and one offer influence and forwards them
 * to DigitalWalletViewModel.createPastOffersUseCase.
 */
package com.bralenor.digitalwallet.presentation;

import com.bralenor.MobileAppSession;
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence;

import kotlin.jvm.functions.Function2;

public final class ViewModelPairFunction
implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        return DigitalWalletViewModel.createPastOffersUseCase((MobileAppSession)object, (DigitalWalletOfferInfluence)object2);
    }
}
