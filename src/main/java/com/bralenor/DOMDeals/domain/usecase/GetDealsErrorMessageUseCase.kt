/*
 * Contract for turning a deals error into message text.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.models.deal.DealsErrors

interface GetDealsErrorMessageUseCase {
    suspend fun getMessageFromError(errorType: DealsErrors): String
}
