/*
 * Builds up to three anchor navigation tabs for the topping builder: meat, vegemore and add-on
 * cheeses. For each group it takes the first visible topping entry and adds a tab with that
 * entry's title only when the entry's options list is non-null and non-empty.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.states.builder.BuilderTabItem
import com.bralenor.domproduct.presentation.states.builder.TabItemEnum
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel

class GetAnchorNavigationTabItemUseCaseImpl : GetAnchorNavigationTabItemUseCase {

    override fun execute(toppings: List<BuilderToppingsUiModel>): List<BuilderTabItem> {
        val tabItems = mutableListOf<BuilderTabItem>()
        // Only the first visible entry in each group counts, so a later visible entry of the same
        // group is ignored even when the first one has no options.
        val meatTopping =
            toppings.firstOrNull { it.optionGroup == BuilderOptionsEnum.MEAT && it.isVisible }
        val vegemoreTopping =
            toppings.firstOrNull { it.optionGroup == BuilderOptionsEnum.VEGEMORE && it.isVisible }
        val addonCheeseTopping =
            toppings.firstOrNull { it.optionGroup == BuilderOptionsEnum.ADDONCHEESES && it.isVisible }

        if (meatTopping != null && !meatTopping.options.isNullOrEmpty()) {
            tabItems.add(BuilderTabItem(meatTopping.title, TabItemEnum.MEAT))
        }
        if (vegemoreTopping != null && !vegemoreTopping.options.isNullOrEmpty()) {
            tabItems.add(BuilderTabItem(vegemoreTopping.title, TabItemEnum.VEGEMORE))
        }
        if (addonCheeseTopping != null && !addonCheeseTopping.options.isNullOrEmpty()) {
            tabItems.add(BuilderTabItem(addonCheeseTopping.title, TabItemEnum.ADDONCHEESES))
        }

        // Tabs always come in the order meat, vegemore, add-on cheeses, whatever the input order,
        // and an empty input gives an empty list.
        return tabItems
    }

}
