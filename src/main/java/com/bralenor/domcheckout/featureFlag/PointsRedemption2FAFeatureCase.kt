/*
 * Declares a suspending check for whether points redemption 2FA is enabled.
 */
package com.bralenor.domcheckout.featureFlag

interface PointsRedemption2FAFeatureCase {
    suspend fun isFeatureEnabled(): Boolean
}
