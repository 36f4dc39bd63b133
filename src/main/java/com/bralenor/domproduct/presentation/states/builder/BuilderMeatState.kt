/*
 * Builds the meat-topping section state for a product builder and delivers it through a callback
 * instead of returning it. The companion map asks OptionsMapper for the MEAT option group and
 * reads the returned pair: the first element supplies the label, the available values and the
 * additional, parts and portions flags, and the second supplies the selected items. The part and
 * portion option lists and the add-more-toppings data come directly from the builder, while the
 * caller passes in the two display flags. Editing is offered only when the mapped option reports
 * parts or portions.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.AddMoreToppings
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.mappers.OptionsMapper

@ExcludeFromJacocoGeneratedReport
data class BuilderMeatState(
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
    override val showToppingHelperText: Boolean = false,
    override val addMoreToppings: AddMoreToppings? = null,
) : BuilderBaseToppingState(optionGroup = BuilderOptionsEnum.MEAT){

    /**
     * The nullable flags are compared with == true, so null counts as false: hasParts null with
     * hasPortions true allows editing, while both null does not.
     */
    override fun shouldAllowEdit(): Boolean {
        return hasParts == true || hasPortions == true
    }

    companion object {
        fun map(builder: ProductBuilder,
                isCheckboxEnabledForPizzaBuilders: Boolean = false,
                showToppingHelperText: Boolean = false,
                onStateMapped: (BuilderMeatState) -> Unit
        ){
            // If OptionsMapper returns null, the let block is skipped and onStateMapped is never
            // invoked, so no state is emitted.
            OptionsMapper.map(
                from = builder, optionGroup = listOf(BuilderOptionsEnum.MEAT.optionId)
            )?.let { mapped ->
                val mappedOption = mapped.first
                val mappedSelected = mapped.second
                // A missing option or label gives an empty title, and missing values give an empty
                // available list rather than null.
                val label = mappedOption?.label.orEmpty()
                val partOptions = builder.partOptions
                val portionOptions = builder.portionOptions
                onStateMapped(
                    BuilderMeatState(
                        optionGroup = BuilderOptionsEnum.MEAT,
                        title = label,
                        additional = mappedOption?.additional,
                        available = mappedOption?.values ?: emptyList(),
                        selected = mappedSelected,
                        hasParts = mappedOption?.hasParts,
                        hasPortions = mappedOption?.hasPortions,
                        partOptions = partOptions,
                        portionOptions = portionOptions,
                        isVisible = true,
                        addMoreToppings = builder.addMoreToppings,
                        isCheckboxEnabledForPizzaBuilders = isCheckboxEnabledForPizzaBuilders,
                        showToppingHelperText = showToppingHelperText,
                    )
                )
            }
        }
    }
}
