/*
 * Builds GenericInput error info only when the field both has an error and carries a message, so
 * the composable returns null otherwise.
 */
package com.bralenor.domservicemethod.commons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.bralenor.domcommons.domain.models.InputField
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo

@Composable
fun createErrorInfo(input: MutableState<InputField>) =
        input.value.errorMessage?.takeIf { input.value.hasError }?.let {
            GenericInputErrorInfo(true, errorMessage = it)
        }
