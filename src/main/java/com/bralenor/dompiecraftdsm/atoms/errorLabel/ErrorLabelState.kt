/*
 * Holds the error text and whether the icon is centered beside it.
 */
package com.bralenor.dompiecraftdsm.atoms.errorLabel

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ErrorLabelState(val label: String, val iconCentered: Boolean = false)
