/*
 * Sends a points redemption code, and turns a DomainResult of any type into optional input error
 * info.
 */
package com.bralenor.domcheckout.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo

interface PointsRedemption2FAUseCase {
    suspend fun sendCode(): DomainResult<Unit>
    fun find2FAError(request: DomainResult<*>): GenericInputErrorInfo?
}
