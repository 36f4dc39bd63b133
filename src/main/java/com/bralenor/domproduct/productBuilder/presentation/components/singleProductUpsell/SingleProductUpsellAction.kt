/*
 * Bundles the three callbacks an upsell bottom sheet invokes: dismissing the sheet, declining the
 * offer, and accepting it.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SingleProductUpsellAction(
    val onDismissBottomSheet: () -> Unit,
    val denyAction: () -> Unit,
    val acceptAction: () -> Unit,
)
