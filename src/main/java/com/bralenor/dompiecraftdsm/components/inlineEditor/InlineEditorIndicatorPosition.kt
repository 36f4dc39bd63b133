package com.bralenor.dompiecraftdsm.components.inlineEditor

import androidx.compose.ui.Alignment

/**
 * ### Purpose
 * Defines the alignment of the [InlineEditor] indicator, restricted to a fixed set of
 * positions, each backed by a Compose [Alignment].
 */
sealed class InlineEditorIndicatorPosition private constructor(val position: Alignment) {

    /** Maps to [Alignment.Center]. */
    object Center : InlineEditorIndicatorPosition(Alignment.Center)

    /** Maps to [Alignment.CenterStart]. */
    object Left : InlineEditorIndicatorPosition(Alignment.CenterStart)

    /** Maps to [Alignment.CenterEnd]. */
    object Right : InlineEditorIndicatorPosition(Alignment.CenterEnd)
}
