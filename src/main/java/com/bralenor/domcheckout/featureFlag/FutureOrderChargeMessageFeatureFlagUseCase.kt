/*
 * Suspending check of the future-order charge message switch.
 */
package com.bralenor.domcheckout.featureFlag

interface FutureOrderChargeMessageFeatureFlagUseCase {

    suspend fun isFeatureFlagEnabled(): Boolean

}
