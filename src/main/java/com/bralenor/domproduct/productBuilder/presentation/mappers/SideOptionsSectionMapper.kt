/*
 * Builds one side options section from the first side option group that matches any of the
 * requested ids, together with the values already selected in that group.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderSideOptions
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.SideOptionsSectionUIModel

internal class SideOptionsSectionMapper {

    fun map(
        from: ProductBuilder,
        optionId: List<ProductBuilderSideOptions>,
    ): SideOptionsSectionUIModel? {
        // Groups are searched in the order of sideOptions, not of optionId, so the first listed
        // match wins when both dipping cup and sides exist.
        val data = from.sideOptions?.find { option ->
            optionId.any { it.id == option.id }
        }
        // Selected values are taken from the selected group with the same id. Null entries are
        // dropped, and the result is an empty list when nothing matches.
        val selectedOption = from
            .selectedSideOptions
            ?.firstOrNull { it.optionGroup == data?.id }
            ?.values
            ?.filterNotNull()
            ?.map { it.value }
            ?: emptyList()

        // The result is null when no group matches, the group has no values, or its id is null.
        return when {
            data?.values.isNullOrEmpty() -> null
            else -> SideOptionsSectionUIModel(
                title = data?.label.orEmpty(),
                description = data?.description,
                optionGroup = data?.id ?: return null,
                isHorizontalScroll = data.scroll.isTrue(),
                available = data.values.orEmpty(),
                selected = selectedOption
            )
        }
    }
}
