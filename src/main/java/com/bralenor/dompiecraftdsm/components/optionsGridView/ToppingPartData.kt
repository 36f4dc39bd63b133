/*
 * Describes one part choice by id and label, with an icon of type InlineEditorData.PartIcon.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorData

data class ToppingPartData(
    val id: String,
    val label: String,
    val icon: InlineEditorData.PartIcon
)
