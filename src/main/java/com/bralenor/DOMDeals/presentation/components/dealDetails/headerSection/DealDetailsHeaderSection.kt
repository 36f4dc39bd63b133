/*
 * Renders the header of the deal details screen from a DealDetailsHeaderSectionData and switches
 * between a national and a local layout on isNational. The remember blocks in
 * DealDetailsHeaderSection derive the name text, style, color, description and padding from that
 * flag. A row then pairs the name column with a price: NationalDealPrice for national deals, or
 * LocalDealPrice fed by the formatPrice overloads for local ones. Below the row come a CMS
 * disclaimer and an optional delivery fee notice. National deals that have both a name and terms
 * also get a link, which opens a terms bottom sheet through a saved open flag in
 * ConstructTermsAndCondition.
 */
package com.bralenor.domdeals.presentation.components.dealDetails.headerSection

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.extensions.removeTitleAfterHash
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domdeals.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.atoms.LocalDealPrice
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableText
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextAction
import com.bralenor.dompiecraftdsm.atoms.clickableText.ClickableTextState
import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.TermsAndConditionsBottomSheet
import com.bralenor.dompiecraftdsm.components.deals.termsandconditions.TermsAndConditionsData
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbon
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonQuantityStyle
import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonState
import com.bralenor.dompiecraftdsm.components.priceribbon.toLocalDealPrice
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import java.util.Locale

/**
 * Shows a description in secondary body1 text with small top padding, tagged with the same literal
 * as DEAL_DETAIL_HEADER_DESCRIPTION_TAG.
 */
@Composable
fun dealDescriptionText(dealDescription: String) {
    Text(
        modifier =
            Modifier
                .padding(top = DomSize.xSmall)
                .testTag("DealDetailHeaderDescriptionTag"),
        text = dealDescription,
        color = DomColor.text200,
        style = DomTextStyle.bodyBody1,
    )
}

/**
 * Public test tags let UI tests find each part of the header.
 */
const val DEAL_DETAIL_HEADER_TAG = "DealDetailHeaderTag"
const val DEAL_DETAIL_HEADER_DEAL_NAME_TAG = "DealDetailHeaderDealNameTag"
const val DEAL_DETAIL_HEADER_DESCRIPTION_TAG = "DealDetailHeaderDescriptionTag"
const val DEAL_DETAIL_HEADER_PRICE_TAG = "DealDetailHeaderPriceTag"
const val DEAL_DETAIL_HEADER_DISCLAIMER_TAG = "DealDetailHeaderDisclaimerTag"
const val DEAL_DETAIL_HEADER_TERMS_TAG = "DealDetailHeaderTermsTag"
const val DEAL_DETAIL_HEADER_DELIVERY_FEE_NOTICE_TAG = "DealDetailHeaderDeliveryFeeNoticeTag"
/**
 * Top padding in dp shared by the deal name and the national plain-text price, so both start at
 * the same offset.
 */
private const val DEAL_NAME_PADDING_TOP = 10f
/**
 * Serves both as the row's full-width fraction and as the name column's weight.
 */
private const val WEIGHT_FRACTION = 1f

@Composable
fun DealDetailsHeaderSection(data: DealDetailsHeaderSectionData) {
    // Header values are remembered with the data as key, so they follow the latest data passed in.
    val dealName = remember(data) {
        // National names are uppercased with Locale.ROOT, so the result does not depend on the
        // device language, and a null name becomes an empty string in both branches.
        if (data.isNational) {
            data.dealName?.uppercase(Locale.ROOT) ?: ""
        } else {
            data.dealName ?: ""
        }
    }
    // National deals get the headline style in blue, while local deals get a bold body style in
    // the standard text color.
    val headerTextStyle = remember(data) {
        if (data.isNational) {
            DomTextStyle.mobileHeadLine1
        } else {
            DomTextStyle.bodyBody1Bold
        }
    }
    val headerTextColor = remember(data) {
        if (data.isNational) {
            DomColor.blue
        } else {
            DomColor.text300
        }
    }
    // Only national deals pass a description on; for local deals this is null, so the description
    // block under the name has nothing to show.
    val headerDescription = remember(data) {
        if (data.isNational) {
            data.dealDescription
        } else {
            null
        }
    }
    // This value is applied as end padding on the name text: xSmall for national deals and xLarge
    // for local ones, which leaves a wider gap before a local price.
    val paddingBelowDealName = remember(data) {
        if (data.isNational) {
            DomSize.xSmall
        } else {
            DomSize.xLarge
        }
    }

    // The outer column stacks the name and price row, the disclaimer, the optional notice, the
    // optional terms link and a bottom spacer on the secondary background.
    Column(modifier = Modifier
        .background(DomColor.regularSecondaryBackground)
        .testTag(DEAL_DETAIL_HEADER_TAG)
    ) {
        // The row is marked as a heading for accessibility, and SpaceBetween pushes the price to
        // the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth(fraction = WEIGHT_FRACTION)
                .padding(
                    horizontal = DomSize.medium,
                    vertical = 0.dp
                )
                .semantics { heading() },
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Weight makes the name column take whatever width the price leaves, so a long name
            // wraps instead of pushing the price off the row.
            Column(modifier = Modifier.weight(WEIGHT_FRACTION)) {
                Text(
                    text = dealName,
                    modifier = Modifier
                        .padding(
                            top = DEAL_NAME_PADDING_TOP.dp,
                            end = paddingBelowDealName,
                        )
                        .testTag(DEAL_DETAIL_HEADER_DEAL_NAME_TAG),
                    color = headerTextColor,
                    style = headerTextStyle
                )

                headerDescription.TakeIfNotNullOrBlank {
                    Text(
                        text = it,
                        modifier = Modifier
                            .testTag(DEAL_DETAIL_HEADER_DESCRIPTION_TAG)
                            .padding(vertical = DomSize.medium),
                        color = DomColor.text200,
                        style = DomTextStyle.bodyBody3,
                    )
                }
            }

            // National deals use NationalDealPrice, which may draw a ribbon, while local deals
            // always pass a plain string to LocalDealPrice.
            if (data.isNational) {
                NationalDealPrice(
                    data = data.priceRibbonData,
                    shouldShowPriceRibbon = data.shouldShowPriceRibbon
                )
            } else {
                // An explicit label wins; otherwise the two-argument formatPrice supplies the
                // text. For example, label "$11.99" with dollar "7" and cents "99" displays
                // "$11.99".
                val priceLabel = data.priceRibbonData.label ?: formatPrice(
                    data = data.priceRibbonData,
                    shouldShowPriceRibbon = data.shouldShowPriceRibbon,
                )
                LocalDealPrice(value = priceLabel)
            }
        }
        // The additional-charges note comes from CMS and is shown for every deal, national or
        // local.
        val disclaimerText = cmsString(key = DOMCMSEnumKeys.NOTE_ADDITIONAL_CHARGES)
        Text(
            text = disclaimerText,
            modifier = Modifier
                .padding(
                    start = DomSize.medium,
                    top = DomSize.small,
                    end = DomSize.medium,
                )
                .testTag(DEAL_DETAIL_HEADER_DISCLAIMER_TAG),
            color = DomColor.text200,
            style = DomTextStyle.labelLabel5,
        )
        // Only a null notice is skipped; an empty string still adds a padded, empty Text.
        data.deliveryFeeNotice?.let { content ->
            Text(
                text = content,
                modifier = Modifier
                    .padding(
                        start = DomSize.medium,
                        top = DomSize.small,
                        end = DomSize.medium,
                    )
                    .testTag(DEAL_DETAIL_HEADER_DELIVERY_FEE_NOTICE_TAG),
                color = DomColor.text200,
                style = DomTextStyle.labelLabel5,
            )
        }

        // The link needs a national deal with a non-blank name and non-blank terms, and these null
        // checks also smart-cast both values to String for the call.
        if (
            data.isNational &&
            !data.dealName.isNullOrBlank() &&
            !data.termsAndConditions.isNullOrBlank()
        ) {
            ConstructTermsAndCondition(
                dealName = data.dealName,
                termsAndConditions = data.termsAndConditions,
            )
        }
        // Adds large bottom space after whichever rows were shown.
        Spacer(modifier = Modifier.height(DomSize.large))
    }
}

/**
 * Shows an underlined CMS link; tapping it sets a saved flag, and the bottom sheet with the terms
 * stays up until it is dismissed.
 */
@Composable
private fun ConstructTermsAndCondition(
    dealName: String,
    termsAndConditions: String,
) {
    // rememberSaveable keeps the open flag across configuration changes, so an open sheet is
    // restored after rotation.
    val termsAndConditionState = rememberSaveable { mutableStateOf(false) }
    val termsAndConditionContent = cmsString(key = DOMCMSEnumKeys.CLICK_HERE_FOR_TERMS_AND_CONDITIONS)

    Row {
        // The contentDescription repeats the CMS link text for screen readers.
        ClickableText(
            state = ClickableTextState(
                text = termsAndConditionContent,
                style = DomTextStyle.labelLabel5.copy(textDecoration = TextDecoration.Underline),
            ),
            action = ClickableTextAction(
                onClick = { termsAndConditionState.value = true },
            ),
            modifier = Modifier
                .padding(
                    start = DomSize.medium,
                    top = DomSize.small,
                )
                .semantics { contentDescription = termsAndConditionContent }
                .testTag(DEAL_DETAIL_HEADER_TERMS_TAG),
        )
    }
    // The sheet is composed only while the flag is true, and its dismiss callback clears the flag,
    // which removes the sheet on the next recomposition.
    if (termsAndConditionState.value) {
        // The deal name becomes the sheet title, and removeTitleAfterHash, given the terms and
        // that name, produces the body.
        val termsAndConditionsData = TermsAndConditionsData(
            title = dealName,
            description = removeTitleAfterHash(
                termsAndConditions,
                dealName,
            ),
        )
        TermsAndConditionsBottomSheet(
            data = termsAndConditionsData,
            onDismissBottomSheet = { termsAndConditionState.value = false },
        )
    }
}

/**
 * Draws the ribbon with the blue quantity style when requested; otherwise shows the label, or the
 * formatted dollars and cents when the label is null, as large blue display text.
 */
@Composable
private fun NationalDealPrice(
    data: PriceRibbonData,
    shouldShowPriceRibbon: Boolean,
) {
    if (shouldShowPriceRibbon) {
        PriceRibbon(
            modifier = Modifier.testTag(DEAL_DETAIL_HEADER_PRICE_TAG),
            data = data,
            state = PriceRibbonState(
                quantityStyle = PriceRibbonQuantityStyle.BLUE,
            ),
        )
    } else {
        val priceLabel = data.label ?: formatPrice(data)
        Text(
            text = priceLabel,
            modifier = Modifier
                .padding(top = DEAL_NAME_PADDING_TOP.dp)
                .testTag(DEAL_DETAIL_HEADER_PRICE_TAG),
            color = DomColor.blue,
            style = DomTextStyle.displayDisplay3,
        )
    }
}

/**
 * Chooses the text for a local price: toLocalDealPrice when the ribbon flag is set, otherwise the
 * numeric format from the one-argument overload.
 */
@Composable
private fun formatPrice(
    data: PriceRibbonData,
    shouldShowPriceRibbon: Boolean,
): String {
    return if (shouldShowPriceRibbon) {
        data.toLocalDealPrice()
    } else {
        formatPrice(data)
    }
}

@Composable
private fun formatPrice(data: PriceRibbonData): String {
    return if (data.cents.isBlank()) {
        formatPrice(data.dollar.toDouble())
    } else {
        val price = "${data.dollar}.${data.cents}"
        formatPrice(price.toDouble())
    }
}

/**
 * Sample local deal: the non-null label "$11.99" is shown instead of the 7.99 built from dollar
 * and cents.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealDetailLocalDealPreview() {
    val priceRibbonData = PriceRibbonData(
        symbol = "$",
        dollar = "7",
        cents = "99",
        label = "\$11.99",
    )
    DealDetailsHeaderSection(
        DealDetailsHeaderSectionData(
            dealName = "2 Medium 1-Topping Pizzas",
            dealDescription = "For $7.99 each, carry out all pizzas with 1 topping on any of our 5 crusts, 8-piece wings or boneless chicken, and Dips and Twists Combos. Excludes XL & Specialty Pizzas.",
            priceRibbonData = priceRibbonData,
            isNational = false,
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealDetailLocalDealWithoutHeroImagePreview() {
    val priceRibbonData = PriceRibbonData(
        symbol = "$",
        dollar = "7",
        cents = "99",
        label = "\$11.99",
    )
    DealDetailsHeaderSection(
        DealDetailsHeaderSectionData(
            dealName = "2 Medium 1-Topping Pizzas",
            dealDescription = "For $7.99 each, carry out all pizzas with 1 topping on any of our 5 crusts, 8-piece wings or boneless chicken, and Dips and Twists Combos. Excludes XL & Specialty Pizzas.",
            priceRibbonData = priceRibbonData,
            isNational = false,
        )
    )
}


/**
 * Sample national deal with terms and a delivery notice, so every optional row appears; because
 * shouldShowPriceRibbon defaults to false, the price shows the label "each" as text.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DealDetailMixAndMatchHeaderSectionPreview() {
    val priceRibbonData = PriceRibbonData(
        symbol = "$",
        dollar = "6",
        cents = "99",
        label = "each",
    )
    DealDetailsHeaderSection(
        DealDetailsHeaderSectionData(
            dealName = "MIX & MATCH",
            dealDescription = "Choose any 2 or more items for just $6.99 each.",
            priceRibbonData = priceRibbonData,
            termsAndConditions = "Click here for terms and conditions.",
            isNational = true,
            deliveryFeeNotice = "Your local store has a delivery charge of 1.99."
        )
    )
}

/**
 * Sample local deal that carries terms, though no link appears because isNational is false.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DealDetailPerfectComboHeaderSectionPreview() {
    val priceRibbonData = PriceRibbonData(
        symbol = "$",
        dollar = "19",
        cents = "99",
        label = "each",
    )
    DealDetailsHeaderSection(
        DealDetailsHeaderSectionData(
            dealName = "2 Medium 1-Topping Pizzas",
            dealDescription = "2 Medium 1-Topping Pizzas, " +
                    "16-Piece Parmesan Bread Bites, " +
                    "8-Piece Cinnamon Bread Twists and a 2 Liter of Coke.",
            priceRibbonData = priceRibbonData,
            termsAndConditions = "Click here for terms and conditions.",
            isNational = false,
        )
    )
}

/**
 * Sample national deal without a delivery notice, so that Text is skipped while the terms link
 * still shows.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DealDetailWeekLongHeaderSectionPreview() {
    val priceRibbonData = PriceRibbonData(
        symbol = "$",
        dollar = "7",
        cents = "99",
        label = "each",
    )
    DealDetailsHeaderSection(
        DealDetailsHeaderSectionData(
            dealName = "WEEKLONG CARRYOUT",
            dealDescription = "For $7.99 each, carry out all pizzas with 1 topping on " +
                    "any of our 5 crusts, 8-piece wings or boneless chicken, " +
                    "and Dips and Twists Combos. " +
                    "Excludes XL & Specialty Pizzas.",
            priceRibbonData = priceRibbonData,
            termsAndConditions = "Click here for terms and conditions.",
            isNational = true,
        )
    )
}
