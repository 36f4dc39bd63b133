/*
 * Carries the text a WarningLabel shows and the drawable resource for its icon, which defaults to
 * R.drawable.dom_ic_toast_danger.
 */
package com.bralenor.dompiecraftdsm.atoms.warningLabel

import androidx.annotation.DrawableRes

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R

@ExcludeFromJacocoGeneratedReport
data class WarningLabelState(
    val label: String,
    @DrawableRes val icon: Int = R.drawable.dom_ic_toast_danger
)
