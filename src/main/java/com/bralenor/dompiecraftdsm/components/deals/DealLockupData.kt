/*
 * Carries optional text for a deal lockup; every field defaults to null, so any may be omitted.
 */
package com.bralenor.dompiecraftdsm.components.deals

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DealLockupData(
    val vertical: String? = null,
    val description: String? = null,
    val descriptionMarkdown: String? = null
)
