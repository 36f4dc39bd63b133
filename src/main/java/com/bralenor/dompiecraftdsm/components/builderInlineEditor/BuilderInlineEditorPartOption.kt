/*
 * Describes one selectable part option in the builder inline editor.
 */
package com.bralenor.dompiecraftdsm.components.builderInlineEditor

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * The label may be null, but an icon is always required.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderInlineEditorPartOption(
    val id: String,
    val label: String? = null,
    val icon: BuilderInlinePartIcon
)
