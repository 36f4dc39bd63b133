/*
 * Holds a composable that shows the place-order loading shimmer at the design system's regular
 * minimum width.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domcheckout.presentation.components.PlaceOrderComponentShimmer
import com.bralenor.dompiecraftdsm.tokens.DomSize

internal object CheckoutWithStepsViewSingletons {
    /**
     * Because it is an AnimatedVisibilityScope extension, it can only be called within that scope,
     * such as inside AnimatedVisibility content.
     */
    @Composable
    fun AnimatedVisibilityScope.placeOrderShimmer() {
        PlaceOrderComponentShimmer(
            modifier = Modifier
                .defaultMinSize(minWidth = DomSize.regular)
        )
    }
}
