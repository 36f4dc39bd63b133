/*
 * Contract for persisting a cart ETA, given in minutes as a string.
 */
package com.bralenor.domcommons.domain.usecase.eta

interface SaveCartEtaMinutesUseCase {
    suspend fun execute(etaMinutes: String)
}
