package com.bralenor.dompiecraftdsm.components.deals.offer

import androidx.compose.ui.unit.Dp
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI

/**
 * Holds all data required to render a complete offer tile.
 *
 * Aggregates image source, descriptive markdown text, call-to-action labels, and
 * layout flags into a single immutable model consumed by [OfferTile].
 *
 * @property imageUrl URL of the offer image.
 * @property imageAlt Accessibility alt text for the offer image.
 * @property tag Optional promotional tag model.
 * @property leadInLineMd Lead-in line in markdown.
 * @property subjectLineMd Subject line of the offer in markdown.
 * @property descriptionMd Body description in markdown.
 * @property ctaText Call-to-action button label.
 * @property ctaTextInProgress Button label shown while adding is in progress.
 * @property isAdding True while the add-to-order operation is in flight.
 * @property legalTextMd Legal text in markdown.
 * @property offerDetailsText Label of the offer details entry.
 * @property offerDetailsHeadingText Heading of the offer details.
 * @property offerDetailsBodyMd Markdown body content of the offer details.
 * @property imageMinHeight Optional minimum height for the image.
 * @property isMini True when rendering the compact mini variant.
 * @property forceShowOfferDetails True to always show the offer details.
 * @property isOneTDominoDeal True when the tile shows a One T deal.
 */
@ExcludeFromJacocoGeneratedReport
data class OfferTileData(
    val imageUrl: String?,
    val imageAlt: String?,
    val tag: TagDataUI?,
    val leadInLineMd: String?,
    val subjectLineMd: String?,
    val descriptionMd: String?,
    val ctaText: String?,
    val ctaTextInProgress: String?,
    val isAdding: Boolean,
    val legalTextMd: String?,
    val offerDetailsText: String?,
    val offerDetailsHeadingText: String?,
    val offerDetailsBodyMd: String?,
    val imageMinHeight: Dp?,
    val isMini: Boolean,
    val forceShowOfferDetails: Boolean = false,
    val isOneTDominoDeal: Boolean = false,
)
