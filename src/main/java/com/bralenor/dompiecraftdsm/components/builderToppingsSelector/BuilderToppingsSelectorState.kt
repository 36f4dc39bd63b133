package com.bralenor.dompiecraftdsm.components.builderToppingsSelector

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * State object that is used for the BuilderToppingsSelector's state.
 *
 *
 * @property isSelected bool that indicates whether the selector is selected or not.
 * @property canUnselectTopping bool that indicates whether the selector can be unselected or not.
 */
@ExcludeFromJacocoGeneratedReport
public data class BuilderToppingsSelectorState(
  public val isSelected: Boolean = false,
  public val canUnselectTopping: Boolean = false,
)
