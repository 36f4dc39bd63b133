package com.bralenor.dompiecraftdsm.components.inlineEditor

import androidx.annotation.DrawableRes
import com.bralenor.dompiecraftdsm.R

/**
 * ### Purpose
 * Represents the read-only configuration state of the [InlineEditor] component.
 *
 * @property indicatorPosition Determines where the indicator is aligned within its container.
 * @property portionOptions The list of selectable portion options, or `null`.
 * @property selectedPortionOption The ID of the currently active portion.
 * @property partOptions The list of selectable part options, or `null`.
 * @property selectedPartOption The ID of the currently active part.
 */
data class InlineEditorData(
    val indicatorPosition: InlineEditorIndicatorPosition,
    val portionOptions: List<PortionOption>?,
    val selectedPortionOption: String?,
    val partOptions: List<PartOption>?,
    val selectedPartOption: String?
) {
    /**
     * ### Purpose
     * Encapsulates the visual representation of a topping part.
     *
     * It groups the [Left], [Right], and [Whole] assets into a single concept.
     *
     * @property drawableResource The Android resource ID for the icon.
     */
    sealed class PartIcon private constructor(@param:DrawableRes val drawableResource: Int) {
        /** Icon for the left half of a topping. */
        object Left : PartIcon(R.drawable.dom_ic_part_option_left)

        /** Icon for the right half of a topping. */
        object Right : PartIcon(R.drawable.dom_ic_part_option_right)

        /** Icon for the whole topping. */
        object Whole : PartIcon(R.drawable.dom_ic_part_option_whole)
    }
}
