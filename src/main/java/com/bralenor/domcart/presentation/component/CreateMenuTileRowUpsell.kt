/*
 * Shows a horizontally scrolling row of upsell product tiles, one per entry in products. Each tile
 * keeps its own loading flag and quantity in remembered state. Tapping a tile opens the menu
 * product full screen through fullScreenDelegate. Tapping its add button asks viewModel to raise
 * the quantity by one and keeps the tile loading until the update's onFinish callback runs.
 */
package com.bralenor.domcart.presentation.component

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcart.R
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.DealData
import com.bralenor.domcommons.FullScreenArgs
import com.bralenor.domcommons.FullScreenData
import com.bralenor.domcommons.FullScreenDelegate
import com.bralenor.domcommons.FullScreenState
import com.bralenor.domcommons.common.orZero
import com.bralenor.domcommons.domain.models.UpsellProduct
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelector
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorActions
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorData
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Horizontal row of upsell products. Tapping a tile opens the menu product screen,
 * the add button increments the product's quantity in the cart.
 */
@Composable
fun CreateMenuTileRowUpsell(products: List<UpsellProduct>, viewModel: CartViewModel, fullScreenDelegate: FullScreenDelegate) {
    // Read here during composition because the click lambdas run outside composition, where
    // LocalContext cannot be read, yet still need getString.
    val context = LocalContext.current
    // Large vertical padding around the row, large content padding at both ends and extra-small
    // gaps between tiles.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.large, bottom = DomSize.large),
        contentPadding = PaddingValues(horizontal = DomSize.large),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall)
    ) {
        // Keys must be unique, and a missing code maps to an empty key, so at most one product may
        // lack a code.
        items(products, key = { it.code.orEmpty() }) { item ->
            var areButtonsDisabled by remember { mutableStateOf(false) }
            // Recreated whenever upsellQuantity changes, with null read as 0. The add click never
            // writes it, so with upsellQuantity 2 each tap sends old 2 and new 3 until new product
            // data arrives.
            var quantity by remember(item.upsellQuantity) { mutableIntStateOf(item.upsellQuantity.orZero()) }
            // The loading field follows areButtonsDisabled, which the add click sets before
            // calling the view model and onFinish clears. trackQuantityEdited runs right after the
            // update request, without waiting for it to finish.
            UpsellProductSelector(
                UpsellProductSelectorData(
                    false,
                    name = item.name.orEmpty(),
                    tileType = item.tileType.orEmpty(),
                    code = item.code.orEmpty(),
                    imageBaseURL = item.imageBase.url.orEmpty(),
                    imageCode = item.imageCode.orEmpty(),
                    loading = areButtonsDisabled
                ),
                actions = UpsellProductSelectorActions(
                    onClick = {
                        fullScreenDelegate.open(
                            FullScreenState.MENU.apply {
                                // Assigned inside apply, so the arguments are already on MENU when
                                // open receives it. The item name serves as both sectionCode and
                                // subtitle, fromCart is true, and the title comes from the cart
                                // screen title string.
                                fullScreenArgs = FullScreenArgs.MENUProductBuilder(
                                    productCode = item.code.orEmpty(),
                                    sectionCode = item.name.orEmpty(),
                                    fromCart = true,
                                    fulScreenData = FullScreenData(
                                        title = context.getString(R.string.cart_screen_title),
                                        subtitle = item.name.orEmpty(),
                                        DealData(productInstanceId = item.productInstanceId.orEmpty())
                                    )
                                )
                            }
                        )
                    },
                    onAddButtonClick = {
                        areButtonsDisabled = true
                        viewModel.updateProductMenuQuantity(
                            productOldQuantity = quantity,
                            product = item,
                            newQuantity = quantity + 1,
                            onFinish = { areButtonsDisabled = false }
                        )
                        viewModel.trackQuantityEdited(0, 1, item.name.orEmpty())
                    },
                ),
                modifier = Modifier
                    .testTag("upsellProductCard${item.code}")
                    .semantics(true) { },
            )
        }
    }
}
