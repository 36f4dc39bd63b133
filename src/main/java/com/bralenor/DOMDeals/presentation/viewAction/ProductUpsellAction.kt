/*
 * Bundles the upsell callbacks: onAccept takes a String, while onDeny and onDismiss take no
 * arguments.
 */
package com.bralenor.domdeals.presentation.viewAction

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ProductUpsellAction(
    val onAccept: (String) -> Unit,
    val onDeny: () -> Unit,
    val onDismiss: () -> Unit
)
