/*
 * Contract for a suspend check of whether delivery insurance guarantee is enabled.
 */
package com.bralenor.domtracker.domain.featureFlag

interface DeliveryInsuranceGuaranteeFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
