/*
 * Decides whether the user gets the auto-enrolled loyalty experience by combining the manager's
 * auto-enrolled flag with a repository check keyed by the customer's email.
 */
package com.bralenor.loyalty.domain

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.data.oauth.DigitalWalletCustomer
import com.bralenor.ecommerce.order.manager.LoyaltyManager
import com.bralenor.loyalty.data.LoyaltyAutoEnrolledRepository

class LoyaltyAutoEnrolledUseCase(
    private val loyaltyManager: LoyaltyManager,
    private val autoEnrolledRepository: LoyaltyAutoEnrolledRepository,
    private val customer: DigitalWalletCustomer
) {
    fun isUserAutoEnrolledInLoyalty(session: MobileAppSession): Boolean {
        // The repository is only consulted when the flag is true; a missing customer or email is
        // passed as an empty string.
        return loyaltyManager.isAutoEnrolled() && autoEnrolledRepository.userShouldGetAutoEnrolledExperience(customer.customer(session)?.email ?: "")
    }
}
