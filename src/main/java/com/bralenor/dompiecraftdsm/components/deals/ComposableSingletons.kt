/*
 * Holds three composable lambdas, each built once as a private property when the object is first
 * accessed. An internal getter hands back that same instance on every read. One is a RowScope
 * extension that draws the offer details label. The other two are LazyItemScope extensions that
 * draw a DealTile from hard-coded national deal data with empty action callbacks. Callers can pass
 * these values as row content or lazy list items without creating a new lambda at each call site.
 */
package com.bralenor.dompiecraftdsm.components.deals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomFontFamily
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Keeps DealTile composable stable to prevent unnecessary recompositions.
 * Composables are cached once initialized, reducing performance overhead.
 */
object ComposableSingletons {
    //<editor-fold defaultstate="collapsed" desc="Offer Details label">
    private val offerDetailsLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.offer_details),
            color = DomColor.textSecondary,
            style = DomTextStyle.labelLabel5.copy(
                fontWeight = FontWeight.Medium,
                fontFamily = DomFontFamily.oneDotCond
            )
        )
    }
    /**
     * Because the lambda has a RowScope receiver, it can only be invoked inside a Row's content.
     * It reads the offer_details string resource and reuses label style 5 with medium weight and
     * the condensed font family.
     */
    internal val offerDetailsLabelLambdaValue: @Composable RowScope.() -> Unit
        get() = offerDetailsLabelLambda
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="National deal tiles">
    private val nationalDealTileLambda: @Composable LazyItemScope.() -> Unit = {
        DealTile(
            tileData = NationalDealTileData(
                code = "9213",
                name = PERFECT_COMBO_NAME,
                subtitle = null,
                priceRibbonData = PriceRibbonData("\$", "19", "99", quantity = "EACH"),
                shortDescription = "2 Medium 1-Topping Pizzas and other combo 2 Medium 1-Topping Pizzas and other combo 2 Medium 1-Topping Pizzas and other combo",
                termsAndConditions = "# Weeklong Carryout\\nCarryout only. You must ask for this limited time offer. Prices, participation and charges may vary. Size availability varies by crust type. Excludes XL and Specialty pizzas. In addition, your local store may charge extra for some toppings and sauces.",
                tileImage = "https://media.example/cms/assets/625800cb-97fa-47a5-9934-5ade6fe1994c?width=334&height=410",
                ribbon = "https://media.example/cms/assets/72788616-43a9-4c95-999e-5cfb0abbada0",
                dealTileType = DealTileType.REGULAR_NATIONAL_DEAL
            ),
            NationalDealTileActionState({}, {})
        )
    }
    /**
     * Supplies the sample tile that includes terms and conditions text. Both callbacks given to
     * NationalDealTileActionState are empty, so taps on this tile do nothing.
     */
    internal val nationalDealTileLambdaValue: @Composable LazyItemScope.() -> Unit
        get() = nationalDealTileLambda

    /**
     * Uses the same data as nationalDealTileLambda except that termsAndConditions is null, which
     * gives the no-terms case of the same tile.
     */
    private val nationalDealTileAltLambda: @Composable LazyItemScope.() -> Unit = {
        DealTile(
            tileData = NationalDealTileData(
                code = "9213",
                name = PERFECT_COMBO_NAME,
                subtitle = null,
                priceRibbonData = PriceRibbonData("\$", "19", "99", quantity = "EACH"),
                shortDescription = "2 Medium 1-Topping Pizzas and other combo 2 Medium 1-Topping Pizzas and other combo 2 Medium 1-Topping Pizzas and other combo",
                termsAndConditions = null,
                tileImage = "https://media.example/cms/assets/625800cb-97fa-47a5-9934-5ade6fe1994c?width=334&height=410",
                ribbon = "https://media.example/cms/assets/72788616-43a9-4c95-999e-5cfb0abbada0",
                dealTileType = DealTileType.REGULAR_NATIONAL_DEAL
            ),
            NationalDealTileActionState({}, {})
        )
    }
    /**
     * Returns the stored alternate lambda rather than building a new one.
     */
    internal val nationalDealTileAltLambdaValue: @Composable LazyItemScope.() -> Unit
        get() = nationalDealTileAltLambda
    //</editor-fold>
}
