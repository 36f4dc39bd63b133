/*
 * Holds the callback the email preferences component calls with a Boolean choice and a String.
 */
package com.bralenor.domcommons.presentation.emailpreferences

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class EmailPreferencesComponentAction(
    val onOptionSelected: (Boolean, String) -> Unit
)
