/*
 * Holds a title, status, whole-number percent raised and footer, all nullable but without
 * defaults, so callers must pass each one.
 */
package com.bralenor.domcommons.domain.models.stJude

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class StJudeDonationTracker(
    val title: String?,
    val status: String?,
    val percentRaised: Int?,
    val footer: String?
)
