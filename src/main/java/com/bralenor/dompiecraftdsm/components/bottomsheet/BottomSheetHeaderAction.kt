/*
 * Pairs the two callbacks a bottom sheet header needs: going back and dismissing.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

data class BottomSheetHeaderAction(
    val onBackPressed: () -> Unit,
    val onDismissed: () -> Unit
)
