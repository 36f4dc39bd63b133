/*
 * Contract for asking whether the EA packs tile toggle is on.
 */
package com.bralenor.domtracker.domain.usecase.releaseFlag

interface EAPacksTileFlagUseCase {

    suspend fun isFlagEnabled(): Boolean
}
