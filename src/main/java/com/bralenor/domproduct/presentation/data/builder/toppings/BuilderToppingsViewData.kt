/*
 * Holds display data for a toppings builder section and builds it from a BuilderBaseToppingState.
 * The companion extension copies title, available and selected toppings, portion and part options
 * and visibility from the state, asks the state whether editing is allowed, and takes the add-more
 * flag from its argument.
 */
package com.bralenor.domproduct.presentation.data.builder.toppings

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState

data class BuilderToppingsViewData(
    val title: String,
    val options: List<Value>,
    val selectedOptions: List<SelectedValueItem>,
    val portions: List<PortionOption>,
    val parts: List<PartOption>,
    val shouldShowAddMoreToppings: Boolean = false,
    val shouldAllowEdit: Boolean = false,
    val inlineEditorId: String = "",
    val isVisible: Boolean = false
) {
    companion object {
        /**
         * Null portion or part options become empty lists; inlineEditorId is never set here, so it
         * keeps its default.
         */
        fun BuilderBaseToppingState.toBuilderToppingsViewData(isIncludedSection: Boolean = false) =
            BuilderToppingsViewData(
                title = title,
                options = available,
                selectedOptions = selected,
                portions = portionOptions ?: emptyList(),
                parts = partOptions ?: emptyList(),
                shouldShowAddMoreToppings = isIncludedSection,
                shouldAllowEdit = shouldAllowEdit(),
                isVisible = isVisible
            )
    }
}
