/*
 * Pairs the band jumper's two click callbacks: one for the main click and one for the footer.
 */
package com.bralenor.loyalty.presentation.components.loyaltyBandJumper

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class BandJumperAction(val onClick: () -> Unit, val onFooterClick: () -> Unit)
