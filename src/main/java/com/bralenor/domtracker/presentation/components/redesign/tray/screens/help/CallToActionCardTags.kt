/*
 * Holds the tag strings CallToActionCard attaches to its card, title and button, so UI tests can
 * locate each element.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object CallToActionCardTags {
    const val CTA_CARD_TAG = "CTACard"
    const val CTA_CARD_TITLE_TAG = "CTACardTitle"
    const val CTA_CARD_BUTTON_TAG = "CTACardButton"
}
