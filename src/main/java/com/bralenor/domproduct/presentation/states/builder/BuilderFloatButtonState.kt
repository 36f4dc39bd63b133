/*
 * Holds the floating button's loading flag and the flow the builder was opened from, which
 * defaults to adding from the main menu.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.BuilderFlowEnum

@ExcludeFromJacocoGeneratedReport
data class BuilderFloatButtonState(
    val isLoading: Boolean = false,
    val buttonText: BuilderFlowEnum = BuilderFlowEnum.FROM_MAIN_MENU_ADD_ITEM, // Flow the builder was opened from
) {
    /**
     * True only for the deal add and deal edit flows.
     */
    fun isFromDealsFlow() = buttonText == BuilderFlowEnum.FROM_DEAL_ADD_ITEM || buttonText == BuilderFlowEnum.FROM_DEAL_EDIT_ITEM
}
