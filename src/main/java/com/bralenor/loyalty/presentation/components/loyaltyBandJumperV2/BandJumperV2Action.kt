/*
 * Carries the two callbacks for the band jumper V2 component: one for the main click and one for
 * the footer click.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumperV2

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BandJumperV2Action(
    val onClick : () -> Unit,
    val onFooterClick : () -> Unit
)
