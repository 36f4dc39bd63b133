/*
 * Builds the sauce section's UI state from a ProductBuilder. The companion map asks OptionsMapper
 * for the sauce option group. When that returns a pair, map copies the group's label, values and
 * flags, the selected items, the portion options from getPortions and the builder's part options
 * into a new state, then hands it to a callback instead of returning it. shouldAllowEdit reads the
 * mapped hasParts and hasPortions flags, while equals, hashCode and toString are written out over
 * the same twelve constructor properties.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.data.builder.toppings.getPortions
import com.bralenor.domproduct.presentation.mappers.OptionsMapper

/**
 * map fills optionGroup from the mapped group's id, while the BuilderBaseToppingState constructor
 * always receives SAUCE.
 */
data class BuilderSauceState(
    override val title: String = "",
    override val optionGroup: BuilderOptionsEnum,
    val availableSauces: List<Value> = emptyList(),
    override val additional: Boolean? = null,
    val type: String? = null,
    val selectedSauces: List<SelectedValueItem>? = null,
    override val hasParts: Boolean? = null,
    override val hasPortions: Boolean? = null,
    override val portionOptions: List<PortionOption>? = null,
    override val partOptions: List<PartOption>? = null,
    override val isVisible: Boolean = false,
    override val isCheckboxEnabledForPizzaBuilders: Boolean = false
) : BuilderBaseToppingState(optionGroup = BuilderOptionsEnum.SAUCE) {
    companion object {
        /**
         * isDominoBuilderEnabled reaches only getPortions, and isCheckboxEnabledForPizzaBuilders
         * is stored on the state unchanged.
         */
        fun map(
            builder: ProductBuilder,
            isCheckboxEnabledForPizzaBuilders: Boolean = false,
            isDominoBuilderEnabled: Boolean = false,
            onStateMapped: (BuilderSauceState) -> Unit
        ) {
            // When OptionsMapper returns null, the let block is skipped and onStateMapped is not
            // called at all.
            OptionsMapper.map(
                from = builder,
                optionGroup = BuilderOptionsEnum.SAUCE_GROUP_OPTION_ID,
            )?.let {
                // first is the nullable option group that supplies label, values and flags, and
                // second is used as-is for selectedSauces.
                val first = it.first
                // The group's id must equal a BuilderOptionsEnum constant name, since valueOf
                // throws IllegalArgumentException otherwise. isVisible falls back to false when
                // first or its values are null.
                onStateMapped(
                    BuilderSauceState(
                        title = first?.label ?: "",
                        optionGroup = BuilderOptionsEnum.valueOf(first?.id.orEmpty()),
                        availableSauces = first?.values ?: emptyList(),
                        additional = first?.additional,
                        type = first?.type,
                        selectedSauces = it.second,
                        hasParts = first?.hasParts,
                        hasPortions = first?.hasPortions,
                        portionOptions = builder.getPortions(options = first, isDominoBuilderEnabled = isDominoBuilderEnabled),
                        partOptions = builder.partOptions,
                        isVisible = first?.values?.isNotNullOrEmpty() ?: false,
                        isCheckboxEnabledForPizzaBuilders = isCheckboxEnabledForPizzaBuilders
                    )
                )
            }
        }
    }

    /**
     * Only an exact true on either flag allows editing, so null counts the same as false.
     */
    override fun shouldAllowEdit(): Boolean {
        return hasParts == true || hasPortions == true
    }

    override fun toString(): String {
        return "BuilderSauceState(title=$title, optionGroup=$optionGroup, availableSauces=$availableSauces, additional=$additional, type=$type, selectedSauces=$selectedSauces, hasParts=$hasParts, hasPortions=$hasPortions, portionOptions=$portionOptions, partOptions=$partOptions, isVisible=$isVisible, isCheckboxEnabledForPizzaBuilders=$isCheckboxEnabledForPizzaBuilders" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuilderSauceState) return false

        if (title != other.title) return false
        if (optionGroup != other.optionGroup) return false
        if (availableSauces != other.availableSauces) return false
        if (additional != other.additional) return false
        if (type != other.type) return false
        if (selectedSauces != other.selectedSauces) return false
        if (hasParts != other.hasParts) return false
        if (hasPortions != other.hasPortions) return false
        if (portionOptions != other.portionOptions) return false
        if (partOptions != other.partOptions) return false
        if (isVisible != other.isVisible) return false

        // All twelve properties must match, and this list has to stay in step with hashCode so
        // that equal states hash alike.
        return isCheckboxEnabledForPizzaBuilders == other.isCheckboxEnabledForPizzaBuilders
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + optionGroup.hashCode()
        result = 31 * result + availableSauces.hashCode()
        // A null Boolean adds 0 while false adds its JVM hash 1237, so additional = null and
        // additional = false hash differently, just as equals treats them as unequal.
        result = 31 * result + (additional?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (selectedSauces?.hashCode() ?: 0)
        result = 31 * result + (hasParts?.hashCode() ?: 0)
        result = 31 * result + (hasPortions?.hashCode() ?: 0)
        result = 31 * result + (portionOptions?.hashCode() ?: 0)
        result = 31 * result + (partOptions?.hashCode() ?: 0)
        result = 31 * result + isVisible.hashCode()
        return 31 * result + isCheckboxEnabledForPizzaBuilders.hashCode()
    }
}
