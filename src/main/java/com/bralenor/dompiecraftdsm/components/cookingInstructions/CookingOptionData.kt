/*
 * Pairs a value string with a name string; data-class equality compares both.
 */
package com.bralenor.dompiecraftdsm.components.cookingInstructions

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CookingOptionData(
    val value: String,
    val name: String,
)
