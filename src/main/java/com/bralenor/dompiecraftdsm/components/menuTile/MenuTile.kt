/*
 * Draws one menu product card from MenuTileStates and sends every user action through
 * MenuTileActionState. The image area stacks the product image, an optional tag and a cart
 * control. That control animates between an add button and a quantity editor, chosen by quantity
 * and isSingleQuantity. Both controls report changes as onQuantityChanged(tagIdentifier,
 * newQuantity), so the caller owns the quantity and must pass the new value back through the
 * states before the tile changes. Below the image, a text column shows the title as an
 * accessibility heading, the description, and a nutrition line built only from the values that are
 * present.
 */
package com.bralenor.dompiecraftdsm.components.menuTile

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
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
 * Applies only when descriptionHasMaxLines is true; otherwise the description gets Int.MAX_VALUE
 * lines, which in effect means no limit.
 */
private const val DESCRIPTION_MAX_LINES = 2

/**
 * A menu product: image (with its tag and the add button, which turns into a quantity editor once the product is in
 * the cart, unless only one may be added), name, description and calories. onQuantityChanged gets the tile's
 * tagIdentifier and the new quantity.
 */
@Composable
fun MenuTile(menuTileStates: MenuTileStates, menuTileActionState: MenuTileActionState) = with(menuTileStates) {
    // The whole card is clickable, with title as its accessibility click label. contentDescription
    // is set in semantics only when the state provides one; a null value leaves the card's default
    // semantics untouched.
    Card(
        modifier = Modifier
            .width(size.width)
            .testTag(tagIdentifier)
            .clickable(label = title, onClick = menuTileActionState.onTileClicked)
            .semantics { menuTileStates.contentDescription?.let { this.contentDescription = it } },
        shape = RoundedCornerShape(DomSize.small),
        colors = CardDefaults.cardColors(containerColor = DomColor.regularPrimaryBackground),
    ) {
        // The Box has the same height as the image so that the tag and the cart control can be
        // aligned onto the image's corners.
        Box(modifier = Modifier.fillMaxWidth().height(size.height)) {
            // fallBackImage is passed both as the loading fallback and as the error image.
            DOMAsyncImage(
                modifier = Modifier.fillMaxWidth().height(size.height),
                data = DOMAsyncImageData(
                    imagePath = path,
                    fallbackImage = fallBackImage,
                    errorImage = fallBackImage,
                    imageParams = DOMAsyncImageParams(tileType = tileType, section = DOMAsyncImageEnum.PRODUCT_LIST),
                ),
            )
            // The tag is drawn only when tagData is non-null, and it is pinned to the top-start
            // corner over the image.
            tagData?.let { Tag(modifier = Modifier.align(Alignment.TopStart).padding(DomSize.xSmall), data = it) }
            // The editor shows only when quantity > 0 and the product is not single-quantity. For
            // example, quantity 2 with isSingleQuantity false shows the editor, while quantity 1
            // with isSingleQuantity true keeps the add icon.
            AnimatedContent(
                targetState = quantity > 0 && !isSingleQuantity,
                modifier = Modifier.align(Alignment.BottomEnd).padding(DomSize.xSmall),
                transitionSpec = cartAnimation(),
                label = "menuTileCart",
            ) { showQuantityEditor ->
                if (showQuantityEditor) {
                    // Because minimum is 0, the editor can lower the quantity to 0, which flips
                    // targetState back to the add icon. The editor's own first callback argument
                    // is ignored, and the tile's tagIdentifier is sent in its place.
                    QuantityEditor(
                        labelName = title,
                        quantity = quantity,
                        minimum = 0,
                        maximum = maxQuantity,
                        onQuantityChanged = { _, newQuantity ->
                            menuTileActionState.onQuantityChanged(tagIdentifier, newQuantity)
                        },
                    )
                } else {
                    // Disabled only when a single-quantity product is already in the cart
                    // (quantity != 0). A tap requests quantity + 1, so from 0 it requests 1, and
                    // for a multi-quantity product the editor then takes over.
                    AddToCartIcon(
                        isEnabled = !isSingleQuantity || quantity == 0,
                        isLoading = isLoading,
                        itemDescription = title,
                        onClick = { menuTileActionState.onQuantityChanged(tagIdentifier, quantity + 1) },
                    )
                }
            }
        }
        Column(modifier = Modifier.padding(DomSize.small)) {
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                color = DomColor.text300,
                style = DomTextStyle.subHeadSubHead2,
            )
            Text(
                text = description,
                color = DomColor.text300,
                style = DomTextStyle.bodyBody2,
                maxLines = if (descriptionHasMaxLines) DESCRIPTION_MAX_LINES else Int.MAX_VALUE,
                overflow = TextOverflow.Ellipsis,
            )
            // Builds the nutrition line. serving and servingSize are joined by a space, and the
            // result is dropped if it is blank; then cals and that part are joined with " | ". For
            // example, cals "250 Cal", serving "1" and servingSize null give "250 Cal | 1". When
            // all three are null, the list is empty and no Text is drawn.
            listOfNotNull(cals, listOfNotNull(serving, servingSize).joinToString(" ").ifBlank { null })
                .takeIf { it.isNotEmpty() }
                ?.let { Text(text = it.joinToString(" | "), color = DomColor.textSecondary, style = DomTextStyle.labelLabel5) }
        }
    }
}
