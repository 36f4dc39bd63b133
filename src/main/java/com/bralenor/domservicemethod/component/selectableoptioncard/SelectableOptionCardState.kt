/*
 * Holds only whether the card is selected; the default is false, meaning unselected.
 */
package com.bralenor.domservicemethod.component.selectableoptioncard

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SelectableOptionCardState(
    val isSelected: Boolean = false,
)
