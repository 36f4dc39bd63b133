/*
 * Builds the UI state for the sides selector from a ProductBuilder. The companion map asks
 * SideOptionsMapper for the sides option group and its selected values, then passes the result to
 * a callback instead of returning it.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.mappers.SideOptionsMapper

data class BuilderSidesState(
    val title: String = "",
    val description: String? = null,
    val optionGroup: String? = null,
    val isHorizontalScroll: Boolean = false,
    val available: List<Value> = emptyList(),
    val selected: List<SelectedValueItem> = emptyList(),
    val isVisible: Boolean = false,
    val disclaimerIcons: List<DisclaimerIcon>? = null,
) {
    companion object {
        /**
         * Calls onStateMapped at most once. When SideOptionsMapper returns null, no state is sent
         * and the caller keeps its previous one.
         */
        fun map(builder: ProductBuilder, onStateMapped: (BuilderSidesState) -> Unit) {
            val safeCombine = SideOptionsMapper.map(builder, BuilderOptionsEnum.SIDES_GROUP_OPTION_ID)
            // Options can still be null here. That gives an empty group id and title, no available
            // values and isVisible false, because visibility needs at least one value.
            safeCombine?.let { (options, selectedValues) ->
                onStateMapped(
                    BuilderSidesState(
                        optionGroup = options?.id.orEmpty(),
                        title = options?.label ?: "",
                        description = options?.description,
                        available = options?.values?.map {
                            // Each value is copied with its tags turned into UI tag data.
                            // Disclaimer icons come only from the first value.
                            it.copy(
                                tagDataUI = it.tags?.toTagDataUI()
                            )
                        } ?: emptyList(),
                        selected = selectedValues,
                        isHorizontalScroll = options?.scroll.isTrue(),
                        isVisible = options?.values.isNotNullOrEmpty(),
                        disclaimerIcons = options?.values?.firstOrNull()?.disclaimerIcons
                    )
                )
            }
        }
    }
}
