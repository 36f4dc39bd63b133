package com.bralenor.dompiecraftdsm.components.inlineEditor

/**
 * Selectable portion entry.
 */
data class PortionOption(
    val id: String,
    val label: String
)
