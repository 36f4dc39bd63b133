/*
 * Holds the UI state for the VEGEMORE topping option group of a product builder and builds it from
 * a ProductBuilder. The companion's map asks OptionsMapper for that group's options and current
 * selection, copies the label, values and part and portion flags into a new state, and passes it
 * to the callback. Nothing is emitted when the mapper returns null. Editability and visibility are
 * derived from the mapped flags.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.mappers.OptionsMapper

/**
 * Every field has a default except optionGroup, yet the superclass constructor always receives
 * VEGEMORE whatever optionGroup holds.
 */
data class BuilderVeggiesAndMoreState(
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
) : BuilderBaseToppingState(BuilderOptionsEnum.VEGEMORE) {

    /**
     * Null flags count as not set, so editing needs at least one flag to be exactly true; for
     * example, hasParts = null with hasPortions = true gives true.
     */
    override fun shouldAllowEdit(): Boolean = hasParts == true || hasPortions == true

    companion object {
        /**
         * Maps a [ProductBuilder] to a [BuilderVeggiesAndMoreState] and invokes [onStateMapped] with the result,
         * if [OptionsMapper] finds the option group.
         */
        fun map(
            builder: ProductBuilder,
            isCheckboxEnabledForPizzaBuilders: Boolean = false,
            showToppingHelperText : Boolean = false,
            onStateMapped: (BuilderVeggiesAndMoreState) -> Unit
        ) {

            // This group's optionId is the only id handed to the mapper.
            val group = BuilderOptionsEnum.VEGEMORE

            // The mapped options may be null, which yields an empty title, an empty available list
            // and the defaults for the flags; portion and part options always come from the
            // builder itself.
            OptionsMapper.map(builder, listOf(group.optionId))?.let { (options, selected) ->
                onStateMapped(
                    BuilderVeggiesAndMoreState(
                        optionGroup = group,
                        title = options?.label ?: "",
                        additional = options?.additional,
                        available = options?.values ?: emptyList(),
                        selected = selected,
                        hasParts = options?.hasParts,
                        hasPortions = options?.hasPortions,
                        portionOptions = builder.portionOptions,
                        partOptions = builder.partOptions,
                        isVisible = options?.additional.isFalse() && options?.values.isNotNullOrEmpty(),
                        isCheckboxEnabledForPizzaBuilders = isCheckboxEnabledForPizzaBuilders,
                        showToppingHelperText = showToppingHelperText
                    )
                )
            }
        }

    }
}
