package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.rewardsProgressBar.RewardsProgressBarData

/**
 * Data class representing the progress bar for a Band Jumper loyalty deals card.
 *
 * @property data The data for the progress bar.
 * @property description A description of the progress bar (optional).
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardBandJumperProgressBar(
    val data: RewardsProgressBarData,
    val description: String? = null,
)
