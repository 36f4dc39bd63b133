/*
 * Holds the test tag strings that CallToActionCard attaches to its card, title and buttons.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.cta

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object CallToActionCardTags {
    const val CTA_CARD_TAG = "CTACard"
    const val CTA_CARD_TITLE_TAG = "CTACardTitle"
    /**
     * Used as a prefix, because the card appends each button's list index to it.
     */
    const val CTA_CARD_BUTTON_TAG = "CTACardButton"
}
