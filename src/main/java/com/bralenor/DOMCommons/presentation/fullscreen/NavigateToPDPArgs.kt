package com.bralenor.domcommons.presentation.fullscreen

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * Arguments for navigating to a Product Details Page (PDP)
 */
@ExcludeFromJacocoGeneratedReport
data class NavigateToPDPArgs(
    val productId: String,
    val productTitle: String
)
