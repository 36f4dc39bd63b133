/*
 * Renders a blue rounded checkout pill with a cart icon and an upper-cased CMS label, wrapped in a
 * BadgedBox whose badge shows the cart quantity. CartCheckoutButton passes its state, its action
 * and the Talkback strings to the animated variant. That variant hides the badge whenever the
 * quantity changes, waits CART_CHECKOUT_BUTTON_DURATION_MS, then scales the badge in and switches
 * the background to a shape with a notch for it. The pulse scale and glow come from
 * rememberCartButtonAnimation. A static variant picks its shape directly from the quantity through
 * createCartCheckoutIconShape, and the previews set the CMS string before composing.
 */
package com.bralenor.dompiecraftdsm.atoms.cartCheckoutIcon

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.unit.dp

import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.cartIcon.CreateCartIcon
import com.bralenor.dompiecraftdsm.atoms.cartIcon.coloredShadow
import com.bralenor.dompiecraftdsm.atoms.cartIcon.rememberCartButtonAnimation
import com.bralenor.dompiecraftdsm.atoms.quantityBadge.QuantityBadge
import com.bralenor.dompiecraftdsm.extensions.formatCartQuantity
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

import java.util.Locale

/**
 * Test tags let UI tests find the clickable pill and each variant's outer badged box.
 */
const val CART_CHECKOUT_ICON_BUTTON_TAG = "CartCheckoutIconButton"
const val CART_CHECKOUT_BUTTON_WITH_ANIMATION_TAG = "cartCheckoutButtonWithAnimation"
const val CART_CHECKOUT_BUTTON_WITHOUT_ANIMATION_TAG = "cartCheckoutButtonWithoutAnimation"

/**
 * Gap between a quantity change and the badge reappearing; going from 1 to 2 items hides the badge
 * for 500 ms before it scales back in.
 */
const val CART_CHECKOUT_BUTTON_DURATION_MS = 500L

private val CART_CHECKOUT_ICON_BUTTON_RADIUS = DomSize.jumbo
/**
 * Radius passed as circleRadius to CartCheckoutIconWithBadgeShape whenever the badge notch is
 * used.
 */
private val BADGE_CUTOFF_RADIUS = 13.dp
/**
 * Plain shape used whenever no badge notch is wanted, built once and shared by every composition.
 */
private val CART_CHECKOUT_SHAPE = RoundedCornerShape(CART_CHECKOUT_ICON_BUTTON_RADIUS)

/**
 * Public entry that always uses the animated variant; state.cartQuantity is passed separately, so
 * it keys the badge effect and supplies the badge text.
 */
@Composable
fun CartCheckoutButton(
    modifier: Modifier = Modifier,
    state: CartCheckoutButtonState,
    action: CartCheckoutButtonAction
) {
        CartCheckoutButtonWithAnimation(
            modifier = modifier,
            state = state,
            action = action,
            cartQuantity = state.cartQuantity,
            openOnClickLabel = Talkback.cartOpenOnClickLabel,
            contentDescription = Talkback.cartCheckoutContentDescription
        )
}

@Composable
private fun CartCheckoutButtonWithAnimation(
    modifier: Modifier,
    state: CartCheckoutButtonState,
    action: CartCheckoutButtonAction,
    cartQuantity: Int,
    openOnClickLabel: String,
    contentDescription: String
) {
    // Keyed on cartQuantity; its scale, glowAlpha and glowRadius feed the graphicsLayer and
    // coloredShadow below.
    val animationState = rememberCartButtonAnimation(cartQuantity)

    // State for badge delay during add to cart
    val hasBadgeDisplayed = remember { mutableStateOf(false) }
    // Both flags start false, so even on first composition with items the badge and notch appear
    // only after the delay.
    val showBadge = remember { mutableStateOf(false) }

    // Reset and re-show the badge when cart quantity changes
    LaunchedEffect(cartQuantity) {
        // Always hide badge first
        showBadge.value = false
        // Clearing hasBadgeDisplayed drops the notch at once, so the pill is solid while the badge
        // is hidden. Because the effect is keyed on cartQuantity, a new quantity cancels a pending
        // delay and restarts it, and with zero items both flags stay false.
        hasBadgeDisplayed.value = false
        // Only manage badge visibility for cart quantities > 0
        if (cartQuantity > 0) {
            // Delay before showing badge
            kotlinx.coroutines.delay(CART_CHECKOUT_BUTTON_DURATION_MS)
            // showBadge drives AnimatedVisibility and hasBadgeDisplayed drives the shape, so the
            // notch and the scale-in start in the same recomposition.
            showBadge.value = true
            hasBadgeDisplayed.value = true
        }
    }

    // Both checks are needed: the effect resets the flag only after composition, so on the frame
    // where quantity drops from 3 to 0 the flag is still true and the quantity check keeps the
    // notch off.
    val iconShape = if (cartQuantity > 0 && hasBadgeDisplayed.value) {
        // Use shape with cutout for the badge only after badge has been displayed
        CartCheckoutIconWithBadgeShape(
            circleRadius = BADGE_CUTOFF_RADIUS,
            cornerSize = CornerSize(CART_CHECKOUT_ICON_BUTTON_RADIUS)
        )
    } else {
        CART_CHECKOUT_SHAPE
    }

    // The badge slot is placed relative to the pill, with the state's offsets passed into
    // QuantityBadge.
    BadgedBox(
        badge = {
            // Badge scale-in and quantity display after the delay
            AnimatedVisibility(
                visible = showBadge.value && cartQuantity > 0,
                enter = scaleIn(
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioMediumBouncy,
                        stiffness = Spring.StiffnessHigh
                    )
                ),
                exit = scaleOut(
                    animationSpec = spring(
                        dampingRatio = Spring.DampingRatioMediumBouncy,
                        stiffness = Spring.StiffnessHigh
                    )
                )
            ) {
                // formatCartQuantity turns the Int into the displayed text, and the 100-item
                // preview exercises a three-digit count.
                QuantityBadge(
                    width = state.badgeXPosition,
                    height = state.badgeYPosition,
                    quantity = cartQuantity.formatCartQuantity()
                )
            }
        },
        modifier = modifier.testTag(CART_CHECKOUT_BUTTON_WITH_ANIMATION_TAG)
    ) {
        // The graphicsLayer scales the glow, pill and label together without changing layout. The
        // glow alpha is boosted 1.4 times and capped at 1, so 0.5 becomes 0.7 and 0.8 becomes 1.0.
        // The shadow radius grows from DomSize.xTiny by glowRadius. coloredShadow comes before
        // clip so the glow draws outside the clipped shape, and clickable follows clip so the
        // ripple stays inside the notched outline.
        Box(
            modifier = Modifier
                .graphicsLayer {
                    // Apply scale animation only
                    val scale = 1f + (animationState.scale - 1f) * 0.6f
                    scaleX = scale
                    scaleY = scale
                }
        ) {
            // Glow layer
            Row(
                modifier = Modifier
                    .coloredShadow(
                        color = DomColor.blueGlow,
                        alpha = (animationState.glowAlpha * 1.4f).coerceAtMost(1f),
                        cornerRadius = CART_CHECKOUT_ICON_BUTTON_RADIUS,
                        shadowRadius = DomSize.xTiny + animationState.glowRadius
                    )
                    .clip(iconShape)
                    .background(
                        color = DomColor.blue,
                        shape = iconShape
                    )
                    .clickable(
                        onClick = { action.onClick(openOnClickLabel) },
                        onClickLabel = openOnClickLabel
                    )
                    .padding(horizontal = DomSize.medium, vertical = DomSize.small)
                    .semantics(mergeDescendants = true) {
                        // Merging descendants with one contentDescription makes TalkBack read the
                        // icon and label as a single button.
                        isTraversalGroup = true
                        this.contentDescription = contentDescription
                    }
                    .testTag(CART_CHECKOUT_ICON_BUTTON_TAG),
                verticalAlignment = Alignment.CenterVertically
            ) {
                CreateCartIcon(
                    size = DomSize.medium,
                )

                // The end padding of DomSize.xSmall is the gap between icon and label.
                Spacer(modifier = Modifier.padding(end = DomSize.xSmall))
                // Locale.ROOT keeps the upper-casing independent of the device locale; a Turkish
                // locale, for example, would otherwise map i to a dotted capital.
                Text(
                    text = cmsString(DOMCMSEnumKeys.CHECK_OUT).uppercase(locale = Locale.ROOT),
                    color = DomColor.white,
                    style = DomTextStyle.labelLabel4
                )
            }
        }
    }
}

/**
 * Static variant: the badge shows at once for any positive quantity, with no scale, glow or delay.
 * Its background shape comes from createCartCheckoutIconShape, while the clip uses the plain
 * rounded shape.
 */
@Composable
private fun CartCheckoutButtonWithoutAnimation(
    modifier: Modifier,
    state: CartCheckoutButtonState,
    action: CartCheckoutButtonAction,
    cartQuantity: Int,
    openOnClickLabel: String,
    contentDescription: String
) {
    // Simple badge display without animation
    BadgedBox(
        badge = {
            if (cartQuantity > 0) {
                // Composed only for positive quantities, with no enter or exit transition.
                QuantityBadge(
                    width = state.badgeXPosition,
                    height = state.badgeYPosition,
                    quantity = cartQuantity.formatCartQuantity()
                )
            }
        },
        modifier = modifier.testTag(CART_CHECKOUT_BUTTON_WITHOUT_ANIMATION_TAG)
    ) {
        Row(
            modifier = Modifier
                .clip(CART_CHECKOUT_SHAPE)
                .background(color = DomColor.blue, shape = createCartCheckoutIconShape(cartQuantity))
                .clickable(
                    onClick = { action.onClick(openOnClickLabel) },
                    onClickLabel = openOnClickLabel
                )
                .padding(horizontal = DomSize.medium, vertical = DomSize.small)
                .semantics(mergeDescendants = true) {
                    isTraversalGroup = true
                    this.contentDescription = contentDescription
                }
                .testTag(CART_CHECKOUT_ICON_BUTTON_TAG),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CreateCartIcon(
                size = DomSize.medium,
            )

            Spacer(modifier = Modifier.padding(end = DomSize.xSmall))
            Text(
                text = cmsString(DOMCMSEnumKeys.CHECK_OUT).uppercase(locale = Locale.ROOT),
                color = DomColor.white,
                style = DomTextStyle.labelLabel4
            )
        }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun ZeroQuantityPreview() {
    // Each preview writes the CHECK_OUT string first so cmsString has a value to show.
    DOMCMSStrings.set(DOMCMSEnumKeys.CHECK_OUT, "CHECK OUT")
    Column(modifier = Modifier.padding(20.dp)) {
        // Quantity 0, so the badge is never shown and the shape stays plain.
        val state = CartCheckoutButtonState(0, -3.dp)
        CartCheckoutButton(
            state = state,
            action = CartCheckoutButtonAction(onClick = {})
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun QuantityOnePreview() {
    DOMCMSStrings.set(DOMCMSEnumKeys.CHECK_OUT, "CHECK OUT")
    Column(modifier = Modifier.padding(10.dp)) {
        // Quantity 1: the badge and notch appear 500 ms after first composition.
        val state = CartCheckoutButtonState(1, -3.dp)
        CartCheckoutButton(
            state = state,
            action = CartCheckoutButtonAction(onClick = {})
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun QuantityGreaterThan99Preview() {
    DOMCMSStrings.set(DOMCMSEnumKeys.CHECK_OUT, "CHECK OUT")
    Column(modifier = Modifier.padding(20.dp)) {
        // A three-digit count, to show how formatCartQuantity renders large quantities in the
        // badge.
        val state = CartCheckoutButtonState(100, -3.dp)
        CartCheckoutButton(
            state = state,
            action = CartCheckoutButtonAction(onClick = {})
        )
    }
}

/**
 * Creates the appropriate shape for the cart checkout button based on quantity.
 * When cartQuantity > 0, creates a shape with a cutout for the badge.
 * Otherwise, uses the standard rounded corner shape.
 */
private fun createCartCheckoutIconShape(cartQuantity: Int): Shape {
    // Same quantity rule as the animated variant but without the delay flag; a negative quantity
    // also falls to CART_CHECKOUT_SHAPE.
    return if (cartQuantity > 0) {
        CartCheckoutIconWithBadgeShape(
            circleRadius = BADGE_CUTOFF_RADIUS,
            cornerSize = CornerSize(CART_CHECKOUT_ICON_BUTTON_RADIUS)
        )
    } else {
        CART_CHECKOUT_SHAPE
    }
}
