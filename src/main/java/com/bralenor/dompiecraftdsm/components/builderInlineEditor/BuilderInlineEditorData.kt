/*
 * Carries the options and current choices shown by the builder inline editor.
 */
package com.bralenor.dompiecraftdsm.components.builderInlineEditor

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Both option lists and both selections may be null. Each selection is a plain String, and nothing
 * here ties it to an entry in its list.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderInlineEditorData(
    val builderInlineEditorPortionOptions: List<BuilderInlineEditorPortionOption>?,
    val selectedPortionOption: String?,
    val builderInlineEditorPartOptions: List<BuilderInlineEditorPartOption>?,
    val selectedPartOption: String?,
    val titleDescription: String = ""
)
