/*
 * Builds the seasoning section's UI state from a ProductBuilder. The companion map requests the
 * group with SEASONING's optionId from OptionsMapper. Only when a pair comes back does it copy the
 * first element's label, values and flags, plus the second element's selections, into a state
 * passed to onStateMapped. The optionGroup is fixed to SEASONING rather than read from the group's
 * id, and shouldAllowEdit reads the copied hasParts and hasPortions flags.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.mappers.OptionsMapper

data class BuilderSeasoningState(
    override val optionGroup: BuilderOptionsEnum,
    override val title: String = "",
    override val additional: Boolean? = null,
    override val available: List<Value> = emptyList(),
    override val selected: List<SelectedValueItem> = emptyList(),
    override val hasParts: Boolean? = null,
    override val hasPortions: Boolean? = null,
    override val isVisible: Boolean = false
) : BuilderBaseToppingState(optionGroup = BuilderOptionsEnum.SEASONING) {
    companion object {
        fun map(
            builder: ProductBuilder,
            onStateMapped: (BuilderSeasoningState) -> Unit
        ) {
            // A null result skips the let, so no state is emitted.
            OptionsMapper.map(
                from = builder,
                optionGroup = listOf(BuilderOptionsEnum.SEASONING.optionId)
            )?.let {
                val first = it.first
                // isVisible joins the isFalse check on additional and the isTrue check on the
                // values test with &&, so the values test runs only when the left side is true.
                onStateMapped(
                    BuilderSeasoningState(
                        optionGroup = BuilderOptionsEnum.SEASONING,
                        title = first?.label.orEmpty(),
                        additional = first?.additional,
                        available = first?.values ?: emptyList(),
                        selected = it.second,
                        hasParts = first?.hasParts,
                        hasPortions = first?.hasPortions,
                        isVisible = first?.additional.isFalse() &&
                                first?.values?.isNotNullOrEmpty().isTrue()
                    )
                )
            }
        }
    }

    /**
     * A null hasParts or hasPortions counts as false here.
     */
    override fun shouldAllowEdit(): Boolean {
        return hasParts == true || hasPortions == true
    }
}
