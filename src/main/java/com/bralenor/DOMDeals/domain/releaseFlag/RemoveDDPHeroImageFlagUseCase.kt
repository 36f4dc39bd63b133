/*
 * Contract for deciding whether the DDP hero image should be removed.
 */
package com.bralenor.domdeals.domain.releaseFlag

interface RemoveDDPHeroImageFlagUseCase {

    suspend fun isFeatureEnabled(): Boolean

}
