/*
 * Builds the menu navigation state for editing a cart deal, opening the product builder in edit
 * mode for the given product.
 */
package com.bralenor.domcart.presentation.util

import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.presentation.fullscreen.DealData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState

fun getRouteForEditDeal(product: ProductModel, title: String): FullScreenState =
    FullScreenState.MENU.also {
        // The deal is identified only by the product's instance id, with no deal code or slot, and
        // subTitle is left to FullScreenData's default.
        it.fullScreenArgs = FullScreenArgs.MENUProductBuilder(
            fullScreenData = FullScreenData(
                title = title,
                dealData = DealData(prodInstanceId = product.id)
            ),
            productCode = product.productCode,
            productTitle = product.name.orEmpty(),
            isEditMode = true,
            openBuilderForFlow = BuilderFlowEnum.FROM_CART_DEALS_EDIT_ITEM
        )
    }
