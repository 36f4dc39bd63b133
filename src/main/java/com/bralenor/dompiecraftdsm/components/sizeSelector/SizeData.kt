package com.bralenor.dompiecraftdsm.components.sizeSelector

/**
 * Defines a Data class to represent Size item for Size Selector Radio list
 *
 * @param code A string representing size code i.e., hp, ft, sm etc.,
 *
 * @param label A string containing label i.e., Small, Medium
 *
 * @param sizeInInches size in inches to display along with label
 *
 * @param isRadioButtonEnabled Whether the radio button needs to be displayed next to this size item
 *
 * @param disabled A boolean for this size item enable/disable
 *
 * @param tagIdentifier for test automation testing
 */

data class SizeData(
    val code: String,
    val label: String,
    val sizeInInches: String?,
    val isRadioButtonEnabled: Boolean = false,
    val disabled: Boolean = false,
    val tagIdentifier: String = "sizeSelectorTag",
)
