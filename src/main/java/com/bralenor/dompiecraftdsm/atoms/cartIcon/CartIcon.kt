/*
 * Builds the blue cart button from params, which hold the quantity, and states, which hold sizes,
 * corner radius and badge position. A scale from an animation state remembered against the
 * quantity is applied to the whole button. The quantity also picks a singular or plural CMS
 * description, and a positive quantity both shows a badge and switches the outline to a notched
 * shape. A tap hands the talkback open label to the caller.
 */
package com.bralenor.dompiecraftdsm.atoms.cartIcon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.quantityBadge.QuantityBadge
import com.bralenor.dompiecraftdsm.extensions.formatCartQuantity
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Set on the outer BadgedBox, so a test that finds this tag gets the button and its badge
 * together.
 */
const val CART_ICON_TAG = "CartIcon"

/**
 * First argument of the notched shape; it is used only while a badge is shown.
 */
private val BADGE_CUTOFF_RADIUS = 10.dp

/**
 * The cart glyph alone, tinted white for the blue cart buttons.
 */
@Composable
fun CreateCartIcon(size: Dp, modifier: Modifier = Modifier, tint: Color = DomColor.white) {
    Icon(
        painter = painterResource(R.drawable.dom_ic_cart_dsm),
        contentDescription = null,
        modifier = modifier.size(size),
        tint = tint,
    )
}

/**
 * Square blue cart button with the quantity badge on its top-right corner; the button pulses when
 * the quantity changes. onClick receives the open-cart click label.
 */
@Composable
fun CartIcon(
    params: CartButtonParams,
    states: CartButtonStates,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val quantity = params.cartQuantity
    val animationState = rememberCartButtonAnimation(quantity)
    val openOnClickLabel = Talkback.cartOpenOnClickLabel
    // Only a quantity of exactly 1 uses CART_WITH_ITEM; 0, 2 or any other count uses
    // CART_WITH_ITEMS, and the number is passed as the argument.
    val description = if (quantity == 1) {
        cmsString(DOMCMSEnumKeys.CART_WITH_ITEM, quantity)
    } else {
        cmsString(DOMCMSEnumKeys.CART_WITH_ITEMS, quantity)
    }
    // The notch is cut only while a badge sits on the corner.
    val shape = if (quantity > 0) {
        CartIconWithBadgeShape(BADGE_CUTOFF_RADIUS, CornerSize(states.radius))
    } else {
        RoundedCornerShape(states.radius)
    }
    BadgedBox(
        badge = {
            if (quantity > 0) {
                // The badge shows the quantity after formatCartQuantity, not the raw Int.
                QuantityBadge(width = 0.dp, height = states.badgeYPosition, quantity = quantity.formatCartQuantity())
            }
        },
        modifier = modifier.testTag(CART_ICON_TAG),
    ) {
        // graphicsLayer comes first so the scale covers the clipped, filled and clickable box
        // together; clip comes before clickable so the press ripple stays inside the shape.
        Box(
            modifier = Modifier
                .graphicsLayer {
                    scaleX = animationState.scale
                    scaleY = animationState.scale
                }
                .size(states.buttonSize)
                .clip(shape)
                .background(DomColor.blue, shape)
                .clickable(onClickLabel = openOnClickLabel) { onClick(openOnClickLabel) }
                .semantics(mergeDescendants = true) { contentDescription = description },
            contentAlignment = Alignment.Center,
        ) {
            // The glyph stays silent; the merged box semantics carry the spoken cart description.
            CreateCartIcon(size = states.iconSize)
        }
    }
}
