/*
 * Contract for a suspend Boolean check of the third-party phone number flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface ThirdPartyPhoneNumberFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
