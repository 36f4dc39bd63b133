/*
 * Holds the text shown on the soccer shootout guest banner: a heading, a description, two button
 * titles and a footer.
 */
package com.bralenor.loyalty.presentation.components.loyaltySoccerShootout

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * All five fields are required non-null strings with no default values.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltySoccerShootoutGuestBannerData(
    val heading: String,
    val description: String,
    val leftButtonTitle: String,
    val rightButtonTitle: String,
    val footerText: String,
)
