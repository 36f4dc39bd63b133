/*
 * Shows recently ordered items as a vertical list of categories, each with an upper-cased header
 * and a horizontal row of product tiles. Everything shown comes from
 * RecentItemsProductsSectionData, and every user event goes out through the
 * RecentItemsProductsSectionAction callbacks. The flow runs RecentItemsProductsSection, then
 * CreateCategoryName and RenderCategory for each category, then RenderProduct for each product.
 * This code keeps no quantity of its own: it reads the displayed quantity from each product and
 * only reports the old and new values.
 */
package com.bralenor.domproduct.presentation.sections.recentItems.recentItemsProductsSection

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTile
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileActionState
import com.bralenor.dompiecraftdsm.components.menuTile.MenuTileStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.presentation.toParcelable

import java.util.Locale

/**
 * Test tags let UI tests find the outer list, each category header and each product tile.
 */
const val PRODUCTS_SECTION_TAG = "ProductsSectionTag"

const val PRODUCTS_SECTION_CATEGORY_NAME_TAG = "ProductsSectionCategoryNameTag"

const val PRODUCTS_SECTION_PRODUCT_TILE_TAG = "ProductsSectionProductTileTag"

/**
 * Entry point of the section; the caller owns both the data and the callbacks, so it decides what
 * a quantity change or tile click does.
 */
@Composable
fun RecentItemsProductsSection(
    data: RecentItemsProductsSectionData,
    action: RecentItemsProductsSectionAction
) {
    // The bottom content padding equals the navigation bar height, so the last row can scroll
    // above an area of that height. The list state comes from the data, so the scroll position
    // lives with the caller rather than inside this composable.
    LazyColumn(
        contentPadding = PaddingValues(
            bottom = DpzConstants.NAVIGATION_BAR_HEIGHT
        ),
        modifier = Modifier
            .padding(bottom = DomSize.large)
            .testTag(PRODUCTS_SECTION_TAG),
        state = data.lazyListState
    ) {
        // This leading spacer is a list item, so it scrolls away with the content instead of
        // staying fixed like content padding.
        item {
            Spacer(modifier = Modifier.padding(top = DomSize.medium))
        }
        // Each category becomes one list item that holds both its header and its product row. An
        // empty category list leaves only the spacer.
        items(items = data.categories) {
            // The header is passed the number of products so the spoken label can give the count.
            CreateCategoryName(
                categoryName = it.categoryName,
                count = it.products.size
            )
            // animateItem applies to the category item in this LazyColumn, so category rows
            // animate when they appear, move or are removed.
            RenderCategory(
                modifier = Modifier.animateItem(),
                category = it,
                action

            )
        }
    }
}

/**
 * Draws the category header. What a screen reader hears differs from what is displayed.
 */
@Composable
private fun CreateCategoryName(
    categoryName: String,
    count: Int
) {
    // Picks the singular CMS key only when count is exactly 1; zero and every other count use the
    // plural key. For example, 3 products gives LIST_ITEMS formatted with 3, appended after the
    // category name and a comma.
    val categoryNameAccessibility = categoryName + ", " +
            cmsString(
                if (count == 1) {
                    DOMCMSEnumKeys.LIST_ITEM
                } else {
                    DOMCMSEnumKeys.LIST_ITEMS
                },
                count
            )

    // Locale.ROOT makes the upper-casing the same on every device locale, for example keeping 'i'
    // from becoming a dotted capital under a Turkish locale. The semantics block replaces the
    // spoken text with the original-case name plus the count.
    Text(
        text = categoryName.uppercase(Locale.ROOT),
        style = DomTextStyle.mobileHeadLine2,
        color = DomColor.blue,
        modifier = Modifier
            .testTag(PRODUCTS_SECTION_CATEGORY_NAME_TAG)
            .padding(start = DomSize.medium)
            .semantics {
                contentDescription = categoryNameAccessibility
            },
        textAlign = TextAlign.Start
    )

    // Spacing between the header and its product row belongs to the header, so every category gets
    // it.
    Spacer(modifier = Modifier.padding(top = DomSize.large))
}

/**
 * Draws one category as a horizontally scrolling row. The modifier is passed in from the parent
 * item scope so the animation modifier applies to this row.
 */
@Composable
private fun RenderCategory(
    modifier: Modifier,
    category: RecentItemsProducts,
    action: RecentItemsProductsSectionAction
) {
    // The start and end content padding inset the first and last tiles. spacedBy puts xSmall gaps
    // only between tiles.
    LazyRow(
        modifier = modifier.padding(
            bottom = DomSize.large
        ),
        contentPadding = PaddingValues(
            start = DomSize.regular, end = DomSize.regular
        ),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall)
    ) {
        // productKey is the item key, so a tile keeps its state when products reorder. Compose
        // rejects duplicate keys in a lazy list, so keys must be unique within a category. The
        // position is 1-based: the second of three products formats ONE_OF_ANOTHER with 2 and 3.
        itemsIndexed(
            category.products,
            key = { _, item ->
                item.productKey
            }
        ) { index, product ->
            val position = cmsString(DOMCMSEnumKeys.ONE_OF_ANOTHER, index + 1, category.products.size)
            // The spoken label combines the category, the position, the name and the description.
            // This gives each tile context that the visible tile alone does not.
            val contentDescription = "${category.categoryName}, ${position}, ${product.name}, ${product.description}"

            RenderProduct(product, contentDescription, action)
        }
    }
}

/**
 * Maps one product onto a MenuTile and translates the tile's callbacks into section actions.
 */
@Composable
private fun RenderProduct(
    product: RecentItemsProduct,
    recentItemAccessibility: String,
    action: RecentItemsProductsSectionAction
) {
    val context: Context = LocalContext.current
    // Display fields are copied straight from the product. A tile click reports the product name
    // and a parcelable form of its builder info.
    MenuTile(
        menuTileStates = MenuTileStates(
            title = product.name,
            description = product.description,
            path = product.imageUrl,
            tileType = product.tileType,
            quantity = product.quantity,
            maxQuantity = product.maxQuantity,
            isLoading = product.isLoading,
            disclaimerIcons = product.disclaimerIcons,
            tagIdentifier = PRODUCTS_SECTION_PRODUCT_TILE_TAG,
            contentDescription = recentItemAccessibility
        ),
        menuTileActionState = MenuTileActionState(
            onQuantityChanged = { _, newQuantity ->
                val oldQuantity = product.quantity
                val addRemoveAnnouncement = if (newQuantity > oldQuantity) {
                    // The new quantity is larger, so this is treated as an add, and the
                    // announcement uses the new quantity and the product name.
                    stringFromCMS(com.bralenor.domproduct.DOMCMSEnumKeys.QUICK_ADD_ADD, newQuantity, product.name)
                } else {
                    // A decrease, or an unchanged value, falls here. The remove announcement uses
                    // the old quantity, so going from 2 to 1 formats QUICK_ADD_REMOVE with 2.
                    stringFromCMS(com.bralenor.domproduct.DOMCMSEnumKeys.QUICK_ADD_REMOVE, oldQuantity, product.name)
                }

                action.onQuantityChanged(
                    OnQuantityChangeCallbackData(
                        productBuilderInfo = product.productBuilderInfo,
                        productKey = product.productKey,
                        productName = product.name,
                        oldValue = oldQuantity,
                        newValue = newQuantity,
                        label = addRemoveAnnouncement
                    )
                )
            },
            onTileClicked = {
                action.onTileClicked(
                    product.name,
                    product.productBuilderInfo.toParcelable()
                )
            }
        )
    )
}

/**
 * Sample content for rendering the section outside the app. It is excluded from coverage
 * reporting.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun RecentItemsProductsSectionFullPreview() {
    // The sample has three categories holding one, two and three products, with unique keys from
    // "1" to "6". The builder info uses empty strings and nulls, a fresh LazyListState is used,
    // and both callbacks do nothing.
    RecentItemsProductsSection(
        data = RecentItemsProductsSectionData(
            categories = listOf(
                RecentItemsProducts(
                    "Pizza",
                    listOf(
                        RecentItemsProduct(
                            productId = null,
                            productKey = "1",
                            name = "Buffalo Chicken",
                            description = "Grilled chicken breast, fresh onions, provolone, American cheese, cheddar, cheese made with 100% mozzarella and drizzled with a hot buffalo sauce.",
                            quantity = 0,
                            maxQuantity = 5,
                            tileType = "regular",
                            imageUrl = "https://example.com/buffalo_chicken.png",
                            productBuilderInfo = ProductBuilderInfo("", "", "", null, null, null),
                            isLoading = false,
                            disclaimerIcons = null
                        )
                    )
                ),
                RecentItemsProducts(
                    "Drinks",
                    listOf(
                        RecentItemsProduct(
                            productId = null,
                            productKey = "2",
                            name = "Coca-Cola",
                            description = "Refreshing classic soda.",
                            quantity = 1,
                            maxQuantity = 10,
                            tileType = "beverage",
                            imageUrl = "https://example.com/coca_cola.png",
                            productBuilderInfo = ProductBuilderInfo("", "", "", null, null, null),
                            isLoading = false,
                            disclaimerIcons = null
                        ),
                        RecentItemsProduct(
                            productId = null,
                            productKey = "3",
                            name = "Sprite",
                            description = "Refreshing lemon-lime soda.",
                            quantity = 1,
                            maxQuantity = 10,
                            tileType = "beverage",
                            imageUrl = "https://example.com/sprite.png",
                            productBuilderInfo = ProductBuilderInfo("", "", "", null, null, null),
                            isLoading = false,
                            disclaimerIcons = null
                        )
                    )
                ),
                RecentItemsProducts(
                    "Desserts",
                    listOf(
                        RecentItemsProduct(
                            productId = null,
                            productKey = "4",
                            name = "Chocolate Lava Cake",
                            description = "Rich chocolate cake with a warm, molten chocolate center.",
                            quantity = 1,
                            maxQuantity = 5,
                            tileType = "dessert",
                            imageUrl = "https://example.com/chocolate_lava_cake.png",
                            productBuilderInfo = ProductBuilderInfo("", "", "", null, null, null),
                            isLoading = false,
                            disclaimerIcons = null
                        ),
                        RecentItemsProduct(
                            productId = null,
                            productKey = "5",
                            name = "Cinna Sticks",
                            description = "Freshly baked breadsticks sprinkled with cinnamon and sugar.",
                            quantity = 1,
                            maxQuantity = 5,
                            tileType = "dessert",
                            imageUrl = "https://example.com/cinna_sticks.png",
                            productBuilderInfo = ProductBuilderInfo("", "", "", null, null, null),
                            isLoading = false,
                            disclaimerIcons = null
                        ),
                        RecentItemsProduct(
                            productId = null,
                            productKey = "6",
                            name = "Pepperoni",
                            description = "Classic pepperoni pizza with mozzarella cheese.",
                            quantity = 2,
                            maxQuantity = 5,
                            tileType = "regular",
                            imageUrl = "https://example.com/pepperoni.png",
                            productBuilderInfo = ProductBuilderInfo("", "", "", null, null, null),
                            isLoading = false,
                            disclaimerIcons = null
                        )
                    )
                )
            ),
            LazyListState()
        ),
        action = RecentItemsProductsSectionAction(
            onQuantityChanged = { },
            onTileClicked = { _, _ -> }
        )
    )
}
