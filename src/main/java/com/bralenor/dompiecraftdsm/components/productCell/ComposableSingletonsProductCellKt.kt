/*
 * Holds composable lambdas, each created once, that pass their argument unchanged to the
 * product-cell composables for dipping cups, description, special instructions and calories.
 */
package com.bralenor.dompiecraftdsm.components.productCell

import androidx.compose.runtime.Composable

object ComposableSingletonsProductCellKt {

    /**
     * The whole ProductSide list is passed on without filtering.
     */
    internal val invokeDippingCups: @Composable (List<ProductSide>) -> Unit = { ProductDippingCups(it) }

    internal val invokeDescription: @Composable (String) -> Unit = { ProductDescription(it) }

    internal val invokeSpecialInstructions: @Composable (String) -> Unit = { ProductSpecialInstructions(it) }

    internal val invokeCalories: @Composable (String) -> Unit = { ProductCalories(it) }
}
