/*
 * Declares the suspend check for the delivery unavailability release flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

interface DeliveryUnavailabilityReleaseFlagUseCase {

    suspend fun isReleaseFlagEnabled(): Boolean
}
