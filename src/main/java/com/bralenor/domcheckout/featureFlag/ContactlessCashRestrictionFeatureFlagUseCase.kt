/*
 * A single suspend check for whether the contactless cash restriction is enabled.
 */
package com.bralenor.domcheckout.featureFlag

interface ContactlessCashRestrictionFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
