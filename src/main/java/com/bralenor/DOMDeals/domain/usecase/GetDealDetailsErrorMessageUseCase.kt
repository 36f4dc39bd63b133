/*
 * Contract for turning an optional deal-details error into message text.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domdeals.data.DealDetailsErrors

interface GetDealDetailsErrorMessageUseCase {
    suspend fun getMessageFromError(errorType: DealDetailsErrors?): String
}
