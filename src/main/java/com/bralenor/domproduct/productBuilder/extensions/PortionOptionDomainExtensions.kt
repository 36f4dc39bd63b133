/*
 * Maps domain portion options to the inline-editor PortionOption and to
 * BuilderInlineEditorPortionOption, copying only id and label. Null lists stay null.
 */
package com.bralenor.domproduct.productBuilder.extensions

import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPortionOption
import com.bralenor.domproduct.domain.model.PortionOption

/**
 * The inline-editor type is written fully qualified because the imported domain PortionOption has
 * the same simple name.
 */
internal fun List<PortionOption>?.toPortionOptions() =
    this?.map { option ->
        com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption(
            id = option.id,
            label = option.label
        )
    }

internal fun List<PortionOption>?.toBuilderInlineEditorPortionOption() =
    this?.map { option ->
        BuilderInlineEditorPortionOption(
            id = option.id,
            label = option.label
        )
    }
