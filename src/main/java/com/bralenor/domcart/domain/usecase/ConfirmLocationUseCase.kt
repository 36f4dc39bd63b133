/*
 * Declares a suspending action that confirms the current location, returning nothing.
 */
package com.bralenor.domcart.domain.usecase

interface ConfirmLocationUseCase {
    suspend fun confirmCurrentLocation()
}
