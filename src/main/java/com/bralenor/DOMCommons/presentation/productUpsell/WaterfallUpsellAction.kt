/*
 * Bundles three caller-supplied callbacks: onProductAdded receives a String, while onDismiss and
 * onError take no arguments.
 */
package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class WaterfallUpsellAction(
    val onProductAdded: (String) -> Unit,
    val onDismiss: () -> Unit,
    val onError: () -> Unit,
)
