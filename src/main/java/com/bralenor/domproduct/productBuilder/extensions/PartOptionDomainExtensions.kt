/*
 * Converts domain part options into the inline-editor PartOption and into
 * BuilderInlineEditorPartOption, keeping id and label and deriving each icon from the id.
 */
package com.bralenor.domproduct.productBuilder.extensions

import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPartOption
import com.bralenor.domproduct.domain.model.PartOption

/**
 * The inline-editor PartOption is written fully qualified because the imported domain PartOption
 * has the same simple name. A null list yields null, and unknown ids get the Whole icon.
 */
internal fun List<PartOption>?.toPartOptions() =
    this?.map { option ->
        com.bralenor.dompiecraftdsm.components.inlineEditor.PartOption(
            id = option.id,
            label = option.label,
            icon = option.id.toPartIcon()
        )
    }

internal fun List<PartOption>?.toBuilderInlineEditorPartOption() =
    this?.map { option ->
        BuilderInlineEditorPartOption(
            id = option.id,
            label = option.label,
            icon = option.id.toBuilderInlinePartIcon()
        )
    }
