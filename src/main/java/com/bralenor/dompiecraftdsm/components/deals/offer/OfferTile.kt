/*
 * Draws an offer tile as a full-width clickable card. The card holds an async image with a deal
 * card laid over its bottom edge, then a row with an optional offer-details button and optional
 * legal markdown. Nearly every layout choice comes from OfferTileData, mostly isMini. It picks the
 * test tag, deal card style, minimum image height, image params, URL query stripping and details
 * padding. A click on the whole tile or on the inner deal card calls action.onAddDealClick, and
 * the details button calls action.onOfferDetailsClick. Screen readers get one description, built
 * from the text fields, while the inner deal card is hidden from accessibility.
 */
package com.bralenor.dompiecraftdsm.components.deals.offer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardData
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCardStyle
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCard
import com.bralenor.dompiecraftdsm.atoms.dealCard.DealCartAction
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdown
import com.bralenor.dompiecraftdsm.components.markdown.DOMMarkdownData
import com.bralenor.dompiecraftdsm.components.markdown.removeMarkdownDelimiters
import com.bralenor.dompiecraftdsm.components.tag.TagDataUI
import com.bralenor.dompiecraftdsm.components.tag.TagStyleUI
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.extensions.buildOfferTileAnalyticsClickLabel
import com.bralenor.dompiecraftdsm.extensions.opacity90
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

import java.util.Locale

/**
 * Test tags let UI tests find each part of the tile; the root tag switches between OFFER_TILE_TAG
 * and OFFER_TILE_MINI_TAG depending on isMini.
 */
const val OFFER_TILE_TAG = "offerTileTag"

const val OFFER_TILE_MINI_TAG = "offerTileMiniTag"

const val OFFER_TILE_IMAGE_TAG = "offerTileImageTag"

const val OFFER_TILE_DEAL_CARD_TAG = "offerTileDealCardTag"

const val OFFER_TILE_DETAILS_TAG = "offerTileDetailsTag"

const val OFFER_TILE_DETAILS_BUTTON_TAG = "offerTileDetailsButtonTag"

const val OFFER_TILE_LEGAL_TEXT_TAG = "offerTileLegalTextTag"

/**
 * The image is clipped with the same corner radius as the card and inset by XSmall on three sides,
 * so its corners follow the card's outline.
 */
private val CARD_SHAPE = RoundedCornerShape(DomSize.XSmall)

private val IMAGE_SHAPE = RoundedCornerShape(DomSize.XSmall)

private val OFFER_DETAILS_HORIZONTAL_PADDING = 10.dp

private val OFFER_DETAILS_BUTTON_HEIGHT = 26.dp

/**
 * These are only lower bounds, applied through heightIn(min), and apply only when
 * data.imageMinHeight is null; a taller image can still grow past them.
 */
private val REGULAR_MIN_IMAGE_HEIGHT = 418.dp

private val MINI_MIN_IMAGE_HEIGHT = 175.dp

/**
 * Every parameter has a default from OfferTileDefaults, so the tile can be called with no
 * arguments.
 */
@Composable
fun OfferTile(
	modifier: Modifier = Modifier,
	data: OfferTileData = OfferTileDefaults.data,
	action: OfferTileAction = OfferTileDefaults.action,
) {
	// The analytics click label gets empty strings when ctaText or leadInLineMd is null, so it is
	// always built from two non-null values plus the mini flag.
	Card(
		modifier = modifier
			.fillMaxWidth()
			.clickable(
				label = buildOfferTileAnalyticsClickLabel(
					data.ctaText.orEmpty(),
					data.leadInLineMd.orEmpty(),
					isMiniTile = data.isMini
				),
				role = Role.Button,
				onClick = action.onAddDealClick
			)
			.semantics(mergeDescendants = false) {
				// With mergeDescendants = false, children keep their own semantics, while the tile
				// node itself is announced as a heading with the combined description.
				heading()
				contentDescription = buildContentDescription(data)
			}
			.testTag(if (data.isMini) OFFER_TILE_MINI_TAG else OFFER_TILE_TAG),
		shape = CARD_SHAPE,
		colors = CardDefaults.cardColors(
			containerColor = DomColor.backgroundSecondary
		),
	) {
		// The deal card sits over the bottom of the image
		Box(contentAlignment = Alignment.BottomCenter) {
			// Children of a Box are drawn in order, so the deal card drawn second lies on top of
			// the image at the bottom centre; swapping these two calls would hide the card behind
			// the image.
			Image(data)
			Card(data, action)
		}
		// Card content stacks vertically, so the details row sits below the image and deal card
		// overlay.
		OfferDetails(data, action)
	}
}

/**
 * Padding is applied before clip, so the rounded clip follows the inset image area rather than the
 * full width.
 */
@Composable
private fun Image(data: OfferTileData) {
	DOMAsyncImage(
		modifier = Modifier
			.padding(start = DomSize.XSmall, top = DomSize.XSmall, end = DomSize.XSmall)
			.fillMaxWidth()
			.heightIn(min = data.getImageHeightIn())
			.clip(IMAGE_SHAPE)
			.testTag(OFFER_TILE_IMAGE_TAG),
		data = DOMAsyncImageData(
			imagePath = data.imageUrl?.stripParam(data.isMini),
			contentDescription = data.imageAlt,
			imageParams = data.getImageParams(),
		)
	)
}

/**
 * The call Card(data, action) reaches this function only because its parameter types differ from
 * material3 Card, which OfferTile calls with named arguments; renaming or changing these
 * parameters changes which one resolves.
 */
@Composable
private fun Card(data: OfferTileData, action: OfferTileAction) {
	// The deal card is hidden from accessibility because buildContentDescription already puts its
	// lead-in, subject and description text on the tile node, so a screen reader would otherwise
	// meet them twice. isAdding is passed on as isInProgress, and the card's click calls the same
	// onAddDealClick as the whole tile.
	DealCard(
		modifier = Modifier
			.padding(start = DomSize.Medium, top = DomSize.Medium, end = DomSize.Medium, bottom = DomSize.Small)
			.shadow(
				elevation = DomElevation.CardShadowElevation,
				ambientColor = DomColor.doughShadowColor,
				spotColor = DomColor.doughShadowColor
			)
			.semantics(mergeDescendants = false) { hideFromAccessibility() }
			.testTag(OFFER_TILE_DEAL_CARD_TAG),
		data = DealCardData(
			ctaText = data.ctaText,
			ctaTextInProgress = data.ctaTextInProgress,
			isInProgress = data.isAdding,
			leadInLineMd = data.leadInLineMd,
			subjectLineMd = data.subjectLineMd,
			descriptionMd = data.descriptionMd,
			tag = data.tag,
			style = if (data.isMini) DealCardStyle.Mini else DealCardStyle.Regular,
		),
		action = DealCartAction(
			onClick = action.onAddDealClick
		)
	)
}

/**
 * Mini tiles get XSmall padding around the details row and regular tiles get Regular padding.
 */
@Composable
private fun OfferDetails(data: OfferTileData, action: OfferTileAction) {
	Row(
		modifier = Modifier
			.padding(if (data.isMini) DomSize.XSmall else DomSize.Regular)
			.testTag(OFFER_TILE_DETAILS_TAG),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// When offerDetailsText is null the button is still shown, with an empty label.
		if (data.shouldShowOfferDetailsCTA()) {
			Button(
				modifier = Modifier
					.height(OFFER_DETAILS_BUTTON_HEIGHT)
					.testTag(OFFER_TILE_DETAILS_BUTTON_TAG),
				onClick = action.onOfferDetailsClick,
				elevation = DomElevation.button,
				colors = ButtonDefaults.buttonColors(
					containerColor = DomColor.white.opacity90()
				),
				contentPadding = PaddingValues(
					horizontal = OFFER_DETAILS_HORIZONTAL_PADDING,
					vertical = 0.dp
				)
			) {
				// uppercase(Locale.ROOT) keeps the result the same on every device locale; for
				// example "i" always becomes "I".
				Text(
					text = data.offerDetailsText.orEmpty().uppercase(Locale.ROOT),
					color = DomColor.textSecondary,
					style = DomTextStyle.labelLabel3.copy(
						fontSize = 12.sp
					),
				)
			}
		}
		data.legalTextMd.TakeIfNotNullOrBlank { legalText ->
			DOMMarkdown(
				data = DOMMarkdownData(DomTextStyle.labelLabel5, legalText, DomColor.textSecondary, DomColor.textSecondary),
				modifier = Modifier.testTag(OFFER_TILE_LEGAL_TEXT_TAG),
			)
		}
	}
}

/**
 * Each preview copies OfferTileDefaults.data and overrides only the listed fields. This one sets
 * isMini without forceShowOfferDetails, so the details button is left out.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OfferTileMiniPreview() {
	Box(
		modifier = Modifier.padding(DomSize.Small),
	) {
		OfferTile(
			data = OfferTileDefaults.data.copy(
				isMini = true,
				tag = TagDataUI("Limited Time", TextStyle(), style = TagStyleUI.StyleA2Red),
				imageUrl = PREVIEW_OFFER_TILE_IMAGE_URL,
				leadInLineMd = PREVIEW_OFFER_TILE_LEAD_INLINE,
				subjectLineMd = PREVIEW_OFFER_TILE_SUBJECT_LINE,
				legalTextMd = PREVIEW_OFFER_TILE_LEGAL_TEXT,
				offerDetailsText = PREVIEW_OFFER_TILE_OFFER_DETAILS_TEXT,
				ctaText = PREVIEW_OFFER_TILE_CTA_TEXT,
			)
		)
	}
}

/**
 * forceShowOfferDetails = true makes shouldShowOfferDetailsCTA return true even though isMini is
 * set, so the button appears on a mini tile.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OfferTileMiniWithOfferDetailsPreview() {
	Box(
		modifier = Modifier.padding(DomSize.Small),
	) {
		OfferTile(
			data = OfferTileDefaults.data.copy(
				isMini = true,
				forceShowOfferDetails = true,
				tag = TagDataUI("Limited Time", TextStyle(), style = TagStyleUI.StyleA2Red),
				imageUrl = PREVIEW_OFFER_TILE_IMAGE_URL,
				leadInLineMd = PREVIEW_OFFER_TILE_LEAD_INLINE,
				subjectLineMd = PREVIEW_OFFER_TILE_SUBJECT_LINE,
				legalTextMd = PREVIEW_OFFER_TILE_LEGAL_TEXT,
				offerDetailsText = PREVIEW_OFFER_TILE_OFFER_DETAILS_TEXT,
				ctaText = PREVIEW_OFFER_TILE_CTA_TEXT,
			)
		)
	}
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun OfferTileMMPreview() {
	Box(
		modifier = Modifier.padding(DomSize.Small),
	) {
		OfferTile(
			data = OfferTileDefaults.data.copy(
				imageUrl = PREVIEW_OFFER_TILE_IMAGE_URL,
				leadInLineMd = PREVIEW_OFFER_TILE_LEAD_INLINE,
				subjectLineMd = PREVIEW_OFFER_TILE_SUBJECT_LINE,
				legalTextMd = PREVIEW_OFFER_TILE_LEGAL_TEXT,
				offerDetailsText = PREVIEW_OFFER_TILE_OFFER_DETAILS_TEXT,
				ctaText = PREVIEW_OFFER_TILE_CTA_TEXT,
			)
		)
	}
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun OfferTileMiniMMPreview() {
	Box(
		modifier = Modifier.padding(DomSize.Small),
	) {
		OfferTile(
			data = OfferTileDefaults.data.copy(
				imageUrl = PREVIEW_OFFER_TILE_IMAGE_URL,
				leadInLineMd = PREVIEW_OFFER_TILE_LEAD_INLINE,
				subjectLineMd = PREVIEW_OFFER_TILE_SUBJECT_LINE,
				legalTextMd = PREVIEW_OFFER_TILE_LEGAL_TEXT,
				offerDetailsText = PREVIEW_OFFER_TILE_OFFER_DETAILS_TEXT,
				ctaText = PREVIEW_OFFER_TILE_CTA_TEXT,
			)
		)
	}
}

/**
 * This sample also fills descriptionMd, so the tile's content description has lead-in, subject,
 * description and legal text, each followed by ". ".
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OfferTileWLCPreview() {
	Box(
		modifier = Modifier.padding(DomSize.Small),
	) {
		OfferTile(
			data = OfferTileDefaults.data.copy(
				imageUrl = PREVIEW_OFFER_TILE_IMAGE_URL,
				leadInLineMd = PREVIEW_OFFER_TILE_LEAD_WLC_INLINE,
				subjectLineMd = PREVIEW_OFFER_TILE_SUBJECT_WLC_LINE,
				descriptionMd = PREVIEW_OFFER_TILE_LEGAL_TEXT,
				legalTextMd = PREVIEW_OFFER_TILE_LEGAL_TEXT,
				offerDetailsText = PREVIEW_OFFER_TILE_OFFER_DETAILS_TEXT,
				ctaText = PREVIEW_OFFER_TILE_CTA_TEXT,
			)
		)
	}
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun OfferTilePCPreview() {
	Box(
		modifier = Modifier.padding(DomSize.Small),
	) {
		OfferTile(
			data = OfferTileDefaults.data.copy(
				imageUrl = PREVIEW_OFFER_TILE_IMAGE_URL,
				leadInLineMd = PREVIEW_OFFER_TILE_LEAD_PC_INLINE,
				subjectLineMd = PREVIEW_OFFER_TILE_SUBJECT_PC_LINE,
				legalTextMd = PREVIEW_OFFER_TILE_LEGAL_TEXT,
				offerDetailsText = PREVIEW_OFFER_TILE_OFFER_DETAILS_TEXT,
				ctaText = PREVIEW_OFFER_TILE_CTA_TEXT,
			)
		)
	}
}

/**
 * The tag text equals the subject line, so the content description carries that text twice: first
 * the raw tag text, then the subject after removeMarkdownDelimiters.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun OfferTile50PercentPreview() {
	Box(
		modifier = Modifier.padding(DomSize.Small),
	) {
		OfferTile(
			data = OfferTileDefaults.data.copy(
				imageUrl = PREVIEW_OFFER_TILE_IMAGE_URL,
				leadInLineMd = PREVIEW_OFFER_TILE_LEAD_50_PERCENT_INLINE,
				subjectLineMd = PREVIEW_OFFER_TILE_SUBJECT_50_PERCENT_LINE,
				tag = TagDataUI(PREVIEW_OFFER_TILE_SUBJECT_50_PERCENT_LINE, TextStyle(), style = TagStyleUI.StyleA2Red),
				legalTextMd = PREVIEW_OFFER_TILE_LEGAL_TEXT,
				offerDetailsText = PREVIEW_OFFER_TILE_OFFER_DETAILS_TEXT,
				ctaText = PREVIEW_OFFER_TILE_CTA_TEXT,
			)
		)
	}
}

/**
 * For mini tiles stripParam cuts this URL at the first "?", so only the part before the query
 * reaches the image loader.
 */
private const val PREVIEW_OFFER_TILE_IMAGE_URL = "https://assets.example/cms/assets/1fa9c5f2-37e6-4bb3-9e55-6c51448ed014?im=Crop,rect=(960,0,2168,2714);Resize=(500)"

private const val PREVIEW_OFFER_TILE_LEAD_INLINE = "Mix and match"

private const val PREVIEW_OFFER_TILE_LEAD_PC_INLINE = "THE PERFECT COMBO"

private const val PREVIEW_OFFER_TILE_LEAD_WLC_INLINE = "WEEKLONG CARRYOUT"

private const val PREVIEW_OFFER_TILE_LEAD_50_PERCENT_INLINE = "1/13 - 1/19 ONLY"

private const val PREVIEW_OFFER_TILE_SUBJECT_LINE = "Choose any two for <red>$6.99 EACH.</red>"

private const val PREVIEW_OFFER_TILE_SUBJECT_WLC_LINE = "CARRY OUT FOR JUST <red>$7.99 EACH.</red>"

/**
 * A "$" followed by a digit is already literal in a Kotlin string, so "$7.99" and "\$19.99" both
 * yield a plain dollar sign; the escape matters only before a letter or brace.
 */
private const val PREVIEW_OFFER_TILE_SUBJECT_PC_LINE = "GET ALL OF THIS FOR <red>JUST \$19.99.</red>"

private const val PREVIEW_OFFER_TILE_SUBJECT_50_PERCENT_LINE = "<red>50% OFF</red> ALL MENU PRICED PIZZAS."

private const val PREVIEW_OFFER_TILE_LEGAL_TEXT = "Choose any 2 or more menu items*, plus upgrade to our **NEW** Parmesan Stuffed Crust for only \$4 more per pizza!"

private const val PREVIEW_OFFER_TILE_CTA_TEXT = "Add deal"

private const val PREVIEW_OFFER_TILE_OFFER_DETAILS_TEXT = "Offer details"

/**
 * Regular tiles always show the button; mini tiles show it only when forceShowOfferDetails is
 * true, e.g. isMini = true with force false gives false.
 */
private fun OfferTileData.shouldShowOfferDetailsCTA(): Boolean {
	return !this.isMini || this.forceShowOfferDetails
}

/**
 * An explicit imageMinHeight wins over the isMini default; a mini tile with imageMinHeight =
 * 200.dp gets a 200dp minimum, not 175dp.
 */
private fun OfferTileData.getImageHeightIn(): Dp {
	return when {
		imageMinHeight != null -> imageMinHeight
		isMini -> MINI_MIN_IMAGE_HEIGHT
		else -> REGULAR_MIN_IMAGE_HEIGHT
	}
}

/**
 * isOneTDominoDeal is checked first, so a mini tile with that flag gets the first params; a
 * regular tile without the flag gets null.
 */
private fun OfferTileData.getImageParams(): DOMAsyncImageParams? {
	return when {
		isOneTDominoDeal -> DOMAsyncImageParams(
			tileType = "1T Domino Deal",
			section = DOMAsyncImageEnum.DEALS,
		)

		isMini -> DOMAsyncImageParams(
			tileType = "Deals List National Featured Deal Mini Mix & Match",
			section = DOMAsyncImageEnum.DEALS,
		)

		else -> null
	}
}

// Mini tiles drop the query part of the image URL
private fun String.stripParam(isMini: Boolean): String {
	// split always returns at least one element, so first() cannot throw. "a?b?c" gives "a", and a
	// URL with no "?" comes back whole.
	val splitText = this.split("?")
	return if (isMini) {
		splitText.first()
	} else {
		this
	}
}

/**
 * Each non-blank text part is appended with ". " after it, in the order tag, lead-in, subject,
 * description, legal. The tag text is checked only for null, so a blank tag still adds ". ". For
 * example, tag "Limited Time", lead-in "Mix and match" and nothing else gives "Limited Time. Mix
 * and match. " with a trailing space. When all fields are null the result is an empty string.
 */
private fun buildContentDescription(data: OfferTileData): String = buildString {
	data.tag?.text?.let {
		append("$it. ")
	}
	data.leadInLineMd?.takeIf { it.isNotBlank() }?.let {
		append("${it.removeMarkdownDelimiters()}. ")
	}
	data.subjectLineMd?.takeIf { it.isNotBlank() }?.let {
		append("${it.removeMarkdownDelimiters()}. ")
	}
	data.descriptionMd?.takeIf { it.isNotBlank() }?.let {
		append("${it.removeMarkdownDelimiters()}. ")
	}
	data.legalTextMd?.takeIf { it.isNotBlank() }?.let {
		append("${it.removeMarkdownDelimiters()}. ")
	}
}
