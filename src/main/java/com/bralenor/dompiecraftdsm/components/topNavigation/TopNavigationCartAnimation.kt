/*
 * Produces spring-animated Dp states for a cart button and its icon from a fraction. Each getter
 * builds an eased size helper, gets the target size for the fraction and passes it to
 * animateDpAsState, which springs toward the new target whenever the fraction changes between
 * recompositions. With the default constants, fraction 0 targets 40dp for the button and 20dp for
 * the icon, and fraction 1 targets 32dp and 16dp.
 */
package com.bralenor.dompiecraftdsm.components.topNavigation

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class TopNavigationCartAnimation(
    private val startCartButtonSize: Dp = EXPANDED_CART_BUTTON_SHAPE.dp,
    private val endCartButtonSize: Dp = COLLAPSED_CART_BUTTON_SHAPE.dp,
    private val startCartIconSize: Dp = EXPANDED_CART_BUTTON_ICON.dp,
    private val endCartIconSize: Dp = COLLAPSED_CART_BUTTON_ICON.dp
) {
    /**
     * Must be called during composition; the returned State begins at the first target and
     * animates to later ones.
     */
    @Composable
    fun getCartShapeAnimation(fraction: Float): State<Dp> {
        return animateDpAsState(
                targetValue = TopNavigationCarButtonSize(startCartButtonSize, endCartButtonSize).buttonSize(
                    fraction
                ),
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
                label = "Cart Button Animation"
        )
    }

    @Composable
    fun getCartIconAnimation(fraction: Float): State<Dp> {
        return animateDpAsState(
                targetValue = TopNavigationCartIconSize(startCartIconSize, endCartIconSize).iconSize(
                    fraction
                ),
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
                label = "Cart Icon Animation"
        )
    }

    /**
     * Both ends are startCartButtonSize, so the target is that size (40dp by default) for any
     * fraction.
     */
    @Composable
    fun getFixedCartIconAnimation(fraction: Float): State<Dp> {
        return animateDpAsState(
                targetValue = TopNavigationCartIconSize(
                    startCartButtonSize, startCartButtonSize
                ).iconSize(fraction),
                animationSpec = spring(stiffness = Spring.StiffnessMediumLow),
                label = "Cart Icon Animation"
        )
    }
}
