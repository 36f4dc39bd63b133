/*
 * Pairs a required title with an OptionsSelectorSize, which falls back to Small when it is not
 * given.
 */
package com.bralenor.dompiecraftdsm.components.moreOptionsSelector

import com.bralenor.dompiecraftdsm.components.optionsSelector.OptionsSelectorSize

data class MoreOptionsSelectorData(
    val title: String,
    val size: OptionsSelectorSize = OptionsSelectorSize.Small,
)
