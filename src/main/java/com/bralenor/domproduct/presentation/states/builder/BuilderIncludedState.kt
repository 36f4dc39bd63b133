/*
 * Holds the display state for the builder's included-options group and builds it from a
 * ProductBuilder. The companion map asks OptionsMapper for the INCLUDED option group and hands the
 * resulting state to a callback rather than returning it. The option half of the mapper result
 * fills the title, values and flags, while the portion and part options come straight from the
 * builder.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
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
 * The base class always receives INCLUDED, whatever optionGroup value is passed to this
 * constructor.
 */
@ExcludeFromJacocoGeneratedReport
data class BuilderIncludedState(
    override val optionGroup: BuilderOptionsEnum,
    override val title: String = "",
    override val additional: Boolean? = null,
    override val available: List<Value> = emptyList(),
    override val selected: List<SelectedValueItem> = emptyList(),
    override val hasParts: Boolean? = null,
    override val hasPortions: Boolean? = null,
    override val portionOptions: List<PortionOption>? = null,
    override val partOptions: List<PartOption>? = null,
    override val isVisible: Boolean = false.isFalse(),
    override val isCheckboxEnabledForPizzaBuilders: Boolean = false,
    override val showToppingHelperText: Boolean = false
): BuilderBaseToppingState(BuilderOptionsEnum.INCLUDED) {
    companion object {
        fun map(
            builder: ProductBuilder,
            isCheckboxEnabledForPizzaBuilders: Boolean = false,
            showToppingHelperText: Boolean = false,
            onStateMapped: (builderIncludedState: BuilderIncludedState) -> Unit
        ) {
            // If the mapper returns null, onStateMapped is never called, so callers must not rely
            // on the callback firing.
            OptionsMapper.map(
                from = builder,
                optionGroup = listOf(BuilderOptionsEnum.INCLUDED.optionId)
            )?.run {
                // When first is null, title falls back to "" and available to an empty list, but
                // additional, hasParts and hasPortions stay null rather than false.
                onStateMapped(
                    BuilderIncludedState(
                        optionGroup = BuilderOptionsEnum.INCLUDED,
                        title = first?.label ?: "",
                        additional = first?.additional,
                        available = first?.values ?: emptyList(),
                        selected = second,
                        hasParts = first?.hasParts,
                        hasPortions = first?.hasPortions,
                        portionOptions = builder.portionOptions,
                        partOptions = builder.partOptions,
                        // Shown only for non-additional options that have values
                        isVisible = first?.additional.isFalse() && first?.values.isNotNullOrEmpty(),
                        isCheckboxEnabledForPizzaBuilders = isCheckboxEnabledForPizzaBuilders,
                        showToppingHelperText = showToppingHelperText
                    )
                )
            }
        }
    }

    /**
     * A null flag counts as false here: hasParts null with hasPortions true gives true, and both
     * null gives false.
     */
    override fun shouldAllowEdit(): Boolean {
        return hasParts == true || hasPortions == true
    }
}
