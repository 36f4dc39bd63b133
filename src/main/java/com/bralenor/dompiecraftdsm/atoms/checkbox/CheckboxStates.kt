/*
 * Carries what a checkbox shows; only text must be given, and it starts enabled, unchecked and
 * without an error message.
 */
package com.bralenor.dompiecraftdsm.atoms.checkbox

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.theme.DomColor

data class CheckboxStates(
    val text: String?,
    val label: String = "",
    val textColor: Color = DomColor.text300,
    val errorMessage: String? = null,
    val isEnabled: Boolean = true,
    val isChecked: Boolean = false
)
