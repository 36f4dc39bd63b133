/*
 * Renders a clickable deal tile: an outer card whose whole surface calls onTileClicked and carries
 * one spoken description, wrapping an image card stacked over an info area. DealTile builds that
 * description from the name, subtitle, disclaimer and short description. dealTileCardContent
 * stacks dealTileImageContent over BindInfoView. dealTileImageContent overlays an async image, a
 * header chosen by dealTileType and an add button. getImageParams picks an image placeholder by
 * exact deal-name match, and small Modifier helpers switch padding and sizing on the isMini,
 * useAspectRatio and useFillMaxWidth flags.
 */
package com.bralenor.dompiecraftdsm.components.deals

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.Talkback

/**
 * Test tag set on the outer card so UI tests can locate the whole tile; the other tag constants
 * below serve the same purpose for inner parts.
 */
const val DEAL_TILE_TAG = "nationalDealTileTag"

const val DEAL_TILE_IMAGE_TAG = "nationalDealTileImageTag"

const val DEAL_TILE_IMAGE_RIBBON_TAG = "nationalDealTileImageRibbonTag"

const val DEAL_TILE_PRICE_TAG = "nationalDealTilePriceTag"

const val DEAL_TILE_ADD_DEAL_BUTTON_TAG = "nationalDealTileAddDealTag"

const val DEAL_TILE_DESCRIPTION_TAG = "nationalDealDescriptionTag"

const val DEAL_TILE_OFFER_DETAILS = "DEAL_TILE_OFFER_DETAILS"

/**
 * Width divided by height for the image when useAspectRatio is set, so the image is taller than
 * wide: a 300dp-wide image gets about 368dp of height (300 / 0.8146).
 */
private const val DEAL_IMAGE_ASPECT_RATIO: Float = 0.8146f

// Line separator stripped out of deal descriptions
private const val INVALID_CHARACTER: String = "\u2028"

/**
 * The Int overload sets corners as a percentage of the shape's size. This one shape is shared by
 * the outer card, the inner image card and the clip on the image box, so their corners line up.
 */
private val CARD_SHAPE = RoundedCornerShape(6)

/**
 * Height of the add-deal button, passed through RoundedButtonStates.
 */
private val BUTTON_HEIGHT = 40.dp
/**
 * Stroke and size of the spinner shown inside the add button while isAdding is true.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp

/**
 * Matched exactly, including case and the ampersand, in getImageParams; any other spelling falls
 * through to a null placeholder.
 */
private const val MIX_AND_MATCH_NAME = "Mix & Match"

/**
 * Public, but it is also one of the exact-match keys in getImageParams.
 */
const val PERFECT_COMBO_NAME = "The Perfect Combo"

private const val WEEKLONG_CARRYOUT_NAME = "Weeklong Carryout"
private const val BOOST_WEEK_NAME = "50% off all menu priced pizzas"
private const val NINE_NINETY_NINE_OFFER_NAME = "$9.99 Any Pizza"
private const val FEATURED_NATIONAL_DEAL_MIX_AND_MATCH = "Featured National Deal Mix & Match"
private const val FEATURED_NATIONAL_DEAL_MINI_MIX_AND_MATCH =
    "Featured National Deal Mini Mix & Match"

/**
 * Entry point for one tile. It reads all fields from tileData and forwards both callbacks in
 * actionState to the inner composables.
 */
@Composable
fun DealTile(
    tileData: NationalDealTileData,
    actionState: NationalDealTileActionState,
    modifier: Modifier = Modifier
) {
    tileData.apply {
        // A null subtitle becomes empty, and every double underscore is removed, so "__New__ deal"
        // is read as "New deal".
        val description = (subtitle?.replace("__", "") ?: "")
        val disclaimer = disclaimer ?: ""
        val short_description = shortDescription ?: ""
        // getDescription returns an AnnotatedString, but inside this string template only its
        // plain text survives, so the bold disclaimer styling is dropped. For name "Mix & Match",
        // subtitle "Any 2", disclaimer "Carryout" and short description "Two pizzas", the result
        // is "Mix & Match. Any 2 Carryout Two pizzas".
        val cardContentDescription = "$name. $description ${
            getDescription(
                disclaimer,
                short_description
            )
        }"

        // The whole card is one button: a click anywhere not consumed by an inner clickable calls
        // onTileClicked. The heading role and the description set here are what accessibility
        // services announce for the tile.
        Card(
            modifier = modifier
                .testTag(DEAL_TILE_TAG)
                .fillMaxWidth()
                .clickable(
                    label = stringResource(id = R.string.dom_add_deal),
                    role = Role.Button,
                    onClick = { actionState.onTileClicked() },
                ).semantics {
                    heading()
                    contentDescription = cardContentDescription
                },
            shape = CARD_SHAPE,
            colors = CardDefaults.cardColors(containerColor = DomColor.RegularSecondaryBackground),
            elevation = if (useNewBrandCI) {
                DomElevation.noElevation
            } else {
                DomElevation.card
            },
            content = { dealTileCardContent(tileData, actionState) }
        )
    }
}

@Composable
private fun ColumnScope.dealTileCardContent(
    data: NationalDealTileData,
    state: NationalDealTileActionState
) {
    data.apply {
        Column {
            // A non-null tileHeight fixes the image card's height, so tiles in a list can line up.
            // A null value lets the card wrap its content.
            Card(
                modifier = tileHeight?.let {
                    Modifier.fillMaxWidth().height(it)
                } ?: Modifier.fillMaxWidth(),
                shape = CARD_SHAPE,
                colors = CardDefaults.cardColors(containerColor = DomColor.RegularSecondaryBackground),
                content = { dealTileImageContent(data, state) }
            )
            // Only the offer-details callback is passed down; the tile click is handled by the
            // outer card and the add button.
            BindInfoView(data, state.onOfferDetailsClicked)
        }
    }
}

/**
 * Chooses between two layouts. Non-blank termsAndConditions gives a row with an offer-details
 * button plus an optional description; null or blank gives only the optional description. When
 * shortDescription is also null, nothing is drawn.
 */
@Composable
private fun BindInfoView(
    data: NationalDealTileData,
    onOfferDetailsClicked: () -> Unit
) {
    data.apply {
        // isNullOrBlank treats null, "" and whitespace-only terms alike, so whitespace terms never
        // show the button.
        if (!termsAndConditions.isNullOrBlank()) {
            // The top padding is skipped for mini tiles through setTopPadding; the bottom padding
            // always applies.
            Row(
                modifier = Modifier
                    .padding(bottom = DomSize.Tiny)
                    .setTopPadding(isMini),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Accessibility click label built from the CMS template with the localized "offer
                // details" text as its parameter.
                val description = cmsString(
                    Talkback.generalOpenWithParamOnClickLabel,
                    stringResource(id = R.string.offer_details)
                )
                // The clickable modifier calls only onOfferDetailsClicked. The button's own
                // onClick also reports the label to ComponentClickedCallback after calling it.
                TextButton(
                    modifier = Modifier
                        .padding(start = DomSize.Regular)
                        .testTag(DEAL_TILE_OFFER_DETAILS)
                        .clickable(label = description) {
                            onOfferDetailsClicked()
                        },
                    onClick = {
                        onOfferDetailsClicked()
                        ComponentClickedCallback.notifyClick(description)
                    },
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = Color.White,
                    ),
                    content = {
                        Text(
                            text = stringResource(id = R.string.offer_details)
                        )
                    }
                )
                // The description beside the button is hidden from accessibility services because
                // its text is already part of the outer card's description. The empty clickable
                // consumes taps, so they do not reach the outer card's add-deal click.
                shortDescription?.let {
                    val disclaimerContent = disclaimer
                    CreateDescription(
                        disclaimer = disclaimerContent,
                        shortDescription = it,
                        modifier = Modifier
                            .padding(DomSize.Regular)
                            // swallows taps on the description without any action
                            .clickable {}
                            .semantics(
                                mergeDescendants = true
                            ) {
                                hideFromAccessibility()
                            }
                    )
                }
            }
        } else {
            // Same description as in the row layout, but also made focusable, and without
            // mergeDescendants.
            shortDescription?.let {
                val resolvedDisclaimer = disclaimer
                CreateDescription(
                    disclaimer = resolvedDisclaimer,
                    shortDescription = it,
                    modifier = Modifier
                        .padding(DomSize.Regular)
                        // swallows taps on the description without any action
                        .clickable {}
                        .focusable()
                        .semantics {
                            hideFromAccessibility()
                        }
                )
            }
        }
    }
}

/**
 * The caller's modifier is chained after the fixed width and test tag, so callers add padding and
 * semantics on top. The text is centered and uses the muted Text200 color.
 */
@Composable
private fun CreateDescription(
    disclaimer: String?,
    shortDescription: String,
    modifier: Modifier = Modifier
) {
    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .testTag(DEAL_TILE_DESCRIPTION_TAG)
            .then(modifier),
        text = getDescription(
            disclaimer,
            shortDescription
        ),
        color = DomColor.Text200,
        style = DomTextStyle.LabelLabel5,
        textAlign = TextAlign.Center,
    )
}

/**
 * A Box layers the image, the header and the add button; the button is aligned to the
 * bottom-center over the image. Bottom padding is dropped for mini tiles through setBottomPadding.
 */
@Composable
private fun ColumnScope.dealTileImageContent(
    data: NationalDealTileData,
    state: NationalDealTileActionState
) {
    data.apply {
        val size = DomSize
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(
                    start = size.Small,
                    top = size.Small,
                    end = size.Small,
                ).setBottomPadding(isMini)
                .clip(shape = CARD_SHAPE)
        ) {
            // With custom params, featured deals pick the mini or full featured key, and other
            // deals pass "", which matches no key and yields a null placeholder. Without custom
            // params, the deal name itself selects the placeholder.
            val params = if(shouldHaveCustomImageParams) {
                if(isFeaturedDeal) {
                    if(isMini) {
                        getImageParams(FEATURED_NATIONAL_DEAL_MINI_MIX_AND_MATCH)
                    } else {
                        getImageParams(FEATURED_NATIONAL_DEAL_MIX_AND_MATCH)
                    }
                } else {
                    getImageParams("")
                }
            } else {
                getImageParams(name)
            }

            // Width behaviour comes from useFillMaxWidth and the fixed ratio from useAspectRatio;
            // both flags come from the tile data.
            DOMAsyncImage(
                modifier = Modifier
                    .setSize(useFillMaxWidth)
                    .setAspectRatio(useAspectRatio)
                    .testTag(DEAL_TILE_IMAGE_TAG),
                data = DOMAsyncImageData(
                    tileImage,
                    imageParams = params
                ),
            )
            // Each tile type fills a different set of header fields. Regular and featured tiles
            // keep the subtitle, price ribbon and ribbon. Boost week shows a pill with no price.
            // The 9.99 and pick-2 offers show a horizontal price ribbon, and carryout week shows a
            // vertical one; these four types pass the lockup's vertical value.
            when (dealTileType) {
                DealTileType.REGULAR_NATIONAL_DEAL,
                DealTileType.FEATURED_NATIONAL_DEAL_MIX_AND_MATCH -> {
                    DealTileHeader(
                        data = DealTileHeaderData(
                            dealName = name,
                            dealSubtitle = subtitle,
                            dealTileType = dealTileType,
                            priceRibbonData = priceRibbonData,
                            pillText = null,
                            ribbon = ribbon,
                            dealLockup = null
                        )
                    )
                }
                DealTileType.BOOST_WEEK_DEAL -> {
                    DealTileHeader(
                        data = DealTileHeaderData(
                            dealName = name,
                            dealSubtitle = null,
                            dealTileType = dealTileType,
                            priceRibbonData = null,
                            pillText = tagDescriptionMarkdown,
                            ribbon = null,
                            dealLockup = DealLockupData(dealLockup?.vertical)
                        )
                    )
                }

                DealTileType.NINE_NINETY_NINE_OFFER,
                DealTileType.PICK_2_PIZZAS_OFFER -> {
                    DealTileHeader(
                        data = DealTileHeaderData(
                            dealName = name,
                            dealSubtitle = null,
                            dealTileType = dealTileType,
                            priceRibbonData = PriceRibbonData(
                                symbol = priceRibbonData.symbol,
                                dollar = priceRibbonData.dollar,
                                cents = priceRibbonData.cents,
                                quantity = priceRibbonData.quantity?.uppercase(),
                            ),
                            pillText = null,
                            ribbon = null,
                            dealLockup = DealLockupData(dealLockup?.vertical)
                        )
                    )
                }

                DealTileType.CARRYOUT_SPECIAL_WEEK_DEAL -> {
                    DealTileHeader(
                        data = DealTileHeaderData(
                            dealName = name,
                            dealSubtitle = null,
                            dealTileType = dealTileType,
                            priceRibbonData = null,
                            verticalPriceRibbonData = PriceRibbonData(
                                symbol = priceRibbonData.symbol,
                                dollar = priceRibbonData.dollar,
                                cents = priceRibbonData.cents,
                                quantity = priceRibbonData.quantity?.uppercase(),
                            ),
                            pillText = null,
                            ribbon = null,
                            dealLockup = DealLockupData(dealLockup?.vertical)
                        )
                    )
                }
            }
            // The button is hidden from accessibility, leaving the outer card as the spoken
            // control. Both its clickable modifier and its action state call onTileClicked, so a
            // tap here adds the deal just like a tap on the card.
            RoundedButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .align(
                        Alignment.BottomCenter
                    ).padding(size.Regular)
                    .semantics {
                        hideFromAccessibility()
                    }.clickable(
                        label = cmsString(
                            Talkback.generalAddOnClickLabel,
                            data.name
                        ),
                        role = Role.Button,
                        onClick = { state.onTileClicked() },
                    ).testTag(DEAL_TILE_ADD_DEAL_BUTTON_TAG),
                states = RoundedButtonStates(
                    title = stringResource(
                        if (isAdding) {
                            R.string.dom_adding_deal
                        } else {
                            R.string.dom_add_deal
                        }
                    ),
                    containerColor = DomColor.Red,
                    contentColor = DomColor.White,
                    style = DomTextStyle.LabelLabel4,
                    height = BUTTON_HEIGHT,
                    circularProgressBarIsActive = if (isAdding) {
                        CircularProgressBarState(
                            progressColor = DomColor.White,
                            stroke = CIRCULAR_PROGRESS_STROKE,
                            size = Modifier.size(CIRCULAR_PROGRESS_SIZE)
                        )
                    } else {
                        null
                    }
                ),
                state = RoundedButtonActionState(
                    onClick = { state.onTileClicked() }
                )
            )
        }
    }
}

/**
 * Builds the visible description: the disclaimer in the bold weight followed by one space, then
 * the short description with every U+2028 line separator removed. For disclaimer "Carryout only"
 * and short description "Two pizzas", the result is a bold "Carryout only " followed by "Two
 * pizzas". A null disclaimer adds nothing before the description.
 */
private fun getDescription(
    disclaimer: String?,
    shortDescription: String
): AnnotatedString {
    return buildAnnotatedString {
        if (disclaimer != null) {
            withStyle(style = SpanStyle(fontWeight = DomTextStyle.BodyBody1Bold.fontWeight)) {
                append("$disclaimer ")
            }
        }
        append(shortDescription.replace(INVALID_CHARACTER, ""))
    }
}

/**
 * Maps a deal name to a placeholder key by exact string match. A null name or an unknown name
 * gives a null placeholder. The section is DEALS in every case.
 */
private fun getImageParams(dealName: String?): DOMAsyncImageParams {
    val placeholder = when (dealName) {
        MIX_AND_MATCH_NAME -> "Deals List National Deal Mix & Match"
        PERFECT_COMBO_NAME -> "Deals List National Deal Perfect Combo"
        WEEKLONG_CARRYOUT_NAME -> "Deals List National Deal Weeklong Carryout"
        BOOST_WEEK_NAME -> "Deals List National Deal Boost Week"
        NINE_NINETY_NINE_OFFER_NAME -> "Deals List National Deal 9.99 Offer"
        FEATURED_NATIONAL_DEAL_MIX_AND_MATCH -> "Deals List National Featured Deal Mix & Match"
        FEATURED_NATIONAL_DEAL_MINI_MIX_AND_MATCH -> "Deals List National Featured Deal Mini Mix & Match"
        else -> null
    }

    return DOMAsyncImageParams(
        tileType = placeholder,
        section = DOMAsyncImageEnum.DEALS
    )
}

/**
 * Mini tiles get no extra top padding; full tiles get Tiny padding on top.
 */
private fun Modifier.setTopPadding(isMini: Boolean): Modifier = if(isMini) {
    this
} else {
    this.padding(top = DomSize.Tiny)
}

/**
 * Mini tiles get no extra bottom padding under the image; full tiles get Small.
 */
private fun Modifier.setBottomPadding(isMini: Boolean): Modifier = if(isMini) {
    this
} else {
    this.padding(bottom = DomSize.Small)
}

/**
 * Adds the fixed DEAL_IMAGE_ASPECT_RATIO only when the flag is true.
 */
private fun Modifier.setAspectRatio(useAspectRatio: Boolean): Modifier = this.then(
    if(useAspectRatio) {
        this.aspectRatio(DEAL_IMAGE_ASPECT_RATIO)
    } else {
        this
    }
)

/**
 * The true branch stretches the image to the full available width. The false branch lets it take
 * its intrinsic size.
 */
private fun Modifier.setSize(useFillMaxWidth: Boolean): Modifier = this.then(
    if(useFillMaxWidth) {
        this.fillMaxWidth(1f)
    } else {
        this.wrapContentSize()
    }
)

/**
 * Shows two identical tiles in a LazyColumn to preview how they stack in a list. It is excluded
 * from coverage reports by its annotation.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun NationalDealTilePreview() {
    LazyColumn {
        item {
            DealTile(
                tileData = PREVIEW_TILE_DATA,
                actionState = NationalDealTileActionState(
                    onTileClicked = {},
                    onOfferDetailsClicked = {}
                )
            )
        }
        item {
            DealTile(
                tileData = PREVIEW_TILE_DATA,
                actionState = NationalDealTileActionState(
                    onTileClicked = {},
                    onOfferDetailsClicked = {}
                )
            )
        }
    }
}

/**
 * A regular Mix & Match tile priced "$" "19" "99". Its description, terms and image are null, so
 * BindInfoView draws nothing and only the image area and header appear.
 */
private val PREVIEW_TILE_DATA = NationalDealTileData(
    code = "9213", name = MIX_AND_MATCH_NAME, subtitle = null, shortDescription = null, ribbon = null,
    tileImage = null, termsAndConditions = null, priceRibbonData = PriceRibbonData("$", "19", "99"),
    dealTileType = DealTileType.REGULAR_NATIONAL_DEAL,
)
