/*
 * Groups the dialog callbacks: only firstAction is required, and secondAction defaults to a no-op
 * lambda rather than null.
 */
package com.bralenor.dompiecraftdsm.components.multiOptionDialog

data class MultiOptionDialogAction(
    val firstAction: () -> Unit,
    val secondAction: (() -> Unit)? = {},
    val onCancel: () -> Unit = {},
)
