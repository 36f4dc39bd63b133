/*
 * An immutable data class holding the strings, the donation tracker data and the list of donation
 * options for one St. Jude waterfall upsell. Being a data class, it compares by value and can be
 * duplicated with copy.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData

@ExcludeFromJacocoGeneratedReport
data class StJudeWaterfallUpsellData(
    val title: String,
    val name: String,
    val headerTitle: String,
    val headerImage: String,
    val headerImageDescriptionMd: String,
    val stJudeDonationTrackerData: StJudeDonationTrackerData,
    val donationTitle: String,
    val donationDescriptionMd: String,
    val donationDescriptionBreakdownMd: String,
    val positiveCallout: String,
    val positiveCalloutInProgress: String,
    val negativeCallout: String,
    val donationOptions: List<DonationOption>
)
