/*
 * Declares a suspending check of whether an order qualifies for a bounce-back offer under a given
 * OcpProgramName. The order is identified by service method, email, store order guid and order id.
 */
package com.bralenor.domtracker.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.OcpProgramName

interface CheckBounceBackOfferEligibilityUseCase {
    suspend fun checkBounceBackOfferEligibility(
        serviceMethod: String,
        email: String,
        storeOrderGuid: String,
        orderId: String,
        programName: OcpProgramName
    ): DomainResult<BounceBackOfferEligibility>
}
