/*
 * Contract for persisting a wanted time given as a string.
 */
package com.bralenor.domservicemethod.domain.usecase

interface SaveTimeWantedUseCase {
    suspend fun save(timeWanted: String)
}
