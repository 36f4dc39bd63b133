/*
 * Renders a column of loyalty-points order entries. The public section composable walks a list of
 * data items, draws an optional blue title for each, then passes the item to a private helper that
 * draws an optional secondary description above a product cell. The helper copies the item's
 * fields into ProductCellData, adds a default ProductCellAction, and builds a ProductCellState
 * from four false values. Nothing is remembered between recompositions, so the output depends only
 * on the list passed in.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.productCell.ProductCell
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellAction
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellData
import com.bralenor.dompiecraftdsm.components.productCell.ProductCellState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Draws one entry. The caller's modifier goes on the wrapping column, not on the cell, and the
 * cell always carries its own DomSize.large top padding.
 */
@Composable
private fun LoyaltyPointsOrder(
    modifier: Modifier = Modifier,
    data: LoyaltyPointsOrderSectionData,
) {
    Column(modifier = modifier) {
        // A null description emits nothing, so the cell becomes the column's first child but keeps
        // its top padding.
        data.sectionDescription?.let { description ->
            Text(
                text = description,
                color = DomColor.textSecondary,
                style = DomTextStyle.bodyBody2
            )
        }
        // Arguments are positional: modifier, data, action, then state. Any change to
        // ProductCellState's parameter order changes which four flags these false values set.
        ProductCell(
            Modifier.padding(top = DomSize.large),
            ProductCellData(
                title = data.title,
                description = data.description,
                price = data.price,
                imagePath = data.image,
                imageParams = data.imageParams,
                buttonEditText = data.buttonEditText,
                buttonRemoveText = data.buttonRemoveText,
                disclaimerIcons = data.disclaimerIcons
            ),
            ProductCellAction(),
            ProductCellState(false, false, false, false)
        )
    }
}

/**
 * Items render in list order, and an empty list produces an empty column.
 */
@Composable
fun LoyaltyPointsOrderSection(
    modifier: Modifier = Modifier,
    data: List<LoyaltyPointsOrderSectionData>
) {
    Column(modifier = modifier) {
        // map is used only to emit composables, and its returned list is discarded. Titles are per
        // item, so two items with the same title, as in the preview, show it twice.
        data.map { sectionData ->
            sectionData.sectionTitle?.let { sectionTitle ->
                Text(
                    text = sectionTitle,
                    color = DomColor.blue,
                    style = DomTextStyle.subHeadSubHead2
                )
            }
            // The DomSize.tiny top padding separates the entry from its title, or from the entry
            // above when the title is null.
            LoyaltyPointsOrder(
                modifier = Modifier.padding(top = DomSize.tiny),
                data = sectionData
            )
        }
    }
}

/**
 * Two identical items with a null image show the repeated title and description.
 */
@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun LoyaltyPointsOrderSectionPreview() {
    LoyaltyPointsOrderSection(
        data = listOf(
            LoyaltyPointsOrderSectionData(
                sectionTitle = "In Your Order",
                sectionDescription = "20 points will be deducted at checkout.",
                title = "Parmesan Bread Bites",
                description = "16 Pieces",
                price = "20 points",
                image = null,
                imageParams = DOMAsyncImageParams(
                    tileType = "Deals List Local Deal",
                    section = DOMAsyncImageEnum.DEALS
                ),
                buttonEditText = "Edit",
                buttonRemoveText = "Remove",
                disclaimerIcons = listOf("sugar-warning")
            ),
            LoyaltyPointsOrderSectionData(
                sectionTitle = "In Your Order",
                sectionDescription = "20 points will be deducted at checkout.",
                title = "Parmesan Bread Bites",
                description = "16 Pieces",
                price = "20 points",
                image = null,
                imageParams = DOMAsyncImageParams(
                    tileType = "Deals List Local Deal",
                    section = DOMAsyncImageEnum.DEALS
                ),
                buttonEditText = "Edit",
                buttonRemoveText = "Remove",
                disclaimerIcons = listOf("sugar-warning")
            ),
        )

    )
}
