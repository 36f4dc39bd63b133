/*
 * Groups the click callbacks for the soccer shootout guest banner: two buttons and a footer.
 */
package com.bralenor.loyalty.presentation.components.loyaltySoccerShootout

import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

/**
 * The footer callback receives a String, while both button callbacks take no arguments.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltySoccerShootoutGuestBannerAction(
    val onLeftButtonClick: () -> Unit,
    val onRightButtonClick: () -> Unit,
    val onFooterClick: (String) -> Unit
)
