/*
 * Bundles every setting a generic text input needs into one immutable value: text, optional error
 * info, keyboard options, length and line limits, optional mask, icons, prefix, suffix and
 * required state. Only text, hint and fieldRequiredState have no default, so callers must always
 * supply those three.
 */
package com.bralenor.dompiecraftdsm.atoms.genericInput

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.upperCaseIfNeeds
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.validations.GenericInputMask

/**
 * As a data class it gets equals and copy, so an updated input is a new instance built with copy
 * rather than a change to this one.
 */
@ExcludeFromJacocoGeneratedReport
data class GenericInputState (
    val text: String,
    val errorInfo: GenericInputErrorInfo? = null,
    val backgroundColor: Color = DomColor.regularPrimaryBackground,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val keyboardCapitalization: KeyboardCapitalization = KeyboardCapitalization.Unspecified,
    val imeAction: ImeAction = ImeAction.Default,
    val maxCharacters: Int = MAX_CHARACTERS,
    val maxLine: Int = 1,
    val singleLine: Boolean = false,
    val textAllCaps: Boolean = false,
    val moveCursorToStartOnExternalUpdate: Boolean = false,
    val hint: String,
    val mask: GenericInputMask? = null,
    val trailingIcon: @Composable (() -> Unit)? = null,
    val leadingIcon: @Composable (() -> Unit)? = null,
    val keyboardActions: KeyboardActions = KeyboardActions.Default,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val fraction: Float = 1f,
    val enabled: Boolean = true,
    val prefix: String? = null,
    val suffix: String? = null,
    val autoCorrectEnabled: Boolean = true,
    val fieldRequiredState: FieldRequiredState,
) {
    /**
     * Passes text and the textAllCaps flag to the String extension and returns its result; text
     * itself stays unchanged.
     */
    fun upperCaseIfNeeds(): String = text.upperCaseIfNeeds(textAllCaps)
}

/**
 * Used only as the default for maxCharacters. Being private, it cannot be referenced outside this
 * file.
 */
private const val MAX_CHARACTERS = 10000
