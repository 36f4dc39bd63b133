/*
 * Draws one fixed-width product card: a square image with an optional tag over its top-start
 * corner, then the name and either an add button or a quantity editor. The card keeps no state.
 * Every tap or change goes straight to the matching callback in UpsellProductSelectorActions, and
 * the card redraws from the new data.
 */
package com.bralenor.dompiecraftdsm.components.upsellProduct

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.atoms.AddToCartIcon
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.quantityEditor.QuantityEditor
import com.bralenor.dompiecraftdsm.components.tag.Tag
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag on the card itself.
 */
const val UPSELL_PRODUCT_SELECTOR_TAG = "upsellProductSelectorTag"

/**
 * Used as both the card width and the image size, so the image is a 120 × 120 dp square that fills
 * the card's width.
 */
private val UPSELL_PRODUCT_WIDTH = 120.dp
/**
 * Upper bound given to QuantityEditor; the lower bound is 0.
 */
private const val UPSELL_PRODUCT_MAX_QUANTITY = 25

/**
 * An upsell product card: tapping it changes the selection; its add button adds it to the cart, and once it is in the
 * cart (quantity above zero) a quantity editor reports (previous, new) quantities instead.
 */
@Composable
fun UpsellProductSelector(
    data: UpsellProductSelectorData,
    actions: UpsellProductSelectorActions,
    modifier: Modifier = Modifier,
) {
    // The selection border is 2 dp blue when isSelected is set and absent otherwise. The name
    // doubles as the click label.
    Card(
        modifier = modifier
            .width(UPSELL_PRODUCT_WIDTH)
            .testTag(UPSELL_PRODUCT_SELECTOR_TAG)
            .clickable(label = data.name, notifyOnClick = data.shouldTrackerAutomatically) { actions.onSelectionChanged() },
        shape = RoundedCornerShape(DomSize.small),
        border = if (data.isSelected) BorderStroke(2.dp, DomColor.blue) else null,
        colors = CardDefaults.cardColors(containerColor = DomColor.regularPrimaryBackground),
    ) {
        Box {
            DOMAsyncImage(
                modifier = Modifier.size(UPSELL_PRODUCT_WIDTH),
                data = DOMAsyncImageData(
                    imagePath = data.imageBaseUrl,
                    imageParams = DOMAsyncImageParams(tileType = data.tileType, section = DOMAsyncImageEnum.CART_UPSELL),
                ),
            )
            // Drawn after the image in the Box, so the tag sits on top of it, inset by
            // DomSize.tiny. With a null tag nothing is added.
            data.tag?.let { Tag(modifier = Modifier.align(Alignment.TopStart).padding(DomSize.tiny), data = it) }
        }
        Column(
            modifier = Modifier.padding(DomSize.xSmall),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null name shows as empty text; longer names stop at two lines with an ellipsis.
            Text(
                text = data.name.orEmpty(),
                color = DomColor.text300,
                style = DomTextStyle.labelLabel4,
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // A null quantity counts as 0. For example, quantity 3 shows the editor at 3 within
            // 0..25, while null or 0 shows the add button instead.
            val quantity = data.quantity ?: 0
            if (quantity > 0) {
                QuantityEditor(
                    labelName = data.name.orEmpty(),
                    quantity = quantity,
                    minimum = 0,
                    maximum = UPSELL_PRODUCT_MAX_QUANTITY,
                    onQuantityChanged = actions.onQuantityChanged,
                )
            } else {
                AddToCartIcon(
                    isLoading = data.isLoading,
                    itemDescription = data.name,
                    onClick = actions.onAddToCart,
                )
            }
        }
    }
}
