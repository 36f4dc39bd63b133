/*
 * Builds the auto-claim offer tile model for the tracker screen from the localized string
 * resources of the Context it is called on.
 */
package com.bralenor.domcommons.presentation.tracker.state

import android.content.Context

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.ImageBase

object PresentationUtils {
    /**
     * Only the email message takes an argument, filled into its resource's format placeholder.
     * Every other text is read as-is, and the image is built from fixed values, so only the email
     * changes the result for a given locale.
     */
    fun Context.autoClaimedOfferTile(email: String): COTAutoClaimTiles {
        return COTAutoClaimTiles(
            emailMessage = this.getString(R.string.dom_cot3_email, email),
            mdrMessage = this.getString(R.string.dom_cot3_mdr_message),
            footerMessage = this.getString(R.string.dom_cot3_footer),
            image = ImageBase("", 0, 0, null),
            promoCodeDescription = this.getString(R.string.dom_cot3_promo_description),
            ribbonDescription = this.getString(R.string.dom_cot3_ribbon_description),
            ribbonTitle = this.getString(R.string.dom_cot3_ribbon_title)
        )
    }
}
