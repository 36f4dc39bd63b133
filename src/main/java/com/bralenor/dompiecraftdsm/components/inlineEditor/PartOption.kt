package com.bralenor.dompiecraftdsm.components.inlineEditor

/**
 * ### Purpose
 * Represents a single selectable part option (e.g. "Left Half", "Whole").
 *
 * This keeps the icon and label together.
 */
data class PartOption(
    val id: String,
    /** Optional label text. */
    val label: String? = null,
    val icon:  InlineEditorData.PartIcon
)
