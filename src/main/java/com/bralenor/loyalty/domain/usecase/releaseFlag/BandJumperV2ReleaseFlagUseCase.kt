/*
 * Declares a suspending check for whether the band jumper V2 release flag is on.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

interface BandJumperV2ReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
