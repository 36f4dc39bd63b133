/*
 * Requests a handoff code for a partner, promotion and experience, each of them nullable, and
 * returns the response wrapped in a DomainResult.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.loyalty.domain.models.GenerateHandoffCodeResponse

interface GenerateHandoffCodeUseCase {
    suspend fun execute(
        partnerId: String?,
        promotionId: String?,
        experienceName: String?
    ): DomainResult<GenerateHandoffCodeResponse>
}
