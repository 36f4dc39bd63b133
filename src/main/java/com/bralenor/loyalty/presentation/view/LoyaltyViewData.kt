/*
 * Carries a nullable deep link deal code and a TalkBack flag that defaults to false.
 */
package com.bralenor.loyalty.presentation.view

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyViewData(
    val deeplinkDealCode: String?,
    val isTalkBackEnabled: Boolean = false
)
