/*
 * Holds the dialog texts: the title and firstActionText are required, and the second and third
 * action texts default to null.
 */
package com.bralenor.dompiecraftdsm.components.multiOptionDialog

data class MultiOptionDialogData(
    val title: String,
    val firstActionText: String,
    val secondActionText: String? = null,
    val thirdActionText: String? = null,
)
