/*
 * Draws the header row of a deal tile from one DealTileHeaderData. The row can hold up to four
 * optional pieces, side by side: a lockup image (with a price ribbon laid over it in one branch),
 * a column with a ribbon image and/or subtitle, a price ribbon, and an uppercased pill. Each piece
 * appears only when its field is non-null. Private helpers pick the start padding, the lockup
 * image's width fraction and the lockup branch. The whole row's semantics are cleared and hidden
 * from accessibility, so none of its text is exposed to screen readers.
 */
package com.bralenor.dompiecraftdsm.components.deals

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.unit.dp

import coil3.size.Scale

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.atoms.roundedPill.RoundedPill
import com.bralenor.dompiecraftdsm.atoms.roundedPill.RoundedPillData
import com.bralenor.dompiecraftdsm.components.annotatedTag.AnnotatedTag
import com.bralenor.dompiecraftdsm.components.annotatedTag.AnnotatedTagData
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImage
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageData
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbon
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonQuantityStyle
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtogglesdk.extensions.toDOMUrl

import java.util.Locale

@Suppress("LongMethod")
@Composable
fun DealTileHeader(data: DealTileHeaderData) = with(data) {
    // Start padding is zero when the ribbon/subtitle column shows, because that column pads its
    // own children (regular for the ribbon image, xSmall for the subtitle). Otherwise
    // getCustomPadding supplies it, for example xSmall for NINE_NINETY_NINE_OFFER.
    Row(
        modifier = Modifier.fillMaxWidth().clearAndSetSemantics { hideFromAccessibility() }.padding(
            start = if (shouldShowDealSubtitleOrRibbon(data)) 0.dp else getCustomPadding(data),
            end = DomSize.spacing14
        ),
    ) {
        // Runs only when both dealLockup and its vertical image path are non-null. The branch
        // inside is chosen by verticalPriceRibbonData alone.
        dealLockup?.vertical?.let {
            if (shouldShowVerticalPriceRibbon(data)) {
                Box(
                    modifier = Modifier.weight(1f).align(Alignment.Top),
                ) {
                    // The image height is capped at 135dp so that the overlaid ribbon below lands
                    // at a predictable place.
                    DOMAsyncImage(
                        modifier = Modifier.padding(top = DomSize.regular).heightIn(max = 135.dp)
                            .testTag("nationalDealTileImageRibbonTag"),
                        data = DOMAsyncImageData(
                            imagePath = it.toDOMUrl(),
                            null,
                            scale = Scale.FIT,
                            contentScale = ContentScale.Fit,
                        )
                    )
                    // The !! cannot throw here, since shouldShowVerticalPriceRibbon just checked
                    // that field for null. The 45dp y offset moves the ribbon's drawing below the
                    // box's bottom edge without changing the box's measured size.
                    PriceRibbon(
                        modifier = Modifier.align(Alignment.BottomStart).offset(y = 45.dp)
                            .padding(start = DomSize.xSmall)
                            .testTag("nationalDealTilePriceTag"),
                        data = verticalPriceRibbonData!!,
                        state = PriceRibbonState(
                            quantityStyle = PriceRibbonQuantityStyle.WHITE,
                        ),
                    )
                }
            } else {
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // PICK_2_PIZZAS_OFFER drops the top padding. The width fraction comes from
                    // getCustomWidth, so the image may fill only part of its weighted box.
                    DOMAsyncImage(
                        modifier = Modifier
                            .padding(top = if (dealTileType == DealTileType.PICK_2_PIZZAS_OFFER) DomSize.zero else DomSize.regular)
                            .align(Alignment.CenterStart)
                            .fillMaxWidth(getCustomWidth(data))
                            .testTag("nationalDealTileImageRibbonTag"),
                        data = DOMAsyncImageData(
                            imagePath = it.toDOMUrl(),
                            null,
                            scale = Scale.FIT,
                            contentScale = ContentScale.Fit
                        )
                    )
                }
            }
        }

        // This column takes weight 1f, so when the lockup box also shows, the two split the
        // remaining width equally.
        if (shouldShowDealSubtitleOrRibbon(data)) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                if (ribbon != null) {
                    Box(
                        modifier = Modifier.padding(start = DomSize.regular)
                    ) {
                        DOMAsyncImage(
                            modifier = Modifier.testTag("nationalDealTileImageRibbonTag")
                                .padding(top = DomSize.regular)
                                .align(Alignment.CenterStart)
                                .fillMaxWidth(0.9f),
                            data = DOMAsyncImageData(
                                imagePath = ribbon.toDOMUrl(),
                                null,
                                scale = Scale.FIT,
                                contentScale = ContentScale.Fit
                            )
                        )
                    }
                }
                // The subtitle gets xSmall top padding only when no ribbon image sits above it.
                if (dealSubtitle != null) {
                    AnnotatedTag(
                        modifier = Modifier
                            .padding(
                                start = DomSize.xSmall,
                                top = if (ribbon == null) DomSize.xSmall else 0.dp,
                            ),
                        data = AnnotatedTagData(
                            text = dealSubtitle,
                            shadow = DEAL_SUBTITLE_SHADOW,
                            DEAL_NUMBER_OF_SHADOWS,
                        )
                    )
                }
            }
        }
        // With weight 0.6f next to a lockup box of weight 1f, this box gets 0.6/1.6, or 37.5%, of
        // the width left for weighted children.
        priceRibbonData?.let {
            Box(
                modifier = Modifier.weight(0.6f),
            ) {
                PriceRibbon(
                    modifier = Modifier.align(Alignment.TopEnd)
                        .testTag("nationalDealTilePriceTag"),
                    data = priceRibbonData,
                    state = PriceRibbonState(
                        quantityStyle = PriceRibbonQuantityStyle.WHITE,
                    )
                )
            }
        }
        // This box has no weight, so the Row measures it before the weighted boxes. It takes 49%
        // of the width available to it, and the weighted boxes share what is left. The text is
        // uppercased with the device's default locale.
        pillText?.let {
            Box(
                modifier = Modifier.padding(top = DomSize.regular).fillMaxWidth(fraction = 0.49f),
            ) {
                RoundedPill(
                    RoundedPillData(
                        text = it.uppercase(Locale.getDefault()),
                    )
                )
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun PreviewDealTileHeader() {
    // This preview has no subtitle or ribbon, so start padding is regular. The lockup takes the
    // non-ribbon branch, where getCustomWidth returns 1f because pillText is set.
    DealTileHeader(
        data = DealTileHeaderData(
            dealName = "Sample Deal",
            dealSubtitle = null,
            dealTileType = DealTileType.REGULAR_NATIONAL_DEAL,
            priceRibbonData = null,
            pillText = "INCLUDING **NEW**\n PARMESAN STUFFED CRUST",
            ribbon = null,
            dealLockup = DealLockupData(
                vertical = "https://assets.example/cms/assets/76ac52c9-9830-45f9-b00d-a5bd84c56fa4",
            )
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
fun PreviewDealTileWithoutPillHeader() {
    // This preview shows the ribbon and subtitle column, so start padding is zero. With dealLockup
    // null, no image box is drawn, and the price ribbon box sits to the right.
    DealTileHeader(
        data = DealTileHeaderData(
            dealName = "Sample Deal",
            priceRibbonData = PriceRibbonData(
                symbol = "$",
                dollar = "6",
                cents = "99",
                null,
                quantity = "EACH"
            ),
            dealSubtitle = "Now including __new__ parmesan stuffed crust",
            dealTileType = DealTileType.REGULAR_NATIONAL_DEAL,
            pillText = null,
            ribbon = "https://assets.example/cms/assets/72788616-43a9-4c95-999e-5cfb0abbada0",
            dealLockup = null
        )
    )
}

/**
 * The checks run top-down, so PICK_2_PIZZAS_OFFER wins even when a price ribbon or pill is
 * present. For example, a REGULAR_NATIONAL_DEAL with no price ribbon and no pill gets 0.45f.
 */
private fun getCustomWidth(data: DealTileHeaderData) = when {
    data.dealTileType == DealTileType.PICK_2_PIZZAS_OFFER -> 0.6f
    data.priceRibbonData != null -> 1f
    data.pillText == null -> 0.45f
    else -> 1f
}

/**
 * Gives the row's start padding when the ribbon/subtitle column is absent.
 */
private fun getCustomPadding(data: DealTileHeaderData) = when (data.dealTileType) {
    DealTileType.NINE_NINETY_NINE_OFFER -> DomSize.xSmall
    else -> DomSize.regular
}

/**
 * Drives both the column's presence and the zero start padding on the row, so these two always
 * agree.
 */
private fun shouldShowDealSubtitleOrRibbon(data: DealTileHeaderData): Boolean =
    shouldShowRibbon(data) || shouldShowDealSubtitle(data)

private fun shouldShowRibbon(data: DealTileHeaderData) = data.ribbon != null

private fun shouldShowDealSubtitle(data: DealTileHeaderData) = data.dealSubtitle != null

private fun shouldShowVerticalPriceRibbon(data: DealTileHeaderData) =
    data.verticalPriceRibbonData != null

/**
 * A zero offset with a 10f blur puts an even dark halo around the subtitle text instead of a drop
 * shadow.
 */
private val DEAL_SUBTITLE_SHADOW = Shadow(
    blurRadius = 10f,
    offset = Offset(0f, 0f),
    color = DomColor.black
)

/**
 * Passed as the third positional argument of AnnotatedTagData, next to DEAL_SUBTITLE_SHADOW.
 */
private const val DEAL_NUMBER_OF_SHADOWS = 5
