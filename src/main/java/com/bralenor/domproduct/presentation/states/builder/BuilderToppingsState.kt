/*
 * Builds the toppings section state of the product builder from OptionsMapper output and hands it
 * to a callback instead of returning it. Title, values and the part/portion flags come from the
 * mapped options, while the part and portion option lists are read straight from the builder. The
 * section is shown only for non-additional options that have values, and editing is offered only
 * when parts or portions are enabled.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.mappers.OptionsMapper

/**
 * The superclass always receives TOPPINGS, whatever optionGroup is passed; map passes TOPPINGS for
 * both, so they agree.
 */
data class BuilderToppingsState(
    override val optionGroup: BuilderOptionsEnum,
    override val title: String = "",
    override val additional: Boolean? = null,
    override val available: List<Value> = emptyList(),
    override val selected: List<SelectedValueItem> = emptyList(),
    override val hasParts: Boolean? = null,
    override val hasPortions: Boolean? = null,
    override val portionOptions: List<PortionOption>? = null,
    override val partOptions: List<PartOption>? = null,
    override val isVisible: Boolean = false,
    override val isCheckboxEnabledForPizzaBuilders: Boolean = false,
    override val showToppingHelperText: Boolean = false
) : BuilderBaseToppingState(BuilderOptionsEnum.TOPPINGS) {

    companion object {
        /**
         * The callback runs at most once per call. When the mapped options are null, the title
         * falls back to an empty string and the values to an empty list, so isVisible is false.
         */
        fun map(
            builder: ProductBuilder,
            isCheckboxEnabledForPizzaBuilders: Boolean = false,
            showToppingHelperText: Boolean = false,
            onStateMapped: (BuilderToppingsState) -> Unit
        ) {
            // Only this one option id is requested. With additional=false and two values the
            // section is visible; with additional=true it is hidden.
            val optionGroup = BuilderOptionsEnum.TOPPINGS
            // A null result from OptionsMapper.map skips the callback entirely, so no state is
            // emitted for this group.
            OptionsMapper.map(builder, listOf(optionGroup.optionId))?.let { (options, selectedValueList) ->
                onStateMapped(
                    BuilderToppingsState(
                        optionGroup = optionGroup,
                        title = options?.label ?: "",
                        additional = options?.additional,
                        available = options?.values ?: emptyList(),
                        selected = selectedValueList,
                        hasParts = options?.hasParts,
                        hasPortions = options?.hasPortions,
                        partOptions = builder.partOptions,
                        portionOptions = builder.portionOptions,
                        isVisible = options?.additional.isFalse() && options?.values.isNotNullOrEmpty(),
                        isCheckboxEnabledForPizzaBuilders = isCheckboxEnabledForPizzaBuilders,
                        showToppingHelperText = showToppingHelperText
                    )
                )
            }
        }
    }

    /**
     * A null flag counts as false, so hasParts=null and hasPortions=true still allows editing.
     */
    override fun shouldAllowEdit(): Boolean {
        return hasParts == true || hasPortions == true
    }
}
