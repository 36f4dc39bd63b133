package com.bralenor.dompiecraftdsm.components.deals.termsandconditions

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Data class for the terms and conditions bottom sheet. ([TermsAndConditionsBottomSheet])
 *
 * @param title The title's text
 * @param description The description's text
 *
 */

@ExcludeFromJacocoGeneratedReport
data class TermsAndConditionsData(
    val title: String?,
    val description: String?,
)
