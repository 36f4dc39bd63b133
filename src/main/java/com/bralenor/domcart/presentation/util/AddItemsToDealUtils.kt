package com.bralenor.domcart.presentation.util

import com.bralenor.domcart.presentation.model.AddItemsToDealModel
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.domain.models.cart.DealAction
import com.bralenor.domcommons.presentation.fullscreen.DealData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState

/**
 * Always returns MENU, with its fullScreenArgs overwritten by this call. Any null progress, label,
 * slot or action id from the model becomes an empty string rather than failing.
 */
fun getRouteForAddMoreItems(dealAction: DealAction?, addItemsToDeal: AddItemsToDealModel): FullScreenState = FullScreenState.MENU.also { state ->
    when (dealAction) {
        // The action label is used both as the header description and as the deal name. The action
        // id is passed through as the category id.
        DealAction.PRODUCT_LIST ->
            state.fullScreenArgs = FullScreenArgs.MENUProductList(
                FullScreenData(
                    title = addItemsToDeal.progress.orEmpty(),
                    // action label is passed as deal Name end of the route
                    subTitle = addItemsToDeal.actionLabel.orEmpty(),
                    dealData = DealData(code = addItemsToDeal.code, slot = addItemsToDeal.slotCode.orEmpty())
                ),
                categoryId = addItemsToDeal.actionId.orEmpty(),
                categoryTitle = addItemsToDeal.actionLabel.orEmpty()
            )

        // Category list carries no deal name or action id, so only the
        // header data and the deal code and slot reach the menu.
        DealAction.CATEGORY_LIST ->
            state.fullScreenArgs =
                FullScreenArgs.MENUCategoryList(
                    fullScreenData = FullScreenData(
                        title = addItemsToDeal.progress.orEmpty(),
                        subTitle = addItemsToDeal.actionLabel.orEmpty(),
                        dealData = DealData(code = addItemsToDeal.code, slot = addItemsToDeal.slotCode.orEmpty())
                    )
                )

        // Here actionId is used as the product code for the builder, so an empty id reaches it as
        // an empty code.
        DealAction.PDP ->
            state.fullScreenArgs = FullScreenArgs.MENUProductBuilder(
                fullScreenData = FullScreenData(
                    title = addItemsToDeal.progress.orEmpty(),
                    subTitle = addItemsToDeal.actionLabel.orEmpty(),
                    dealData = DealData(code = addItemsToDeal.code, slot = addItemsToDeal.slotCode.orEmpty())
                ),
                productCode = addItemsToDeal.actionId.orEmpty(),
                productTitle = addItemsToDeal.actionLabel.orEmpty(),
                openBuilderForFlow = BuilderFlowEnum.FROM_DEAL_ADD_ITEM
            )

        else -> state.fullScreenArgs = FullScreenArgs.DefaultFlow
    }
}
