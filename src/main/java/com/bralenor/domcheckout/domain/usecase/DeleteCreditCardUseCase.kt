/*
 * Contract for deleting a saved card by id; success carries Unit.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult

interface DeleteCreditCardUseCase {
    suspend fun deleteCreditCard(cardId: String): DomainResult<Unit>
}
