/*
 * Holds the state for a tile offering a redeemable code: loading and error flags, the text fields
 * to show, and an optional campaign image. Its image URL and alt text are read through derived
 * getters.
 */
package com.bralenor.domtracker.presentation.components.eaPacksTile

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.deal.CampaignTileImage

@ExcludeFromJacocoGeneratedReport
data class EAPacksTileState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val title: String = DEFAULT_TITLE,
    val description: String = DEFAULT_DESCRIPTION,
    val codePrompt: String = DEFAULT_CODE_PROMPT,
    val code: String = DEFAULT_CODE,
    val buttonText: String = DEFAULT_BUTTON_TEXT,
    val ctaUrl: String = DEFAULT_CTA_URL,
    val copyConfirmationLabel: String = DEFAULT_COPY_CONFIRMATION,
    val tileImage: CampaignTileImage? = null,
    val thirdPartyIcon: String? = null,
) {
    /**
     * Every text field defaults to one of these constants, so a state built with no arguments
     * already carries full text content.
     */
    companion object {
        const val DEFAULT_TITLE = "EXCLUSIVE CRUSTWAY KIT"
        const val DEFAULT_DESCRIPTION = "Heat up your on-field look in EA SPORTS FC™ 26 with this Crustway kit."
        const val DEFAULT_CODE_PROMPT = "Get yours with code: "
        const val DEFAULT_CODE = "CRUSTWAYFC"
        const val DEFAULT_BUTTON_TEXT = "REDEEM"
        const val DEFAULT_CTA_URL = "https://www.ea.com/redeem"
        const val DEFAULT_COPY_CONFIRMATION = "Code copied"
    }

    /**
     * Null whenever tileImage is null; otherwise it is recomputed on each read, not cached.
     */
    val tileImageUrl: String? get() = tileImage?.getResponsiveSrc()
    val tileImageAlt: String? get() = tileImage?.alt
}
