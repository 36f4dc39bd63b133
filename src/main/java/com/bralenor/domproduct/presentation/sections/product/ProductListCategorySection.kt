/*
 * Adds category content to a lazy grid. It first adds one full-width header item with each
 * category's first disclaimer and a shortcut title, then one tile per filtered category. Each
 * tile's click picks between two callbacks. A user who is not located and taps a build-your-own
 * category goes to the service method. Any other tap opens the product list with the category's id
 * and title. BuildCategory wraps each tile so that build-your-own tiles are keyed on the inverted
 * location flag.
 */
package com.bralenor.domproduct.presentation.sections.product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.presentation.DisclaimerWarningMessage
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTile
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileActionState
import com.bralenor.dompiecraftdsm.components.categoryTile.CategoryTileStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.domain.model.Category
import com.bralenor.domproduct.extensions.domCustomTag

/**
 * Thickness of the divider drawn above the shortcut title.
 */
private val DIVIDER_HEIGHT = 1.dp

fun LazyGridScope.productListCategorySection(
    filteredCategories: List<Category>,
    isUserLocated: Boolean,
    isNewGoldThemeEnabled: Boolean,
    isAnyBuildYourOwnCategory: (String) -> Boolean,
    navigateToServiceMethod: () -> Unit,
    navigateToProductList: (String, String) -> Unit,
) {
    // A single item spanning maxLineSpan columns holds every disclaimer plus the shortcut title, so
    // they sit above the tiles rather than in a grid cell.
    item(span = { GridItemSpan(maxLineSpan) }) {
        // Runs once per category, so three categories stack three spacer-and-disclaimer pairs
        // before the title; an empty list leaves only the title block.
        filteredCategories.forEach { category ->
            Spacer(modifier = Modifier.padding(bottom = DomSize.large))
            // Only the first disclaimer's descriptionMD is passed, and it is null when
            // disclaimerMessages is null or empty.
            DisclaimerWarningMessage(
                category.disclaimerMessages?.firstOrNull()?.descriptionMD,
            )
        }

        Column(
            modifier = Modifier
                .padding(
                    top = DomSize.regular,
                    bottom = DomSize.small,
                ).testTag("FoodCategoryShortcutTitleTag"),
        ) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = DIVIDER_HEIGHT,
                color = DomColor.uiBackgroundBorder,
            )
            // The CMS title is uppercased at render time, like the tile titles below.
            Text(
                modifier = Modifier
                    .padding(top = DomSize.large)
                    .testTag("FoodCategoryShortcutTextTag"),
                text = cmsString(DOMCMSEnumKeys.FOOD_CATEGORY_SHORTCUT_TITLE).uppercase(),
                style = DomTextStyle.mobileHeadLine2,
                color = DomColor.regularTextBlue,
            )
        }
    }

    // Adds one grid cell per category in list order, with no key argument given.
    items(filteredCategories) { category ->
        BuildCategory(category.id, !isUserLocated, isAnyBuildYourOwnCategory) {
            // The title shown is uppercased, while navigateToProductList receives the unchanged
            // title.
            CategoryTile(
                CategoryTileStates(
                    id = category.id,
                    title = category.title.uppercase(),
                    path = category.imageUrl,
                    tileType = category.tileType,
                    tagIdentifier = domCustomTag("categoryTile", category.id),
                    tagData = category.tagData?.toTagDataUI(),
                    isNewGoldThemeEnabled = isNewGoldThemeEnabled,
                ),
                CategoryTileActionState {
                    // Example: an unlocated user tapping a build-your-own category reaches the
                    // service method, while a located user or a regular category reaches the
                    // product list.
                    if (!isUserLocated && isAnyBuildYourOwnCategory(category.id)) {
                        navigateToServiceMethod()
                    } else {
                        navigateToProductList(category.id, category.title)
                    }
                },
            )
        }
    }
}

/**
 * isMarketplaceDisabled arrives as the negation of isUserLocated, so the key changes whenever the
 * location state changes.
 */
@Composable
private fun BuildCategory(
    categoryId: String,
    isMarketplaceDisabled: Boolean,
    isAnyBuildYourOwnCategory: (String) -> Boolean,
    content: @Composable () -> Unit,
) {
    if (isAnyBuildYourOwnCategory(categoryId)) {
        // build-your-own tiles are keyed on the location state so their content is recreated when it changes
        key(isMarketplaceDisabled) {
            content()
        }
    } else {
        // Regular categories get no extra key, so location changes don't reset their tiles.
        content()
    }
}
