/*
 * Declares a suspending fetch of loyalty points whose success value may be null.
 */
package com.bralenor.domcommons.domain.usecase.loyalty

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domcommons.domain.state.DomainResult

interface GetLoyaltyPointsUseCase {
    suspend fun execute(): DomainResult<LoyaltyPoints?>
}
