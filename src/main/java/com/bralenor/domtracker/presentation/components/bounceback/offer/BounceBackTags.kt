/*
 * Test tag strings that let UI tests locate each part of the bounce-back offer view, with one
 * constant per element.
 */
package com.bralenor.domtracker.presentation.components.bounceback.offer

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object BounceBackTags {
    /**
     * Each value should stay unique on the screen, since a duplicate tag would make a tag lookup
     * match several nodes.
     */
    const val VIEW_TAG: String = "BounceBackComponent"
    const val HEADER_TEXT_TAG: String = "BounceBackHeaderText"
    const val TITLE_TEXT_TAG: String = "BounceBackTitleText"
    const val CONTENT_TAG: String = "BounceBackContentText"
    const val EMAIL_TAG: String = "BounceBackEmailText"
    const val CLICK_BELOW_TEXT_TAG: String = "BounceBackClickBelowText"
    const val TERMS_AND_CONDITIONS_TAG: String = "BounceBackTermsAndConditionsText"
    const val GET_CODE_BUTTON_TAG: String = "BounceBackGetCodeButton"
    const val AGREE_TEXT_TAG: String = "BounceBackAgreeText"
    const val LOGO_TAG: String = "BounceBackLogo"
}
