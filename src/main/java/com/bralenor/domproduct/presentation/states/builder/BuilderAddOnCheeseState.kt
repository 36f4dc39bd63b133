/*
 * Holds the add-on cheese group of a product builder as display state, built from the builder's
 * options by a companion mapper. The mapper asks OptionsMapper for the add-on cheese option and
 * the current selections. It copies the option's label, values and part or portion flags into a
 * new state, and hands that state to a callback rather than returning it. Editing is then allowed
 * only when the group supports parts or portions.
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

data class BuilderAddOnCheeseState(
    override val optionGroup: BuilderOptionsEnum,
    override val title: String = "",
    override val additional: Boolean? = null,
    override val available: List<Value> = listOf(),
    override val selected: List<SelectedValueItem> = listOf(),
    override val hasParts: Boolean? = null,
    override val hasPortions: Boolean? = null,
    override val portionOptions: List<PortionOption>? = null,
    override val partOptions: List<PartOption>? = null,
    override val isVisible: Boolean = false,
    override val isCheckboxEnabledForPizzaBuilders: Boolean = false,
    override val showToppingHelperText: Boolean = false
) : BuilderBaseToppingState(optionGroup = BuilderOptionsEnum.ADDONCHEESES) {

    companion object {
        /**
         * Builds the state through the callback only when OptionsMapper returns a result. When it
         * returns null, onStateMapped is never called, so callers must not rely on receiving a
         * state.
         */
        fun map(
            builder: ProductBuilder,
            showToppingHelperText: Boolean = false,
            isCheckboxEnabledForPizzaBuilders: Boolean = false,
            onStateMapped: (BuilderAddOnCheeseState) -> Unit
        ) {
            // The pair's first element is the option and may be null. In that case the title
            // becomes empty, the values become an empty list, and the flags stay null.
            OptionsMapper.map(
                builder, listOf(BuilderOptionsEnum.ADDONCHEESES.optionId)
            )?.let { optionsAndSelections ->
                onStateMapped.invoke(
                    BuilderAddOnCheeseState(
                        optionGroup = BuilderOptionsEnum.ADDONCHEESES,
                        title = optionsAndSelections.first?.label.orEmpty(),
                        additional = optionsAndSelections.first?.additional,
                        available = optionsAndSelections.first?.values.orEmpty(),
                        selected = optionsAndSelections.second,
                        hasParts = optionsAndSelections.first?.hasParts,
                        hasPortions = optionsAndSelections.first?.hasPortions,
                        portionOptions = builder.portionOptions,
                        partOptions = builder.partOptions,
                        isVisible = optionsAndSelections.first?.additional.isFalse() && optionsAndSelections.first?.values.isNotNullOrEmpty(),
                        isCheckboxEnabledForPizzaBuilders = isCheckboxEnabledForPizzaBuilders,
                        showToppingHelperText = showToppingHelperText,
                    )
                )
            }
        }
    }

    /**
     * Null flags count as no, so an option with unknown part and portion support cannot be edited.
     */
    override fun shouldAllowEdit(): Boolean {
        return this.hasParts == true || this.hasPortions == true
    }
}
