/*
 * Bundles the upsell callbacks: a product added, reported by its name, a dismissal, and an error.
 */
package com.bralenor.domcart.presentation.actions

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class WaterfallUpsellAction(
    val onProductAdded: (productName: String) -> Unit,
    val onDismiss: () -> Unit,
    val onError: () -> Unit,
)
