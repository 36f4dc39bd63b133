/*
 * Converts product-builder domain models (cooking options, part options and portion options) into
 * design-system component data, and keys toasts for lookup. toPartOptions uses toPartIcon to
 * choose each option's icon from its ID. The list converters return null for a null list rather
 * than an empty list.
 */
package com.bralenor.domproduct.productBuilder.extensions

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.dompiecraftdsm.components.cookingInstructions.CookingOptionData
import com.bralenor.dompiecraftdsm.components.inlineEditor.InlineEditorData
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.domproduct.R
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption

/**
 * toPartIcon and toPartLabel match these IDs exactly, case included. Any other value, null
 * included, falls back to the whole variant.
 */
private const val OPTION_PART_LEFT_ID = "LEFT"
private const val OPTION_PART_RIGHT_ID = "RIGHT"
private const val OPTION_PART_WHOLE_ID = "WHOLE"

fun List<CookingOption>?.toCookingOptions(): List<CookingOptionData>? =
    this?.map { CookingOptionData(it.value, it.name) }

/**
 * A single-element list holding the same pair that toPair builds, with the same prefix.
 */
fun ToastData.toListOfPair(prefix: String = ""): List<Pair<String, ToastData>> {
    return listOf(toPair(prefix))
}

/**
 * The key is the string form of the hash of prefix plus text. Two toasts with equal prefix and
 * text therefore get the same key. For example, two toasts with prefix "" and the same text both
 * map to one key.
 */
fun ToastData.toPair(prefix: String = ""): Pair<String, ToastData> {
    return (prefix + text).hashCode().toString() to this
}

fun String?.toPartIcon(): InlineEditorData.PartIcon {
    return when (this) {
        OPTION_PART_LEFT_ID -> InlineEditorData.PartIcon.Left
        OPTION_PART_RIGHT_ID -> InlineEditorData.PartIcon.Right
        OPTION_PART_WHOLE_ID -> InlineEditorData.PartIcon.Whole
        else -> InlineEditorData.PartIcon.Whole
    }
}

fun String?.toPartLabel(): Int {
    return when (this) {
        OPTION_PART_LEFT_ID -> R.string.topping_part_left
        OPTION_PART_RIGHT_ID -> R.string.topping_part_right
        OPTION_PART_WHOLE_ID -> R.string.topping_part_whole
        else -> R.string.topping_part_whole
    }
}

/**
 * Each option's icon comes from its id, not its label. An id outside LEFT, RIGHT and WHOLE shows
 * the Whole icon.
 */
fun List<PartOption>?.toPartOptions(): List<com.bralenor.dompiecraftdsm.components.inlineEditor.PartOption>? =
    this?.map {
        com.bralenor.dompiecraftdsm.components.inlineEditor.PartOption(
            id = it.id,
            label = it.label,
            icon = it.id.toPartIcon()
        )
    }

/**
 * Only id and label are carried over to the component model.
 */
fun List<PortionOption>?.toPortionOptions(): List<com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption>? =
    this?.map {
        com.bralenor.dompiecraftdsm.components.inlineEditor.PortionOption(
            id = it.id,
            label = it.label
        )
    }
