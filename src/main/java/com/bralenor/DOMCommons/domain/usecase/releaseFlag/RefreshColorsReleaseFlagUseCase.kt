/*
 * Contract for querying two Boolean release flags: refreshed colors and the new offer tile.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface RefreshColorsReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
    suspend fun isNewOfferTileEnabled(): Boolean
}
