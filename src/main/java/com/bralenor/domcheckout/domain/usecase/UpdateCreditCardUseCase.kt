/*
 * Contract for updating a saved card with a new nickname, zip code, expiration date and security
 * code, and optionally making it the default; success carries a String.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.domain.state.DomainResult

interface UpdateCreditCardUseCase {
    suspend fun updateCreditCard(
        savedCustomerCard: SavedCustomerCard,
        makeItDefault: Boolean,
        newNickName: String,
        newZipCode: String,
        newExpirationDate: String,
        newSecurityCode: String
    ): DomainResult<String>
}
