/*
 * Shows a featured national deal as an uppercased section title above the design system DealTile,
 * inside a tagged column with bottom padding. The caller supplies the tile data and the click
 * callbacks. Before the tile is drawn, the data is copied so that its short description slot holds
 * the legal description whenever one exists. A private preview builds sample data and no-op
 * callbacks to render the tile in the IDE.
 */
package com.bralenor.domproduct.presentation.components.featuredDealTile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.deals.DealTile
import com.bralenor.dompiecraftdsm.components.deals.DealTileType
import com.bralenor.dompiecraftdsm.components.deals.NationalDealTileActionState
import com.bralenor.dompiecraftdsm.components.deals.NationalDealTileData
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domproduct.R

/**
 * Test tag for the outer column, so UI tests can find the tile. It is internal so that tests in
 * this module can refer to it.
 */
internal const val FEATURED_DEAL_TILE_COLUMN_TAG = "featuredDealTileColumnTag"

@Composable
internal fun FeaturedDealTile(
    tileData: NationalDealTileData,
    actionState: NationalDealTileActionState,
) {
    Column(
        modifier = Modifier
            .testTag(FEATURED_DEAL_TILE_COLUMN_TAG)
            .padding(bottom = DomSize.Large)
    ) {
        // The title is uppercased in code, so the resource casing does not matter. Kotlin's
        // uppercase() applies locale-invariant rules.
        Text(
            text = stringResource(id = R.string.featured_deal_title).uppercase(),
            style = DomTextStyle.SubHeadSubHead2,
            color = DomColor.Text300,
        )

        // The copy leaves the caller's tileData untouched. With the preview data, where
        // legalDescription is set, the tile shows the carryout legal text instead of the combo
        // description. A null legalDescription keeps the short description.
        DealTile(
            // The legal description, when present, is shown in place of the short description
            tileData = tileData.copy(
                shortDescription = tileData.legalDescription ?: tileData.shortDescription
            ),
            actionState = actionState,
        )
    }
}

/**
 * Preview only, and left out of coverage. The positional null fills the subtitle, so its place has
 * to match NationalDealTileData.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun FeaturedDealTilePreview() {
    val tileData = NationalDealTileData(
        code = "9213",
        name = "Mix and Match",
        null,
        shortDescription = "2 Medium 1-Topping Pizzas and other combo 2 Medium 1-Topping Pizzas and other combo 2 Medium 1-Topping Pizzas and other combo",
        ribbon = null,
        tileImage = "https://media.example/cms/assets/625800cb-97fa-47a5-9934-5ade6fe1994c?",
        legalDescription = "# Weeklong Carryout\\nCarryout only. You must ask for this limited time offer. Prices, participation and charges may vary. Size availability varies by crust type. Excludes XL and Specialty pizzas. In addition, your local store may charge extra for some toppings and sauces.",
        priceRibbonData = PriceRibbonData(
            symbol = "$",
            dollar = "19",
            cents = "99",
            label = "EACH"
        ),
        termsAndConditions = null,
        dealTileType = DealTileType.FEATURED_NATIONAL_DEAL_MIX_AND_MATCH,
        isFeaturedDeal = true,
        disclaimer = "You must ask for this offer. Prices, participation, and charges may vary. Carryout only. Excludes XL and Specialty pizzas"
    )

    // Empty lambdas make taps do nothing in the preview, and each lambda is also marked so that
    // coverage skips it.
    FeaturedDealTile(
        tileData = tileData,
        actionState = NationalDealTileActionState(
            onTileClicked = @ExcludeFromJacocoGeneratedReport {},
            onOfferDetailsClicked = @ExcludeFromJacocoGeneratedReport {},
        ),
    )
}
