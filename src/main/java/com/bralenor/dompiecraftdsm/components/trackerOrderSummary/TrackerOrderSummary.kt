/*
 * Renders a collapsible order summary card: a tappable header with the title, a rotating arrow and
 * the order number, and below it a list of products that shows only while expanded.
 * TrackerOrderSummary is the public entry and only wraps CreateTrackerOrderSummaryHeader. The
 * header keeps the expanded flag as local Compose state, animates the arrow from it and passes it
 * to CreateExpandableArea. CreateExpandableArea draws one AccordionRow per product. Each tap flips
 * the flag and then reports the tap through action.onClick.
 */
package com.bralenor.dompiecraftdsm.components.trackerOrderSummary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.dompiecraftdsm.utils.domCustomTag

/**
 * Rotation angles for the arrow icon in degrees: 0 leaves the drawable as drawn, and 180 turns it
 * upside down once the card is expanded.
 */
private const val ARROW_COLLAPSED_DEGREED = 0f
private const val ARROW_EXPANDED_DEGREED = 180f

@Composable
fun TrackerOrderSummary(
    data: TrackerOrderSummaryData,
    action: TrackerOrderSummaryAction
) {
    // Merging descendants lets accessibility services treat the whole card as one node. The test
    // tag lets UI tests find the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.XSmall)
            .testTag("trackerOrderSummaryTag")
            .semantics(mergeDescendants = true) {}
    ) {
        CreateTrackerOrderSummaryHeader(
            data = data,
            action = action
        )
    }
}

@Composable
private fun CreateTrackerOrderSummaryHeader(
    data: TrackerOrderSummaryData,
    action: TrackerOrderSummaryAction
) {
    // The state is seeded from data.expanded only on first composition, because remember has no
    // key. After that, only header taps change it, even if a later data value carries a different
    // expanded flag.
    var expanded by remember { mutableStateOf(data.expanded) }

    // Each change to expanded animates the angle between 0 and 180. The arrow therefore turns over
    // during the transition instead of jumping.
    val arrowRotation by animateFloatAsState(
        targetValue = if (expanded) ARROW_EXPANDED_DEGREED else ARROW_COLLAPSED_DEGREED,
        label = ""
    )

    // The label names the action a tap would perform: "collapse" while open and "expand" while
    // closed. It is used both as the click label for accessibility and as the argument to
    // action.onClick.
    val contentDescription: String = if (expanded) {
        cmsString(DOMCMSEnumKeys.COLLAPSE)
    } else {
        cmsString(DOMCMSEnumKeys.EXPAND)
    }

    // The whole header, including the product list, is shown only when data.title is non-null. A
    // card without a title renders nothing inside the outer column.
    AnimatedVisibility(
        visible = data.title != null
    ) {
        Column(
            modifier = Modifier.padding(bottom = DomSize.Large)
        ) {
            // Only this column is clickable, so the title row and the order number toggle the card
            // but the product list below does not. With indication set to null, taps draw no
            // ripple. The remembered interaction source keeps the same instance across
            // recompositions.
            Column(
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClickLabel = contentDescription
                    ) {
                        // The toggle runs first, but contentDescription was captured in the
                        // current composition. For example, a tap on a collapsed card sets
                        // expanded to true yet still sends the EXPAND label to onClick, so the
                        // callback receives the action that was just taken.
                        expanded = !expanded
                        action.onClick(contentDescription)
                    }
                    .testTag("trackerOrderSummaryExpandableAreaTag")
                    .semantics(mergeDescendants = true) {}
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = DomSize.Tiny),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = data.title.toString().uppercase(),
                        color = DomColor.Text300,
                        style = DomTextStyle.SubHeadSubHead2,
                        modifier = Modifier.testTag("trackerOrderSummaryTitleTag")
                    )
                    Icon(
                        painter = painterResource(R.drawable.dom_arrow_down),
                        contentDescription = "",
                        modifier = Modifier
                            .rotate(arrowRotation)
                            .testTag("trackerOrderSummaryArrowTag")
                    )
                }
                // The order id, or an empty string when it is null, is handed to the CMS lookup as
                // an argument for the ORDER_NUMBER entry. The result is upper-cased like the
                // title.
                Text(
                    text = cmsString(DOMCMSEnumKeys.ORDER_NUMBER, data.orderId ?: "").uppercase(),
                    color = DomColor.TextSecondary,
                    style = DomTextStyle.LabelLabel4,
                    modifier = Modifier.testTag("trackerOrderSummarySubtitleTag")
                )
            }

            // The expandable area sits outside the clickable column, so taps on product rows never
            // flip the flag.
            CreateExpandableArea(
                show = expanded,
                data = data
            )
        }
    }
}

@Composable
private fun CreateExpandableArea(
    show: Boolean,
    data: TrackerOrderSummaryData
) {
    // The list appears only when the card is expanded and the product list is non-null and
    // non-empty. The null-safe call yields a Boolean?, which isTrue() turns into the flag, so an
    // empty list keeps the area hidden even while expanded.
    val shouldShowChildren = show && data.products?.isNotEmpty().isTrue()

    // Entering fades in while growing vertically, and leaving fades out while shrinking. Content
    // below therefore slides instead of jumping.
    AnimatedVisibility(
        visible = shouldShowChildren,
        modifier = Modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(top = DomSize.XSmall)) {
            data.products?.forEach { item ->
                AccordionRow(item = item)
            }
        }
    }

}

/**
 * Lays out one product: the quantity on the left, and a weighted column that takes the remaining
 * width for the name and its optional details.
 */
@Composable
private fun AccordionRow(item: TrackerSummaryProductItem) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = DomSize.XSmall).semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = item.quantity.toString(), color = DomColor.Text300, style = DomTextStyle.BodyBody1, modifier = Modifier.testTag("trackerOrderSummaryProductQuantityTag"))
        Column(modifier = Modifier.weight(1f).padding(start = DomSize.Large)) {
            Text(text = item.name ?: "", color = DomColor.Text300, style = DomTextStyle.BodyBody1, modifier = Modifier.testTag("trackerOrderSummaryProductNameTag"))
            Column (modifier = Modifier.padding(top = DomSize.XSmall, bottom = DomSize.XSmall)) {
                // Special instructions render only when specialDescription is non-null and
                // non-empty. They appear as a bold CMS label followed by ": " and then the text
                // itself.
                AnimatedVisibility(
                    visible = item.specialDescription.isNullOrEmpty().not(),
                    modifier = Modifier.padding(bottom = DomSize.XSmall)
                ) {
                    Row {
                        Text(
                            text = "${cmsString(DOMCMSEnumKeys.SPECIAL_INSTRUCTIONS)}: ",
                            color = DomColor.Text200,
                            style = DomTextStyle.BodyBody2Bold,
                            modifier = Modifier.padding(end = DomSize.Tiny)
                        )
                        Text(
                            text = item.specialDescription ?: "",
                            color = DomColor.Text300,
                            style = DomTextStyle.BodyBody2,
                            modifier = Modifier.testTag("trackerOrderSummarySpecialInstructionsTag")
                        )
                    }
                }

                // The variant name gets its own row under the same rule, shown only when it is
                // non-null and non-empty.
                AnimatedVisibility(
                    visible = item.variantName.isNullOrEmpty().not(),
                    modifier = Modifier
                ) {
                    Row {
                        Text(text = item.variantName ?: "",
                            color = DomColor.Text300,
                            style = DomTextStyle.BodyBody2,
                            modifier = Modifier.testTag("trackerOrderSummarySpecialInstructionsTag"))
                    }
                }
                // Each addition is a pair: first is a label and second is a value. The value also
                // builds the row's test tag through domCustomTag. For example, Pair("Left",
                // "Medium 12 HAND") renders "Left:" in bold when the item's
                // shouldShowIngredientsLabel() returns true, followed by "Medium 12 HAND".
                item.additions?.forEach {  own ->
                    Row(modifier = Modifier.testTag(domCustomTag("trackerOrderSummaryAdditionsTag",own.second ?: ""))) {
                        AnimatedVisibility(
                            visible = item.shouldShowIngredientsLabel(),
                            modifier = Modifier
                        ) {
                            Text(
                                modifier = Modifier.padding(end = DomSize.Tiny),
                                text = own.first.orEmpty().plus(":"),
                                color = DomColor.Text200,
                                style = DomTextStyle.BodyBody2Bold
                            )
                        }
                        Text(text = own.second ?: "",
                            color = DomColor.Text300,
                            style = DomTextStyle.BodyBody2)
                    }
                }
            }

        }
    }
}

/**
 * Design-time previews marked with an annotation meant to keep them out of the coverage report.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewTrackerOrderSummaryCollapsed() {
    val testProducts = listOf(
        TrackerSummaryProductItem(
            1,
            "Small (10\") Hand Tossed MeatZZa",
            specialDescription = " Square Cut, Well Done"),
        TrackerSummaryProductItem(
            3,
            "X-Large (16\") Hand Tossed Pizza"),
        TrackerSummaryProductItem(
            4,
            "2-Liter Coke"),
    )

    // With expanded set to false, only the title, the arrow at 0 degrees and the order number are
    // visible until the header is tapped.
    TrackerOrderSummary(
        data = TrackerOrderSummaryData(
            title = "Order Summary",
            orderId = "#180",
            products = testProducts,
            expanded = false
        ),
        action = TrackerOrderSummaryAction {}
    )
}
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewTrackerOrderSummaryExpanded() {
    val testProducts = listOf(
        TrackerSummaryProductItem(
            1,
            "Pizza",
            "Small (10\") Hand Tossed MeatZZa",
            "Square Cut, Well Done",
            listOf(
                Pair("Left","Medium 12 HAND"),
                Pair("Right", "Medium 15 HAND")
            )),
        TrackerSummaryProductItem(
            3,
            "Pizza",
            "X-Large (16\") Hand Tossed Pizza",
            " Square Cut, Well Done",
            listOf(
                Pair("Left","Medium 12 HAND"),
                Pair("Right", "Medium 15 HAND")
            )),
        TrackerSummaryProductItem(
            4,
            "2-Liter Coke"),
        TrackerSummaryProductItem(
            7,
            "Liter Soda"),
    )

    // With expanded set to true, the state starts open, so the product rows, variants and
    // additions are visible on the first frame.
    TrackerOrderSummary(
        data = TrackerOrderSummaryData(
            title = "Order Summary",
            orderId = "#180",
            products = testProducts,
            expanded = true
        ),
        action = TrackerOrderSummaryAction {}
    )
}
