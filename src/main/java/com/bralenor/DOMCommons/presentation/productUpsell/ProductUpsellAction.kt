package com.bralenor.domcommons.presentation.productUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * onAccept receives three Strings; their meaning is set by whoever invokes it.
 */
@ExcludeFromJacocoGeneratedReport
data class ProductUpsellAction(
    val onAccept: (String,String,String) -> Unit,
    val onDeny: () -> Unit,
    val onDismiss: () -> Unit
)
