/*
 * Turns each builder topping state into a topping UI model, one for one and in input order, and
 * puts the same visibility flag on every result.
 */
package com.bralenor.domproduct.presentation.mappers.builder

import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel

class BuilderToppingsUiModelMapper {
    fun map(from: List<BuilderBaseToppingState>, isVisible: Boolean): List<BuilderToppingsUiModel> {
        return from.map {
            BuilderToppingsUiModel(
                it.optionGroup,
                it.title,
                it.available,
                it.available,
                it.selected,
                it.portionOptions ?: emptyList(),
                it.partOptions ?: emptyList(),
                isVisible,
                it.isCheckboxEnabledForPizzaBuilders
            )
        }
    }
}
