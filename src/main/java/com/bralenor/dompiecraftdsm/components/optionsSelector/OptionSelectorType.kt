/*
 * Closed set of the two selection controls an option can use.
 */
package com.bralenor.dompiecraftdsm.components.optionsSelector

sealed class OptionSelectorType {
    object RadioButton : OptionSelectorType()
    object CheckBox : OptionSelectorType()
}
