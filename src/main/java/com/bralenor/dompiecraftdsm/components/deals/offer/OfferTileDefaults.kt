/*
 * Supplies shared default values for the offer tile's data model and its action callbacks, for
 * callers that have no content or handlers to pass.
 */
package com.bralenor.dompiecraftdsm.components.deals.offer

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * As an object, its two values are built once and shared by every caller. The data model has only
 * vals, so one caller cannot change the defaults another caller sees.
 */
@ExcludeFromJacocoGeneratedReport
object OfferTileDefaults {
    /**
     * Default offer-tile data corresponding to a non-mini tile whose optional content is absent.
     */
    val data: OfferTileData =
        OfferTileData(
            imageUrl = null,
            imageAlt = null,
            tag = null,
            leadInLineMd = null,
            subjectLineMd = null,
            descriptionMd = null,
            ctaText = null,
            ctaTextInProgress = null,
            isAdding = false,
            legalTextMd = null,
            offerDetailsText = null,
            offerDetailsHeadingText = null,
            offerDetailsBodyMd = null,
            imageMinHeight = null,
            isMini = false,
            forceShowOfferDetails = false,
            isOneTDominoDeal = false,
        )

    /**
     * Both callbacks do nothing, so add-deal and offer-details clicks are ignored while this
     * default is in use.
     */
    val action = OfferTileAction({}, {})
}
