/*
 * Contract for a suspend Boolean check of the push notification tile flag.
 */
package com.bralenor.domtracker.domain.featureFlag

interface PushNotificationOcpTileFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
