/*
 * Immutable tracker data: a title, an unbounded integer percentage raised and two text strings.
 */
package com.bralenor.dompiecraftdsm.components.stJudeDonationTracker

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class StJudeDonationTrackerData(
    val title: String,
    val percentageRaised: Int,
    val goalStatusMd: String,
    val footerMd: String,
)
