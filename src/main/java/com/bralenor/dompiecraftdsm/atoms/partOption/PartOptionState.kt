/*
 * Holds the single flag PartOption reads for colours, clickability and TalkBack.
 */
package com.bralenor.dompiecraftdsm.atoms.partOption

data class PartOptionState(
    val selected: Boolean,
)
