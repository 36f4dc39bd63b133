/*
 * Bundles the flags of one option row; each default is off or radio-button.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector

data class OptionSelectorState(
    val isSelected: Boolean = false,
    val isOpenEdit: Boolean = false,
    val canUnselectOption: Boolean = false,
    val type: OptionSelectorType = OptionSelectorType.RadioButton,
)
