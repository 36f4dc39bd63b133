/*
 * Bundles two required no-argument callbacks, one for a back press and one for dismissal.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

data class BottomSheetActionState(val onBackPressed: () -> Unit, val onDismissed: () -> Unit)
