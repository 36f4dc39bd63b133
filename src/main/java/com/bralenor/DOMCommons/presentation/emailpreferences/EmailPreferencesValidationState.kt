/*
 * Pairs a flag for showing an error with its message; by default the flag is off and the message
 * is empty.
 */
package com.bralenor.domcommons.presentation.emailpreferences

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class EmailPreferencesValidationState(
    val isErrorEnabled:  Boolean = false,
    val errorMessage: String = ""
)
