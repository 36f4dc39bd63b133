/*
 * Bundles the two callbacks for the language switcher dialog, each taking a String.
 */
package com.bralenor.domsettings.domain

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LanguageSwitcherDialogAction(val onConfirm: (String) -> Unit, val onDialogDisplayed: (String) -> Unit)
