/*
 * Holds the band jumper V2 display state. The challenge status has no default and may be null, and
 * the loading and pending flags both start false.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumperV2

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.loyalty.domain.models.ChallengeStatus

@ExcludeFromJacocoGeneratedReport
data class BandJumperV2State(
    val challengeStatus: ChallengeStatus?,
    val isLoading: Boolean = false,
    val isPending: Boolean = false
)
