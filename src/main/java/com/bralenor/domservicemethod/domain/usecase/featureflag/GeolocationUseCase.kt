/*
 * Suspending check of the geolocation release flag.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

interface GeolocationUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
