/*
 * Converts inline-editor PortionOption lists into BuilderInlineEditorPortionOption by copying id
 * and label. A null list gives null.
 */
package com.bralenor.domproduct.productBuilder.extensions

import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPortionOption
import com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption

internal fun List<PortionOption>?.toInlineEditorPortionOption() =
    this?.map { option ->
        BuilderInlineEditorPortionOption(
            id = option.id,
            label = option.label
        )
    }
