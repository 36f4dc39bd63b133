/*
 * Holds the display values that EmailInput maps into GenericInputState: label becomes the hint and
 * value the shown text, while modifier and enabled default to a plain Modifier and true.
 */
package com.bralenor.domprofile.presentation.view.emailInput

import androidx.compose.ui.Modifier
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.genericInput.FieldRequiredState
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo

@ExcludeFromJacocoGeneratedReport
data class EmailInputData (
    val modifier: Modifier = Modifier,
    val label: String,
    val value: String,
    val error: GenericInputErrorInfo?,
    val enabled: Boolean = true,
    val fieldRequiredState: FieldRequiredState
)
