/*
 * Contract for asking whether finding stores by geolocation is enabled.
 */
package com.bralenor.domservicemethod.domain.usecase.featureflag

interface StoresByGeolocationFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
