package com.bralenor.dompiecraftdsm.atoms.portionOption

/**
 * Selection flag that PortionOption reads for colours, clickability and spoken state.
 */
data class PortionOptionState(
    val selected: Boolean
)
