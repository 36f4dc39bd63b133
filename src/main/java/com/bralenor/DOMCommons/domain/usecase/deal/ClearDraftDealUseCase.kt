/*
 * Declares a callable that clears a deal's draft and reports the outcome as a Boolean.
 */
package com.bralenor.domcommons.domain.usecase.deal

interface ClearDraftDealUseCase {

    suspend operator fun invoke(dealCode: String): Boolean
}
