/*
 * Contract for marking the currently stored location as confirmed by the user.
 */
package com.bralenor.domservicemethod.domain.usecase

interface ConfirmLocationUseCase {
    suspend fun confirmCurrentLocation()
}
