/*
 * Delegates invoke to DigitalWalletDI::pastOffersUseCase, so calling this object with a session
 * and one offer influence builds the past-offers use case exactly as that function does.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletPastOffersUseCase
import com.bralenor.digitalwallet.domain.mapper.DigitalWalletOfferInfluence
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

internal object PastOffersUseCaseProvider : (
    MobileAppSession,
    DigitalWalletOfferInfluence<DigitalWalletOfferVO, DigitalWalletOfferVO>,
) -> DigitalWalletPastOffersUseCase by DigitalWalletDI::pastOffersUseCase
