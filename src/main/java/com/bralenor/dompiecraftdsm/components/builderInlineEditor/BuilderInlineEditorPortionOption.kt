/*
 * Describes one selectable portion option by id and label.
 */
package com.bralenor.dompiecraftdsm.components.builderInlineEditor

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Unlike a part option, the label here is required and there is no icon.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderInlineEditorPortionOption(
    val id: String,
    val label: String
)
