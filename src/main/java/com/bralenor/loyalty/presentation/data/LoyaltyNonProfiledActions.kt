/*
 * Wraps a single callback that receives a URL string to open in a browser.
 */
package com.bralenor.loyalty.presentation.data

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyNonProfiledActions(
    val openBrowser: (url: String) -> Unit,
)
