/*
 * Draws a circular red add-to-cart button that shows a cart icon, or a white circular progress bar
 * while loading. Callers pass enabled and loading flags, an optional item description and a click
 * handler. The flags are merged into a single enabled value that controls both the button and its
 * click handling. Accessibility semantics join a general description with the item description
 * when one is given.
 */
package com.bralenor.dompiecraftdsm.atoms

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBar
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.extensions.glow
import com.bralenor.dompiecraftdsm.extensions.shouldApplyGlow
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Public so tests can find the inner cart icon; it is not applied while loading.
 */
const val ADD_TO_CART_ICON_TAG = "addToCartIcon"
/**
 * Default tag for the outer button; callers may pass their own through testTag.
 */
const val ADD_TO_CART_ICON_BUTTON_TAG = "addToCartIconButton"

/**
 * Outer button diameter, also used for the loading box and the progress bar.
 */
private val ADD_TO_CART_ICON_BUTTON_SIZE = DomSize.XLarge
private val ADD_TO_CART_ICON_SIZE = DomSize.Regular
private val ADD_TO_CART_ICON_LOADING_STROKE = DomSize.XTiny

@Composable
fun AddToCartIcon(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    itemDescription: String? = null,
    testTag: String = ADD_TO_CART_ICON_BUTTON_TAG,
    onClick: () -> Unit,
) {
    val generalAddToCartContentDescription = Talkback.generalAddToCartContentDescription
    // Loading always wins over isEnabled: isEnabled = true with isLoading = true gives false, so
    // taps are ignored while loading.
    val enabled = isEnabled && !isLoading
    val colors = IconButtonDefaults.iconButtonColors(containerColor = Color.Transparent)
    // The glow is added before the background only when the red color qualifies; otherwise an
    // empty Modifier leaves the chain unchanged.
    val buttonBackgroundModifier = if (DomColor.Red.shouldApplyGlow()) Modifier.glow() else Modifier

    IconButton(
        onClick = onClick,
        modifier = modifier
            .then(buttonBackgroundModifier)
            .background(DomColor.Red, CircleShape)
            .size(ADD_TO_CART_ICON_BUTTON_SIZE)
            .testTag(testTag)
            .semantics {
                // Orders this node after siblings with a lower traversal index when accessibility
                // services move through the screen.
                traversalIndex = 2f
                // With a general description "G" and itemDescription "Milk" this gives "G Milk";
                // null gives just "G", while an empty string gives "G " with a trailing space.
                contentDescription = itemDescription?.let {
                    generalAddToCartContentDescription + " " + it
                } ?: generalAddToCartContentDescription
            }
            .clickable(
                enabled = enabled,
                onClickLabel = Talkback.generalAddToCartOnClickLabel,
                onClick = onClick,
            )
            .size(ADD_TO_CART_ICON_BUTTON_SIZE),
        enabled = enabled,
        colors = colors,
    ) {
        // The loading branch replaces the icon entirely, so the icon tag is absent from the tree
        // while loading.
        if (isLoading) {
            Box(
                modifier = Modifier.size(ADD_TO_CART_ICON_BUTTON_SIZE),
                contentAlignment = Alignment.Center,
            ) {
                // The bar is drawn at full button size and centered by the surrounding Box.
                CircularProgressBar(
                    CircularProgressBarState(
                        modifier = Modifier.size(ADD_TO_CART_ICON_BUTTON_SIZE),
                        color = DomColor.White,
                        strokeWidth = ADD_TO_CART_ICON_LOADING_STROKE,
                    ),
                )
                Spacer(modifier = Modifier.padding(end = DomSize.Tiny))
            }
        } else {
            // The description is null because the button's semantics already describe the action,
            // so the icon adds no separate description.
            Icon(
                modifier = Modifier
                    .size(ADD_TO_CART_ICON_SIZE)
                    .testTag(ADD_TO_CART_ICON_TAG),
                painter = painterResource(R.drawable.dom_ic_add_to_cart),
                contentDescription = null,
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview
private fun AddToCartIconPreview() {
    // Previews the loading state with a no-op click handler.
    AddToCartIcon(
        isLoading = true,
        onClick = {},
    )
}
