/*
 * Holds a chosen topping's value, portion and part, plus an optional ready-made customization
 * label.
 */
package com.bralenor.dompiecraftdsm.components.optionsGridView

import com.bralenor.dompiecraftdsm.extensions.capitalizeWords

data class ToppingSelectedData(
    val value: String,
    val portion: String,
    val part: String,
    val customizationsLabel: String? = null
) {
    /**
     * A non-null customizationsLabel is returned as is. Otherwise, with showPortion false and
     * showPart true, the text starts with ", " followed by the part, and with both flags false it
     * is empty.
     */
    fun toLocalCustomization(
        showPortion: Boolean, showPart: Boolean
    ) = customizationsLabel ?: "${
        if (showPortion) portion.capitalizeWords() else ""
    }${if (showPart) ", ${part.capitalizeWords()}" else ""}"
}
