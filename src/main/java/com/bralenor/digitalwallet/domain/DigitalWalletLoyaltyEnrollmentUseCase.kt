/*
 * Passes every repository call through to the wrapped repository and adds an enrollment check.
 * That check returns false when the response has no body.
 */
package com.bralenor.digitalwallet.domain

import com.bralenor.digitalwallet.data.loyalty.DigitalWalletLoyaltyRepository

class DigitalWalletLoyaltyEnrollmentUseCase(
    private val repository: DigitalWalletLoyaltyRepository,
) : DigitalWalletLoyaltyRepository by repository {
    suspend fun isNotEnrolledInLoyalty(isProfiledCustomer: Boolean): Boolean =
        isUserNotEnrolledInLoyalty(isProfiledCustomer).body ?: false
}
