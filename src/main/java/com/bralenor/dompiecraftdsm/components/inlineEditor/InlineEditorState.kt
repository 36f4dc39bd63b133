package com.bralenor.dompiecraftdsm.components.inlineEditor

/**
 * Visual state for [InlineEditor].
 *
 * Data-driven rendering lives in [InlineEditorData].
 */
data class InlineEditorState(
    val visible: Boolean = true
)
