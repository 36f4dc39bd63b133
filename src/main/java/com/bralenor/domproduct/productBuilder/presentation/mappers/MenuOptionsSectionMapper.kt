/*
 * Builds the menu options section, using the menu's label as the title and its scroll flag to
 * choose horizontal scrolling.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers

import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.MenuOptionsSectionUIModel

internal class MenuOptionsSectionMapper {

    fun map(from: ProductBuilder): MenuOptionsSectionUIModel? {
        // Returns null when either the menu options or their values are missing. An empty values
        // list still produces a section.
        return from.menuOptions?.let { menuOptions ->
            menuOptions.values?.let {
                MenuOptionsSectionUIModel(
                    title = menuOptions.label.orEmpty(),
                    description = menuOptions.description,
                    isHorizontalScroll = menuOptions.scroll.isTrue(),
                    options = it
                )
            }
        }
    }
}
