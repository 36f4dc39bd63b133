/*
 * Contract for a suspending check of whether new DSS mutation is enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface NewDSSMutationFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
