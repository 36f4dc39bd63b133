/*
 * Describes one campaign entry; every field is nullable, so readers must handle missing values.
 */
package com.bralenor.bandjumper.model

data class CampaignCustomer(
    val campaignId: String?,
    val campaignName: String?,
    var bonusActivated: Boolean? = null,
    val pointsAvailable: Int?,
    val startAt: String?,
    val endAt: String?,
    val displayAttributes: DisplayAttributes?
)
