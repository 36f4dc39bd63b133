/*
 * Builds the cheese topping state from a ProductBuilder. `map` asks OptionsMapper for the cheese
 * option group and the selected cheeses, then derives the values, selection, visibility, parts and
 * portions from them. It delivers the state through a callback instead of returning it. If
 * OptionsMapper returns null, the callback never runs and no state is produced. `shouldAllowEdit`
 * then reads the `hasParts` and `hasPortions` flags stored by `map`.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.data.builder.toppings.getPortions
import com.bralenor.domproduct.presentation.mappers.OptionsMapper

@ExcludeFromJacocoGeneratedReport
data class BuilderCheeseState(
    override val optionGroup: BuilderOptionsEnum,
    val availableCheeses: List<Value> = emptyList(),
    val isSelected: Boolean = false,
    val selectedCheese: SelectedValueItem? = null,
    override val additional: Boolean? = null,
    override val hasParts: Boolean? = null,
    override val hasPortions: Boolean? = null,
    override val portionOptions: List<PortionOption>? = null,
    override val partOptions: List<PartOption>? = null,
    override val isVisible: Boolean = false,
    override val isCheckboxEnabledForPizzaBuilders: Boolean = false
) : BuilderBaseToppingState(BuilderOptionsEnum.CHEESE) {
    companion object {
        /**
         * Callers get the state only through `onStateMapped`, so they must cope with the callback
         * never being called.
         */
        fun map(
            builder: ProductBuilder,
            isCheckboxEnabledForPizzaBuilders: Boolean = false,
            isDominoBuilderEnabled: Boolean = false,
            onStateMapped: (BuilderCheeseState) -> Unit,
        ) {
            // Only the cheese option id is requested; the result pairs the possibly null option
            // group with the list of selected cheese items.
            OptionsMapper.map(builder, listOf(BuilderOptionsEnum.CHEESE.optionId))
                ?.let {
                    val options = it.first
                    val cheeses = it.second
                    val values = options?.values ?: emptyList()
                    // Only the first selected cheese counts, so an empty list gives `isSelected`
                    // false and `selectedCheese` null, and the two always agree.
                    val isSelected = cheeses.firstOrNull() != null
                    val selectedCheese = cheeses.firstOrNull()
                    val additional = options?.additional
                    val hasParts = options?.hasParts
                    val hasPortions = options?.hasPortions
                    val partOptions = builder.partOptions
                    // Portion choices depend on `isDominoBuilderEnabled`, which is passed straight
                    // to `getPortions` together with the possibly null options.
                    val portionOptions = builder.getPortions(options, isDominoBuilderEnabled)
                    // A missing group makes `values` empty, so visibility is false whenever there
                    // are no cheeses to offer.
                    val visible = values.isNotEmpty()

                    onStateMapped.invoke(
                        BuilderCheeseState(
                            optionGroup = BuilderOptionsEnum.CHEESE,
                            availableCheeses = values,
                            isSelected = isSelected,
                            selectedCheese = selectedCheese,
                            additional = additional,
                            hasParts = hasParts,
                            hasPortions = hasPortions,
                            portionOptions = portionOptions,
                            partOptions = partOptions,
                            isVisible = visible,
                            isCheckboxEnabledForPizzaBuilders = isCheckboxEnabledForPizzaBuilders
                        )
                    )
                }
        }
    }

    override fun shouldAllowEdit(): Boolean {
        // The nullable flags count only when exactly true; null or false for both means no edit.
        return hasParts == true || hasPortions == true
    }
}
