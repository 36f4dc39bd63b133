/*
 * Nullable heading and body text for a campaign tile's offer details modal.
 */
package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CampaignTileOfferDetailsModal(
    val headingText: String?,
    val bodyMd: String?,
)
