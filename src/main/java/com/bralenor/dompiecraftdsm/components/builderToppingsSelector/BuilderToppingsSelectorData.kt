/*
 * Holds the state a toppings selector shows: title, description, image path and parameters,
 * current value, the part and portion options with the selected ones, and a checkbox flag.
 */
package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPartOption
import com.bralenor.dompiecraftdsm.components.builderInlineEditor.BuilderInlineEditorPortionOption
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams

/**
 * Seven parameters have no default and must be passed, though all may be null; the tag identifier
 * defaults to builderToppingsSelector.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderToppingsSelectorData(
    val title: String?,
    val description: String? = null,
    val path: String?,
    val imageExtraParam: DOMAsyncImageParams? = null,
    val value: String?,
    val parts: List<BuilderInlineEditorPartOption>?,
    val portions: List<BuilderInlineEditorPortionOption>?,
    val selectedPortion: String?,
    val selectedPart: String?,
    val isCheckboxEnabledForPizzaBuilders: Boolean = false,
    val tagIdentifier: String = "builderToppingsSelector",
    val positionDescription: String? = null,
)
