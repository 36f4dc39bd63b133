package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * onAccept receives code, name and the optional product id.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductUpsellAction(
    val onAccept: (String,String,String?) -> Unit,
    val onDeny: () -> Unit,
    val onDismiss: () -> Unit
)
