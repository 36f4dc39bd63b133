/*
 * Contract for asking whether the Google Pay feature is switched on.
 */
package com.bralenor.domgooglepaysdk.domain.releaseFlag

interface GooglePayUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
