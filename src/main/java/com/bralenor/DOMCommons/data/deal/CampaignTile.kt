/*
 * Holds the data for one campaign tile; code is its only non-null field, and only url and
 * leadInLabelMd have defaults, so every other field must be passed, even as null.
 */
package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Keeps this class out of the Jacoco coverage report.
 */
@ExcludeFromJacocoGeneratedReport
data class CampaignTile(
    val code: String,
    val template: String?,
    val codeType: String?,
    val url: String? = null,
    val tagText: String?,
    val leadInLineMd: String?,
    val leadInLabelMd: String? = null,
    val subjectLineMd: String?,
    val descriptionMd: String?,
    val legalMd: String?,
    val offerDetailsText: String?,
    val offerDetailsModal: CampaignTileOfferDetailsModal?,
    val buttonText: String?,
    val thirdPartyIcon: String?,
    val imageConfig: CampaignTileImageConfig?,
    val tileImage: CampaignTileImage?
)
