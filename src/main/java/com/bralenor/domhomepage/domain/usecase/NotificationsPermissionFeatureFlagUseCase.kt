/*
 * Suspending contract that reports whether the notifications permission card feature is on.
 */
package com.bralenor.domhomepage.domain.usecase

interface NotificationsPermissionFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
