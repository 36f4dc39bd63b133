/*
 * Generates a handoff code by tagging each request with a new id and handing it to the loyalty
 * provider.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.loyalty.domain.models.GenerateHandoffCodeResponse
import com.bralenor.loyalty.provider.LoyaltyProvider
import java.util.UUID

class GenerateHandoffCodeUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider
) : GenerateHandoffCodeUseCase {

    override suspend fun execute(
        partnerId: String?,
        promotionId: String?,
        experienceName: String?
    ): DomainResult<GenerateHandoffCodeResponse> {
        // A fresh random UUID on every call, so repeated calls with identical arguments still send
        // distinct request ids.
        val requestId = UUID.randomUUID().toString()
        return loyaltyProvider.generateHandoffCode(requestId, partnerId, promotionId, experienceName)
    }
}
