/*
 * Syncs an input's local state with its caller: clears local text when the caller's text empties,
 * and maps Validations to error info.
 */
package com.bralenor.dompiecraftdsm.atoms.genericInput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.validations.Validation

@Composable
fun OnFieldClearedFromCaller(currentText: String, callerText: String, block: (TextFieldValue) -> Unit) {
    // Reruns only when callerText changes; local "abc" with caller "" yields empty text, cursor at
    // 0.
    LaunchedEffect(callerText) {
        if (currentText.isNotEmpty() && callerText.isEmpty()) {
            block(
                TextFieldValue(
                    text = callerText,
                    selection = TextRange(callerText.length, callerText.length)
                )
            )
        }
    }
}


/**
 * Checks every validation, then returns the first failing one's error, or null if none fails.
 */
fun List<Validation>.firstError(field: String): GenericInputErrorInfo? {
    return this
        .map { validation -> validation.toError(field) }
        .firstOrNull { errorInfo -> errorInfo.enabled }
}

fun Validation.toError(field: String, errorColor: Color = DomColor.red800)
    = GenericInputErrorInfo(! isValid(field), errorColor, errorMessage)
