/*
 * Maps a part id string of LEFT, RIGHT or WHOLE to the matching inline-editor icon, builder icon
 * or CMS-sourced label. Any other value falls back to the whole variant.
 */
package com.bralenor.domproduct.productBuilder.extensions

import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlinePartIcon
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorData
import com.bralenor.domproduct.DOMCMSEnumKeys

private const val OPTION_PART_WHOLE_ID = "WHOLE"
private const val OPTION_PART_LEFT_ID = "LEFT"
private const val OPTION_PART_RIGHT_ID = "RIGHT"

/**
 * Matching is exact and case-sensitive, so null, "left" or any other string reaches the else
 * branch and gets the Whole icon.
 */
internal fun String?.toPartIcon(): InlineEditorData.PartIcon {
    return when (this) {
        OPTION_PART_LEFT_ID -> InlineEditorData.PartIcon.Left
        OPTION_PART_RIGHT_ID -> InlineEditorData.PartIcon.Right
        OPTION_PART_WHOLE_ID -> InlineEditorData.PartIcon.Whole
        else -> InlineEditorData.PartIcon.Whole
    }
}

/**
 * Uses the same three ids and the same Whole fallback as toPartIcon, but returns the builder
 * component's icon type.
 */
internal fun String?.toBuilderInlinePartIcon(): BuilderInlinePartIcon {
    return when (this) {
        OPTION_PART_LEFT_ID -> BuilderInlinePartIcon.Left
        OPTION_PART_RIGHT_ID -> BuilderInlinePartIcon.Right
        OPTION_PART_WHOLE_ID -> BuilderInlinePartIcon.Whole
        else -> BuilderInlinePartIcon.Whole
    }
}

/**
 * Each call reads the label from the CMS when it runs. An unrecognised or null id is labelled as
 * whole; for example, "left" returns the TOPPING_PART_WHOLE text.
 */
internal fun String?.toPartLabel(): String {
    return when (this) {
        OPTION_PART_LEFT_ID -> stringFromCMS(DOMCMSEnumKeys.TOPPING_PART_LEFT)
        OPTION_PART_RIGHT_ID -> stringFromCMS(DOMCMSEnumKeys.TOPPING_PART_RIGHT)
        OPTION_PART_WHOLE_ID -> stringFromCMS(DOMCMSEnumKeys.TOPPING_PART_WHOLE)
        else -> stringFromCMS(DOMCMSEnumKeys.TOPPING_PART_WHOLE)
    }
}
