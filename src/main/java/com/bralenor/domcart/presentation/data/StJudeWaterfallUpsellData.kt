/*
 * Bundles the header strings, the StJudeDonationTrackerData value, the donation texts and
 * callouts, and a list of DonationOption entries into one immutable value; the list keeps the
 * order and any duplicates it was given.
 */
package com.bralenor.domcart.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.stJudeDonationTracker.StJudeDonationTrackerData

/**
 * Data class equality and copy cover every field, so values with matching strings but different
 * option lists are unequal.
 */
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
    val donationOptions: List<DonationOption>,
)
