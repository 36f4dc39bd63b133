/*
 * Turns DigitalWalletDI::loyaltyEnrollmentUseCase into a session-to-use-case function object by
 * delegating invoke to it.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.digitalwallet.domain.DigitalWalletLoyaltyEnrollmentUseCase

internal object LoyaltyEnrollmentUseCaseProvider : (MobileAppSession) -> DigitalWalletLoyaltyEnrollmentUseCase by DigitalWalletDI::loyaltyEnrollmentUseCase
