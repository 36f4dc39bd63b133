/*
 * Holds the back and dismiss callbacks for a full-screen view.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

data class FullScreenActionState(
    val onBackPressed: () -> Unit,
    val onDismissed: () -> Unit,
)
