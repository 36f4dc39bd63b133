/*
 * Renders a product list into a lazy grid based on its load state. A success state emits one menu
 * tile per product, the initial and loading states emit a fixed set of shimmer placeholders, and
 * the error state emits nothing. For each product, MenuTileItem builds the tile's display state
 * and action state, and routes quantity changes and clicks back to the caller's callbacks. A
 * loading indicator appears only on the tile whose product id matches showLoadingIntoProduct.
 */
package com.bralenor.domproduct.presentation.sections.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domcommons.utils.disclaimerOptionsToStringList
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTile
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileActionState
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileStates
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.states.product.ProductListState

/**
 * Test tag set on every shimmer placeholder column so UI tests can locate the loading
 * placeholders.
 */
const val MENU_TILE_SHIMMER_TAG = "CATEGORY_TILE_SHIMMER_TAG"
/**
 * Number of placeholder items emitted while the list is initial or loading.
 */
private const val SHIMMER_COUNT = 12

private val MENU_TILE_HEIGHT = 167.dp
/**
 * Placeholders use the same height as a real tile, so replacing shimmer with tiles keeps row
 * heights unchanged.
 */
private val MENU_TILE_SHIMMER_SIZE = MENU_TILE_HEIGHT

@Composable
private fun MenuTileItem(
    product: Product,
    onQuantityChanged: (Product, Int, Int) -> Unit,
    onTileClicked: (String, String) -> Unit,
    isSingleQuantity: Boolean,
    isLoadingIntoProduct: Boolean,
    isNewGoldThemeEnabled: Boolean = false
) {
    // An infinite width lets the tile take whatever width its grid cell gives it, and a null
    // tileType is passed as an empty string.
    val menuTileStates = MenuTileStates(
        DpSize(Dp.Infinity, MENU_TILE_HEIGHT),
        path = product.image,
        tileType = product.tileType ?: "",
        title = product.name,
        description = product.description,
        quantity = product.quantity,
        maxQuantity = product.maxQuantity,
        isLoading = isLoadingIntoProduct,
        isSingleQuantity = (isSingleQuantity),
        tagIdentifier = domCustomTag("menuTile", product.id),
        tagData = product.tagData?.toTagDataUI(),
        isNewGoldThemeEnabled = isNewGoldThemeEnabled,
        disclaimerIcons = disclaimerOptionsToStringList(product.disclaimerIcons),
        cals = product.cals,
        serving = product.servings
    )
    // The tile reports only the new quantity. The old one is read from product.quantity, so a
    // change from 2 to 3 calls onQuantityChanged(product, 2, 3).
    val menuTileActionState = MenuTileActionState(onQuantityChanged = { _, qty ->
        onQuantityChanged(product, product.quantity, qty)
    }, onTileClicked = {
        onTileClicked(product.code, product.name)
        ComponentClickedCallback.notifyClick(product.name)
    }
    )
    // Renders the tile from the display state and action state built above.
    MenuTile(
        menuTileStates, menuTileActionState
    )
}

@Composable
internal fun ProductListShimmer() {
    // Fixed-height, full-width column holding one shimmer with small rounded corners.
    Column(
        modifier = Modifier.testTag(MENU_TILE_SHIMMER_TAG).fillMaxWidth()
            .height(MENU_TILE_SHIMMER_SIZE), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Shimmer(shape = RoundedCornerShape(DomSize.small))
    }
}

fun LazyGridScope.productListSection(
    state: ProductListState,
    onQuantityChanged: (Product, Int, Int) -> Unit,
    onTileClicked: (String, String) -> Unit,
    isSingleQuantity: Boolean,
    showLoadingIntoProduct: String = "",
    isNewGoldThemeEnabled: Boolean = false
) {
    // Each state maps to different grid content.
    when (state) {
        is ProductListState.Success -> {
            val productList: List<Product> = state.productList
            // Keys join id and index, so a product id appearing at indexes 0 and 3 gets the
            // distinct keys "A-0" and "A-3". A key changes whenever its item moves to another
            // index.
            itemsIndexed(
                items = productList,
                key = {index, product -> product.id+"-$index"}
            ) { index, product ->
                Column(
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
                ) {
                    // isLoading is true only for the product whose id equals
                    // showLoadingIntoProduct.
                    MenuTileItem(
                        product,
                        onQuantityChanged,
                        onTileClicked,
                        isSingleQuantity,
                        showLoadingIntoProduct == product.id,
                        isNewGoldThemeEnabled
                    )
                    // Bottom spacing after the last tile
                    if (index == productList.lastIndex) Spacer(Modifier.height(DomSize.xSmall))
                }
            }
        }

        is ProductListState.Initial, ProductListState.Loading -> {
            // Initial and loading both show SHIMMER_COUNT (12) placeholder cells.
            items(SHIMMER_COUNT) { ProductListShimmer() }
        }

        // An error adds no items, so this section renders empty.
        ProductListState.Error -> Unit
    }
}
