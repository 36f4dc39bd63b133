/*
 * Holds the band jumper's challenge status, which may be null, along with loading and pending
 * flags that both default to false.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.loyalty.domain.models.ChallengeStatus

@ExcludeFromJacocoGeneratedReport
data class BandJumperState(
    val challengeStatus: ChallengeStatus?,
    val isLoading: Boolean = false,
    val isPending: Boolean = false,
)
