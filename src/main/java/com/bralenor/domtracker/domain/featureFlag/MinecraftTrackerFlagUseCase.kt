/*
 * Suspending contract that reports whether the Minecraft tracker feature is enabled.
 */
package com.bralenor.domtracker.domain.featureFlag

interface MinecraftTrackerFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
