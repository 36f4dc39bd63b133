/*
 * Declares the suspend contract for finishing a checkout session, returning a DomainResult of
 * PazeCompleteSession; every input except isPickup may be null.
 */
package com.bralenor.dompazesdk.domain.usecase

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.dompazesdk.domain.model.PazeCompleteSession

interface CompletePazeCheckoutUseCase {
    suspend fun execute(token : String?, sessionId : String?, code : String?,amount : String?, isPickup : Boolean) : DomainResult<PazeCompleteSession>
}
