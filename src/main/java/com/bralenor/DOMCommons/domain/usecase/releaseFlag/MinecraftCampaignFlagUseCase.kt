/*
 * Declares a single suspending check for whether the campaign flag is enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface MinecraftCampaignFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
