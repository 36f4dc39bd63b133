/*
 * Holds only a nullable deal code and a bottom-nav flag that defaults to false.
 */
package com.bralenor.domdeals.presentation.viewData

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class ExternalDealDetailsData(
    val dealCode: String?,
    val isFromBottomNav: Boolean = false
)
