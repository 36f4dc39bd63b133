/*
 * Converts inline-editor PartOption lists into BuilderInlineEditorPartOption, reusing id and label
 * and mapping the id to a builder icon. Null input returns null.
 */
package com.bralenor.domproduct.productBuilder.extensions

import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPartOption
import com.bralenor.dompiecraftdsm.components.inlineEditor.PartOption

internal fun List<PartOption>?.toInlineEditorPartOption() =
    this?.map { option ->
        BuilderInlineEditorPartOption(
            id = option.id,
            label = option.label,
            icon = option.id.toBuilderInlinePartIcon()
        )
    }
