package com.bralenor.dompiecraftdsm.atoms.dealCard

import androidx.compose.ui.text.TextStyle
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState

/**
 * Internal styles with all the dynamic required values.
 *
 * @param leadInLineTextStyle The text style for the lead in line text.
 * @param subjectLineTextStyle The text style for the subject in line text.
 * @param descriptionTextStyle The text style for the description text.
 * @param ctaWidthState The width state of the call to action button.
 * @param ctaTextStyle The text style for the call to action button text.
 */
@ExcludeFromJacocoGeneratedReport
data class DealCardInternalStyle(
    val leadInLineTextStyle: TextStyle,
    val subjectLineTextStyle: TextStyle,
    val descriptionTextStyle: TextStyle,
    val ctaWidthState: RoundedButtonWidthState,
    val ctaTextStyle: TextStyle,
)
