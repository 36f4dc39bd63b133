package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletActiveOffersUseCase
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

/** Influences in order: button, state, accessibility, analytics, loyaltyOfferLocker, highlight. */
internal object ActiveOffersUseCaseProvider : (
    MobileAppSession,
    DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
    DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
) -> DigitalWalletActiveOffersUseCase by DigitalWalletDI::activeOffersUseCase
