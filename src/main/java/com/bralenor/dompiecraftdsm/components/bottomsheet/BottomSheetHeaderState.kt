/*
 * Flags for which header buttons appear and whether they accept clicks.
 */
package com.bralenor.dompiecraftdsm.components.bottomsheet

data class BottomSheetHeaderState(
    val showBack: Boolean = false,
    val showClose: Boolean = false,
    val blockInteraction: Boolean = false,
)
