package com.bralenor.dompiecraftdsm.components.inlineEditor

/**
 * Functional action handlers for [InlineEditor].
 *
 * These callbacks represent editor intent (what user asked to change), while
 * [InlineEditorData] and state represent what should be rendered now.
 */
data class InlineEditorAction(
    /** Called when selected portion id changes. */
    val onPortionSelected: ((id: String) -> Unit)? = null,
    /** Called when selected part id changes. */
    val onPartSelected: ((id: String) -> Unit)? = null
)
