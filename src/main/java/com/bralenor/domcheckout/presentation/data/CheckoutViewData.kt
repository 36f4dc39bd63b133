/*
 * Holds the immutable state handed to the checkout view.
 */
package com.bralenor.domcheckout.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.intent.CheckIntent

@ExcludeFromJacocoGeneratedReport
data class CheckoutViewData(
    val showWaterfallAddToCartError: Boolean = false,
    val waterfallProductAdded: String? = null,
    val checkIntentList: List<CheckIntent>?
)
