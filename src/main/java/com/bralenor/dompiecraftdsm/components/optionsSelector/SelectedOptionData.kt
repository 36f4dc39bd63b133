/*
 * Holds a chosen option's value, portion and part, and turns them into one line of customization
 * text.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector

import com.bralenor.dompiecraftdsm.extensions.capitalizeWords

data class SelectedOptionData(
    val value: String?,
    val portion: String?,
    val part: String?,
    val customizationsLabel: String? = null
) {
    fun toLocalCustomization(showPortion: Boolean, showPart: Boolean): String {
        // A non-null customizationsLabel is returned as is. Otherwise portion and part go through
        // capitalizeWords, and showPart prefixes ", " even when part is null or the portion is
        // hidden.
        return if (customizationsLabel == null) {
            val portionDescStr = if (showPortion) {
                portion?.capitalizeWords() ?: ""
            } else {
                ""
            }
            val partDescStr = if (showPart) {
                ", " + (part?.capitalizeWords() ?: "")
            } else {
                ""
            }
            portionDescStr + partDescStr
        } else {
            customizationsLabel
        }
    }
}
