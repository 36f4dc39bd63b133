/*
 * Contract for asking whether the premium series tag is enabled.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface PremiumSeriesUseCase {

    suspend fun isTagFeatureEnabled(): Boolean
}
