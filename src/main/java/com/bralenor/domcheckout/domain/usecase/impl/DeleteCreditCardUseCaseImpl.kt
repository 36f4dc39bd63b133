package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.data.providers.CreditCardProvider
import com.bralenor.domcheckout.domain.usecase.DeleteCreditCardUseCase
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.dompiecraftdsm.extensions.isTrue

class DeleteCreditCardUseCaseImpl(
    private val creditCardProvider: CreditCardProvider
) : DeleteCreditCardUseCase {

    override suspend fun deleteCreditCard(cardId: String): DomainResult<Unit> {
        return creditCardProvider.deleteCreditCard(cardId).toDomainResult { response ->
            if (response.deleteCard.isTrue()) Unit else null
        }
    }
}
