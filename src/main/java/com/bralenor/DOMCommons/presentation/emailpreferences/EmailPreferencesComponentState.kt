/*
 * Holds what the email preferences component shows: a title, two option labels, the current choice
 * and a validation value.
 */
package com.bralenor.domcommons.presentation.emailpreferences

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo

/**
 * selectedOption starts null, so neither option is chosen until one is set.
 */
@ExcludeFromJacocoGeneratedReport
data class EmailPreferencesComponentState(
    val selectedOption: Boolean? = null,
    val title: String,
    val positiveOption: String,
    val negativeOption : String,
    val validation : GenericInputErrorInfo? = GenericInputErrorInfo()
)
