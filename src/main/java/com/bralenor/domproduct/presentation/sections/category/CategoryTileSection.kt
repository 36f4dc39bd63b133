/*
 * Fills a lazy grid with the category menu according to a CategoryListState. Initial adds nothing,
 * Loading adds a fixed number of shimmer placeholders, and Success adds an optional full-width
 * header followed by one CategoryTile per category. The header is either the deals title, with an
 * optional disclaimer, or the delivery fee notice when the deals title is hidden and a notice is
 * given, but never both. The section keeps no state: the caller supplies the click handling and
 * the build-your-own-pizza loading flag.
 */
package com.bralenor.domproduct.presentation.sections.category

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTile
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileActionState
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileStates
import com.bralenor.dompiecraftdsm.components.shimmer.Shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.domain.model.Category
import com.bralenor.domproduct.extensions.domCustomTag
import com.bralenor.domproduct.presentation.states.CategoryListState
import java.util.Locale

/**
 * Prefix shared by every tile item key built below.
 */
private const val CATEGORY_TILE_KEY = "category_tile_key"
/**
 * Public, unlike the other constants, so code outside this file can match the placeholder's test
 * tag.
 */
const val CATEGORY_TILE_SHIMMER_TAG = "CATEGORY_TILE_SHIMMER_TAG"
/**
 * Number of placeholder cells added while the list is loading.
 */
private const val SHIMMER_COUNT = 13
private val CATEGORY_TILE_SHIMMER_SIZE = 167.dp

@Composable
private fun CategoryListShimmer() {
    Column(
        modifier = Modifier
            .testTag(CATEGORY_TILE_SHIMMER_TAG)
            .fillMaxWidth(1f)
            .height(CATEGORY_TILE_SHIMMER_SIZE)
    ) {
        Shimmer(
            shape = RoundedCornerShape(DomSize.small)
        )
    }
}

/**
 * A tile shows its loading state only when loadingBYOP is true and the predicate accepts that
 * tile's id.
 */
fun LazyGridScope.categoryListSection(
    categoryListState: CategoryListState,
    deliveryFeeNotice: String?,
    categoryDisclaimer: String?,
    loadingBYOP: Boolean,
    isNewGoldThemeEnabled: Boolean,
    isBuildYourOwnPizzaCategory: (String) -> Boolean,
    onCategoryClicked: (Category) -> Unit
) {
    when (categoryListState) {
        // Initial adds no grid items, so this section takes up no space.
        CategoryListState.Initial -> Unit
        CategoryListState.Loading -> {
            // Each placeholder takes a single cell, unlike the headers, which span the whole row.
            items(SHIMMER_COUNT) {
                CategoryListShimmer()
            }
        }

        is CategoryListState.Success -> {
            if (categoryListState.showDealsTitle) {
                // maxLineSpan makes the header fill the entire row whatever the column count is.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // Tighter spacing under the title when a disclaimer follows it
                    val titleBottomPadding = if (categoryDisclaimer != null) DomSize.minimal else DomSize.small
                    Column {
                        Text(
                            text = cmsString(DOMCMSEnumKeys.DEAL_MENU_TITLE),
                            modifier = Modifier
                                .padding(bottom = titleBottomPadding)
                                .testTag("dealMenuTitle"),
                            color = DomColor.blue,
                            style = DomTextStyle.displayDisplay3
                        )
                        // Without a disclaimer only the title is shown, and it gets the larger
                        // bottom padding chosen above.
                        if (categoryDisclaimer != null) {
                            Text(
                                text = categoryDisclaimer,
                                modifier = Modifier
                                    .padding(bottom = DomSize.small)
                                    .testTag("dealMenuDisclaimerTitle"),
                                style = DomTextStyle.labelLabel5
                            )
                        }
                    }
                }
            } else deliveryFeeNotice?.let { notice ->
                item(span = { GridItemSpan(maxLineSpan) }) {
                    // The negative offset draws the notice higher by DomSize.regular without
                    // changing the space it takes in layout.
                    Text(
                        text = notice,
                        modifier = Modifier
                            .offset(y = -DomSize.regular)
                            .testTag("deliveryFeeNotice"),
                        color = DomColor.text300,
                        textAlign = TextAlign.Center,
                        style = DomTextStyle.bodyBody1
                    )
                }
            }

            // Keys join the id, index and hash, so id "pizza" at index 2 gives
            // "category_tile_key_pizza_2_" plus its hash. The index keeps keys unique even if ids
            // repeat, but a category that moves or changes gets a new key and is treated as a new
            // item. Titles are uppercased with Locale.ROOT so the result does not depend on the
            // device language.
            itemsIndexed(
                items = categoryListState.categories,
                // Key built from the category id, its position and its hash
                key = { index, category ->
                    "${CATEGORY_TILE_KEY}_${category.id}_${index}_${category.hashCode()}"
                }
            ) { _, category ->
                CategoryTile(
                    CategoryTileStates(
                        id = category.id,
                        title = category.title.uppercase(Locale.ROOT),
                        path = category.imageUrl,
                        tileType = category.tileType,
                        tagIdentifier = domCustomTag("categoryTile", category.id),
                        tagData = category.tagData?.toTagDataUI(),
                        isLoading = loadingBYOP && isBuildYourOwnPizzaCategory(category.id),
                        isNewGoldThemeEnabled = isNewGoldThemeEnabled
                    ),
                    CategoryTileActionState(onClick = { onCategoryClicked(category) })
                )
            }
        }
    }
}
