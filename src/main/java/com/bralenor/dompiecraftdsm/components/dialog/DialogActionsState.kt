/*
 * Bundles a dialog's event callbacks: dismiss, negative and positive default to null, while close
 * and displayed default to lambdas that do nothing.
 */
package com.bralenor.dompiecraftdsm.components.dialog

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class DialogActionsState(
    val onDismissRequest: ((String) -> Unit)? = null,
    val onNegativeClicked: ((String) -> Unit)? = null,
    val onPositiveClicked: ((String) -> Unit)? = null,
    val onCloseClicked: () -> Unit = {},
    val onDialogDisplayed: (String) -> Unit = { it: String -> }
)
