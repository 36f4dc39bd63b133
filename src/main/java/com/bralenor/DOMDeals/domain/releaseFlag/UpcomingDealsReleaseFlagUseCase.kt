/*
 * Contract for a suspending check of whether the upcoming deals release is on.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface UpcomingDealsReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
