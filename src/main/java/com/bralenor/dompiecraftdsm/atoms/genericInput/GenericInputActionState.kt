/*
 * Bundles a generic input's callbacks; the pre-change check defaults to accepting every string.
 */
package com.bralenor.dompiecraftdsm.atoms.genericInput

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class GenericInputActionState(
    val onInputBeforeChange: (String) -> Boolean = { true },
    val onInputChanged: (String) -> Unit,
    val onFocusChanged: (Boolean) -> Unit,
)
