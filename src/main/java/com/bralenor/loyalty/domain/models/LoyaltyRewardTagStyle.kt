/*
 * Lists the styles a reward tag may carry, with DEFAULT as one plain option.
 */
package com.bralenor.loyalty.domain.models

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/**
 * This annotation leaves the enum out of the Jacoco coverage report.
 */
@ExcludeFromJacocoGeneratedReport
enum class LoyaltyRewardTagStyle {
    STYLE_A_RED,
    STYLE_A_BLUE,
    STYLE_A_INVERTED,
    STYLE_A2_INVERTED,
    STYLE_A2_RED,
    STYLE_A2_BLUE,
    STYLE_A2_SMALL_BLUE,
    STYLE_A2_SMALL_RED,
    STYLE_A2_SMALL_INVERTED,
    STYLE_B,
    DISABLED,
    STYLE_A_GOLD,
    DEFAULT,
}
