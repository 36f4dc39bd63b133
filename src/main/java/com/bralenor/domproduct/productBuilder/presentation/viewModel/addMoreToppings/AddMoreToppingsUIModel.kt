/*
 * Holds what the screen renders: up to three optional topping sections, the portion and part
 * choices, the selected tab and flags for errors and confirmation. Every field has a default, so
 * an empty model is valid.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.addMoreToppings

import com.bralenor.domproduct.domain.model.PartOption
import com.bralenor.domproduct.domain.model.PortionOption
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderSection
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.OptionsSectionUIModel

data class AddMoreToppingsUIModel(
    val meatsSection: OptionsSectionUIModel? = null,
    val veggiesSection: OptionsSectionUIModel? = null,
    val addOnCheesesSection: OptionsSectionUIModel? = null,
    val portions: List<PortionOption>? = null,
    val parts: List<PartOption>? = null,
    val selectedTab: Int = 0,
    val hasAddMoreToppingsError: Boolean = false,
    val hasGenericError: Boolean = false,
    val isConfirmingToppings: Boolean = false,
) {
    /**
     * Adds one tab for each non-null section, always in meat, veggie, add-on cheese order. For
     * example, with only meats and cheeses set it returns MEAT, ADDONCHEESES, and with no sections
     * it returns an empty list.
     */
    fun anchorNavigationTabs(): List<ProductBuilderSection> {
        return buildList {
            meatsSection?.let { add(ProductBuilderSection.MEAT) }
            veggiesSection?.let { add(ProductBuilderSection.VEGEMORE) }
            addOnCheesesSection?.let { add(ProductBuilderSection.ADDONCHEESES) }
        }
    }
}
