/*
 * Draws the subtotal header for a step upsell view. It has a title row, a trailing value area and
 * a subtitle under it, and all three text labels come from cmsString lookups. The value area is
 * either a fixed-size shimmer placeholder or the subtotal text, chosen by showShimmer. When
 * hasSavingsEnhancements is true, the price text turns blue and an animated deal icon is shown
 * before it. The tag constants at the end are attached to each element, and the three previews
 * render the plain, savings and loading states.
 */
package com.bralenor.domcart.presentation.component.stepupsell

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * subtotal is shown exactly as passed, with no formatting or parsing. When showShimmer is true, it
 * overrides both subtotal and hasSavingsEnhancements: the price text and the deal icon are not
 * composed at all.
 */
@Composable
fun StepUpsellSubtotalComponent(subtotal: String, showShimmer: Boolean = false, hasSavingsEnhancements: Boolean = false) {
    Column(
        modifier = Modifier
            .padding(horizontal = DomSize.large)
            .fillMaxWidth()
            .testTag(STEP_UPSELL_SUBTOTAL_COLUMN),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Kotlin's uppercase() uses the invariant locale, so the CMS label is upper-cased
                // the same way on every device language.
                Text(
                    text = cmsString(DOMCMSEnumKeys.SUBTOTAL).uppercase(),
                    modifier = Modifier
                        .padding(top = DomSize.xTiny, end = DomSize.tiny)
                        .testTag(STEP_UPSELL_SUBTOTAL_TITLE),
                    style = DomTextStyle.labelLabel4,
                    color = DomColor.text300,
                )
                // The CMS note is wrapped in literal parentheses here, so the CMS value itself
                // should not include them.
                Text(
                    text = "(${cmsString(DOMCMSEnumKeys.TAXES_FEES_NOT_INCLUDED)})",
                    modifier = Modifier
                        .padding(top = DomSize.tiny, end = DomSize.tiny)
                        .testTag(STEP_UPSELL_SUBTOTAL_SECONDARY_TITLE),
                    style = DomTextStyle.labelLabel5,
                    color = DomColor.text300,
                )
            }
            // The weighted Spacer takes all leftover width in the outer Row, which pushes the
            // value area to the trailing edge however short the titles are.
            Spacer(modifier = Modifier.weight(1f))

            if (showShimmer) {
                CreateValueShimmer()
            } else {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // AnimatedVisibility fades and expands the icon in or out when
                    // hasSavingsEnhancements changes, instead of switching it instantly. Because
                    // contentDescription is null, accessibility services skip the icon, so the
                    // price text carries the meaning.
                    AnimatedVisibility(visible = hasSavingsEnhancements) {
                        Image(
                            painter = painterResource(R.drawable.dom_blue_deal_icon),
                            modifier = Modifier
                                .padding(end = DomSize.xSmall)
                                .size(DomSize.medium)
                                .testTag(STEP_UPSELL_DEAL_ICON_TAG),
                            contentDescription = null,
                        )
                    }
                    // Text color follows the same flag as the icon: blue800 with savings, text300
                    // without. Changing one without the other would leave the two visual cues out
                    // of step.
                    Text(
                        text = subtotal,
                        modifier = Modifier
                            .testTag(STEP_UPSELL_SUBTOTAL_PRICE)
                            .semantics(mergeDescendants = false) {
                                // Accessibility announces the raw subtotal string, for example
                                // "$100.00". mergeDescendants = false keeps this node from
                                // absorbing its children's semantics.
                                contentDescription = subtotal
                            },
                        style = DomTextStyle.subHeadSubHead2,
                        color = if (hasSavingsEnhancements) DomColor.blue800 else DomColor.text300,
                    )
                }
            }
        }

        // The subtitle sits outside the if/else, so it is shown in the loading state as well.
        Text(
            text = cmsString(DOMCMSEnumKeys.SCROLL_DOWN_FOR_FULL_TOTAL),
            modifier = Modifier
                .testTag(STEP_UPSELL_SUBTOTAL_SUBTITLE),
            style = DomTextStyle.bodyBody2,
            color = DomColor.text200,
        )
    }
}

@Composable
private fun CreateValueShimmer() {
    // An empty Spacer gives the shimmer modifier a fixed-size box to paint. This keeps the row's
    // height and trailing space stable while the value loads.
    Spacer(
        modifier =
            Modifier
                .height(SHIMMER_VALUE_HEIGHT)
                .width(SHIMMER_VALUE_WIDTH)
                .testTag(SUBTOTAL_SHIMMER_VALUE_TAG)
                .shimmer(),
    )
}

/**
 * These sizes define the placeholder box. Changing the height can change the header row's height
 * during loading.
 */
val SHIMMER_VALUE_HEIGHT = DomSize.medium
val SHIMMER_VALUE_WIDTH = DomSize.mega1_1

/**
 * The previews use the same fixed subtotal and differ only in the two flags.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun StepUpsellSubtotalComponentPreview() {
    StepUpsellSubtotalComponent(
        subtotal = "$100.00",
        showShimmer = false,
        hasSavingsEnhancements = false,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun StepUpsellSubtotalComponentHasSavingsEnhancementsPreview() {
    StepUpsellSubtotalComponent(
        subtotal = "$100.00",
        showShimmer = false,
        hasSavingsEnhancements = true,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun StepUpsellSubtotalComponentShimmerPreview() {
    StepUpsellSubtotalComponent(
        subtotal = "$100.00",
        showShimmer = true,
        hasSavingsEnhancements = false,
    )
}

/**
 * These strings are the testTag values used to find each node in Compose UI tests. A node lookup
 * that uses a changed value will no longer match.
 */
const val STEP_UPSELL_DEAL_ICON_TAG = "StepUpsellDealIcon"

const val STEP_UPSELL_SUBTOTAL_PRICE = "StepUpsellSubtotalPrice"

const val STEP_UPSELL_SUBTOTAL_COLUMN = "StepUpsellSubtotalColumn"

const val SUBTOTAL_SHIMMER_VALUE_TAG = "ShimmerValue"

const val STEP_UPSELL_SUBTOTAL_SUBTITLE = "StepUpsellSubtotalSubtitle"

const val STEP_UPSELL_SUBTOTAL_SECONDARY_TITLE = "StepUpsellSubtotalSecondaryTitle"

const val STEP_UPSELL_SUBTOTAL_TITLE = "StepUpsellSubtotalTitle"
