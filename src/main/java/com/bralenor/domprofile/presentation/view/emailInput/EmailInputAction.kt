/*
 * Bundles the keyboard settings and callbacks that EmailInput forwards to GenericInput; only
 * imeAction has a default, so callers must supply the rest.
 */
package com.bralenor.domprofile.presentation.view.emailInput

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.ui.text.input.ImeAction
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class EmailInputAction(
    val imeAction: ImeAction = ImeAction.Default,
    val keyboardActions: KeyboardActions,
    val onFocusLost: (Boolean) -> Unit,
    val updateState: (String) -> Unit
)
