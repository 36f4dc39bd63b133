/*
 * Renders an order summary card with Jetpack Compose. The card has a header holding an optional
 * title and a collapsible product list. When the state asks for a complete summary, it then adds
 * labelled price lines, optional tip and gift-card lines, a total row and a you-saved row.
 * OrderSummary picks between two layouts that share every helper and differ only in whether the
 * you-saved row sits before or after the total row. Data flows one way from OrderSummaryData into
 * the private helpers, and the only local state is the header's expanded flag, which drives the
 * arrow rotation and the product list. Every price slot checks the same two state flags and draws
 * a fixed-size shimmer box in place of the value when they call for it.
 */
package com.bralenor.dompiecraftdsm.components.orderSummary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.bralenor.domconfiguration.cms.cmsPlural
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.ComponentClickedCallback
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.components.shimmer.shimmer
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Chooses the layout from state.shouldUseV2 alone and passes data and state through unchanged, so
 * both layouts honour the same flags. The default state argument is a freshly built
 * OrderSummaryState, so callers that omit it get whatever that class defaults to.
 */
@Composable
public fun OrderSummary(
    modifier: Modifier = Modifier,
    data: OrderSummaryData,
    state: OrderSummaryState = OrderSummaryState(),
) {
    if (state.shouldUseV2) {
        OrderSummaryContentV2(modifier, data, state)
    } else {
        OrderSummaryContent(modifier, data, state)
    }
}

/**
 * Default layout: the header first, then, only for a complete summary, the plain lines, tip,
 * gift-card block and total row, with the you-saved row last.
 */
@Composable
private fun OrderSummaryContent(
    modifier: Modifier = Modifier,
    data: OrderSummaryData,
    state: OrderSummaryState = OrderSummaryState(),
) {
    Column(
        modifier
            .fillMaxWidth()
            .semantics { isTraversalGroup = true }
            .testTag("orderSummaryTag"),
    ) {
        CreateHeader(data, state)

        // With isCompleteSummary false everything below the header is skipped, leaving the compact
        // header, which then carries the total itself.
        if (state.isCompleteSummary) {
            // Each SummaryItem becomes one row in list order, all sharing data.itemFormat. The
            // row's test tag is its name, so two items with the same name produce two nodes with
            // the same tag.
            data.summaryItems.toList().forEach {
                CreateSummaryItem(name = it.name, value = it.value, state = state, format = data.itemFormat)
            }
        }

        if (state.isCompleteSummary) {
            // The empty-string fallback matters during the exit animation. AnimatedVisibility
            // keeps composing its content while it fades out after tip turns null, so the row
            // needs a non-null value for those frames.
            AnimatedVisibility(
                visible = data.tip != null,
            ) {
                CreateTipSummaryItem(value = data.tip ?: "", format = data.itemFormat, state = state)
            }

            // The Total line built from totalAmount and the gift-card line appear and disappear
            // together, and only while giftCardAmount is set. The total row further down still
            // reads data.total, which is a separate field.
            AnimatedVisibility(
                visible = data.giftCardAmount != null,
            ) {
                Column {
                    CreateTotalSummaryItem(value = data.totalAmount ?: "", format = data.itemFormat, state = state)
                    CreateGiftCardSummaryItem(
                        value = data.giftCardAmount ?: "",
                        format = data.itemFormat,
                        state = state,
                    )
                }
            }

            // Here the total row comes before the you-saved row; swapping these two calls is the
            // only difference from OrderSummaryContentV2.
            CreateTotalRow(data, state)
            CreateYouSavedRow(data, state)
        }
    }
}

/**
 * Same header, summary lines, tip and gift-card block as OrderSummaryContent; only the last two
 * rows are in the opposite order.
 */
@Composable
private fun OrderSummaryContentV2(
    modifier: Modifier = Modifier,
    data: OrderSummaryData,
    state: OrderSummaryState = OrderSummaryState(),
) {
    Column(
        modifier
            .fillMaxWidth()
            .semantics { isTraversalGroup = true }
            .testTag("orderSummaryTag"),
    ) {
        CreateHeader(data, state)

        if (state.isCompleteSummary) {
            data.summaryItems.toList().forEach {
                CreateSummaryItem(name = it.name, value = it.value, state = state, format = data.itemFormat)
            }
        }

        if (state.isCompleteSummary) {
            AnimatedVisibility(
                visible = data.tip != null,
            ) {
                CreateTipSummaryItem(value = data.tip ?: "", format = data.itemFormat, state = state)
            }

            AnimatedVisibility(
                visible = data.giftCardAmount != null,
            ) {
                Column {
                    CreateTotalSummaryItem(value = data.totalAmount ?: "", format = data.itemFormat, state = state)
                    CreateGiftCardSummaryItem(
                        value = data.giftCardAmount ?: "",
                        format = data.itemFormat,
                        state = state,
                    )
                }
            }

            // The you-saved row is placed above the total row in this layout.
            CreateYouSavedRow(data, state)
            CreateTotalRow(data, state)
        }
    }
}

/**
 * Fixes the CMS tip label, so the tip row shares the look and shimmer behaviour of every other
 * summary line.
 */
@Composable
private fun CreateTipSummaryItem(
    value: String,
    format: OrderSummaryTextFormat,
    state: OrderSummaryState,
) = CreateSummaryItem(
    name = cmsString(DOMCMSEnumKeys.TIP),
    value = value,
    state = state,
    format = format,
)

/**
 * Fixes the CMS gift-card label; the value arrives from the caller already formatted as text.
 */
@Composable
private fun CreateGiftCardSummaryItem(
    value: String,
    format: OrderSummaryTextFormat,
    state: OrderSummaryState,
) = CreateSummaryItem(
    name = cmsString(DOMCMSEnumKeys.GIFT_CARD),
    value = value,
    state = state,
    format = format,
)

/**
 * Fixes the CMS total label for the line shown above the gift card, fed from totalAmount rather
 * than total.
 */
@Composable
private fun CreateTotalSummaryItem(
    value: String,
    format: OrderSummaryTextFormat,
    state: OrderSummaryState,
) = CreateSummaryItem(
    name = cmsString(DOMCMSEnumKeys.TOTAL),
    value = value,
    state = state,
    format = format,
)

/**
 * Draws the title, a toggle row with the item count, an optional total and a rotating arrow, then
 * the expandable product list. It owns the only mutable state in this file, the expanded flag.
 */
@Composable
private fun CreateHeader(
    data: OrderSummaryData,
    state: OrderSummaryState,
) {
    // remember has no key, so the flag is seeded from data.expanded on first composition only.
    // Later changes to data.expanded do not reset it, and it starts over if the header leaves
    // composition.
    var expanded by remember { mutableStateOf(data.expanded) }

    // Animates the arrow between the two angle constants whenever expanded flips, so the icon
    // turns instead of jumping.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) ARROW_EXPANDED_DEGREED else ARROW_COLLAPSED_DEGREED,
        label = "",
    )
    // Sums quantities rather than counting products: the preview products with quantities 1, 3 and
    // 4 give 8, not 3. Null products give 0, which hides the toggle row and drops the bottom
    // padding.
    val totalItems = run {
        var count = 0
        data.products?.forEach {
            count += it.quantity
        }

        count
    }

    // The small bottom gap separates the header from the summary lines only when both exist;
    // compact summaries or zero items get no padding.
    Column(
        Modifier
            .padding(bottom = if (state.isCompleteSummary && totalItems > 0) DomSize.small else DomSize.zero),
    ) {
        // The title Text is emitted only inside the TakeIfNotNullOrBlank lambda, which receives
        // the title as it.
        data.title.TakeIfNotNullOrBlank {
            Text(
                text = it,
                style = DomTextStyle.bodyBody2,
                color = DomColor.text300,
            )
        }
        // Visibility reads data.expanded, not the local flag. A caller passing expanded = true
        // gets no toggle row, and since the local flag also starts true, the product list stays
        // open with no control to close it. With false, the row shows whenever at least one unit
        // is counted.
        AnimatedVisibility(
            visible = data.expanded.not() && totalItems > 0,
        ) {
            val itemsAmount = cmsPlural(
                DOMCMSEnumKeys.ORDER_SUMMARY_ITEMS,
                totalItems,
                totalItems,
            )
            // Label and description follow the local flag, so a screen reader hears the action a
            // tap would perform next, plus the current state with the item count.
            val actionLabel = if (expanded) {
                cmsString(DOMCMSEnumKeys.COLLAPSE)
            } else {
                cmsString(DOMCMSEnumKeys.EXPAND)
            }
            val stateDescription = if (expanded) {
                cmsString(DOMCMSEnumKeys.ITEM_EXPANDED, itemsAmount)
            } else {
                cmsString(DOMCMSEnumKeys.ITEM_COLLAPSED, itemsAmount)
            }
            // mergeDescendants folds the texts below into one accessibility node described by
            // stateDescription. The custom onClick gives screen readers the same toggle as a tap.
            Column(
                Modifier
                    .fillMaxWidth()
                    .testTag("orderSummaryTagExpandableColumnTag")
                    .semantics(mergeDescendants = true) {
                        contentDescription = stateDescription
                        // The accessibility action flips the flag, reports actionLabel to
                        // ComponentClickedCallback and returns true to mark the action as handled.
                        onClick(label = actionLabel) {
                            expanded = !expanded
                            ComponentClickedCallback.notifyClick(actionLabel)
                            true
                        }
                    },
            ) {
                // This row is the visible tap target. indication = null removes the press ripple,
                // and the interaction source is remembered so the same instance survives
                // recompositions.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = DomSize.regular)
                        .clickable(
                            actionLabel,
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() },
                        ) { expanded = !expanded }
                        // The parent column already exposes the toggle action to accessibility services
                        .semantics { hideFromAccessibility() },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = itemsAmount,
                        color = DomColor.text300,
                        style = DomTextStyle.bodyBody2Bold,
                        modifier = Modifier.testTag("productsAmountTag"),
                    )
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Compact summaries have no total row below, so the header shows
                        // data.total next to the arrow.
                        if (state.isCompleteSummary.not()) {
                            Text(
                                text = data.total,
                                modifier = Modifier
                                    .padding(end = DomSize.xSmall)
                                    .testTag("headerProductsAmountTag"),
                                color = DomColor.blue,
                                style = DomTextStyle.bodyBody1Bold,
                            )
                        }
                        // The empty content description keeps the decorative arrow silent; its
                        // angle comes from the animated rotation above.
                        Icon(
                            painter = painterResource(R.drawable.dom_arrow_down),
                            contentDescription = "",
                            modifier =
                            Modifier
                                .rotate(rotation)
                                .testTag("orderSummaryArrowTag"),
                        )
                    }
                }
                // The divider under the toggle row uses the caller's divider colour rather than
                // CreateDivider's default.
                CreateDivider(
                    Modifier.padding(horizontal = DomSize.minimal),
                    color = data.dividerColor,
                )
            }
        }
        // Called outside the toggle row's AnimatedVisibility, so the product list depends only on
        // the local flag and on products being non-empty, not on whether the toggle row is
        // visible.
        CreateExpandableArea(expanded, data)
    }
}

/**
 * Shown only while youSave is set, with label and value both styled by youSavedFormat. The
 * empty-string fallback covers the frames of the exit animation after youSave turns null.
 */
@Composable
private fun CreateYouSavedRow(
    data: OrderSummaryData,
    state: OrderSummaryState,
) {
    AnimatedVisibility(
        visible = data.youSave != null,
    ) {
        Row(
            Modifier
                .padding(top = DomSize.regular)
                .fillMaxWidth()
                .semantics(mergeDescendants = true) { isTraversalGroup = true },
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = cmsString(DOMCMSEnumKeys.YOU_SAVED),
                color = data.youSavedFormat.color,
                style = data.youSavedFormat.style,
                modifier = Modifier.testTag("youSaveDescriptionTag"),
            )

            // The value shows only with showValue true and showValueLoadingState false. Any other
            // combination, including showValue false with no loading, draws the shimmer box, so
            // the row keeps its slot.
            if (state.showValue && state.showValueLoadingState.not()) {
                Text(
                    text = data.youSave ?: "",
                    color = data.youSavedFormat.color,
                    style = data.youSavedFormat.style,
                    modifier = Modifier.testTag("youSaveTag"),
                )
            } else {
                CreateValueShimmer()
            }
        }
    }
}

/**
 * Total row with the label on the left and the price on the right, aligned to the bottom so texts
 * of different sizes line up at their lower edge.
 */
@Composable
private fun CreateTotalRow(
    data: OrderSummaryData,
    state: OrderSummaryState,
) {
    Row(
        Modifier
            .padding(top = DomSize.regular)
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { isTraversalGroup = true },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Label and price formats are optional, and either one left null falls back to
        // totalFormat. A missing description falls back to the CMS total label.
        val labelFormat = data.totalLabelFormat ?: data.totalFormat
        val priceFormat = data.totalPriceFormat ?: data.totalFormat
        val description = data.totalDescription ?: cmsString(DOMCMSEnumKeys.TOTAL)

        Text(
            text = description,
            color = labelFormat.color,
            style = labelFormat.style,
            modifier = Modifier.testTag("totalDescriptionTag"),
        )

        Row(
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // When shouldShowSavingsEnhancements is set, the spacer animates in an xSmall gap
            // before the price.
            AnimatedVisibility(
                visible = state.shouldShowSavingsEnhancements,
            ) {
                Spacer(modifier = Modifier.width(DomSize.xSmall))
            }

            if (state.showValue && state.showValueLoadingState.not()) {
                Text(
                    text = data.total,
                    color = priceFormat.color,
                    style = priceFormat.style,
                    modifier = Modifier.testTag("totalTag"),
                )
            } else {
                CreateValueShimmer()
            }
        }
    }
}

/**
 * Shared name-value line used by the plain items and by the tip, total and gift-card wrappers.
 * Name and value use the same format, and the whole row is merged into one accessibility node.
 */
@Composable
private fun CreateSummaryItem(
    name: String,
    value: String,
    state: OrderSummaryState,
    format: OrderSummaryTextFormat,
) {
    Row(
        Modifier
            .padding(vertical = DomSize.tiny)
            .fillMaxWidth()
            .testTag(name)
            .semantics(mergeDescendants = true) { isTraversalGroup = true },
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(
            text = name,
            color = format.color,
            style = format.style,
            modifier = Modifier.testTag("itemDescriptionTag"),
        )

        // Same value-or-shimmer rule as the you-saved and total rows, so every price slot loads in
        // step.
        if (state.showValue && state.showValueLoadingState.not()) {
            Text(
                text = value,
                color = format.color,
                style = format.style,
                modifier = Modifier.testTag("itemValueTag"),
            )
        } else {
            CreateValueShimmer()
        }
    }
}

/**
 * Fixed 40 by 20 dp placeholder tagged with SHIMMER_VALUE_TAG so tests can find it; the shimmer
 * modifier supplies the effect.
 */
@Composable
private fun CreateValueShimmer() {
    Box(
        modifier = Modifier
            .height(SHIMMER_VALUE_HEIGHT.dp)
            .width(SHIMMER_VALUE_WIDTH.dp)
            .testTag(SHIMMER_VALUE_TAG)
            .shimmer(),
    )
}

/**
 * Product list under the header, opened and closed by the expanded flag it receives from
 * CreateHeader.
 */
@Composable
private fun CreateExpandableArea(
    expanded: Boolean,
    data: OrderSummaryData,
) {
    // Null or empty products render nothing even when expanded is true; this check is also what
    // the !! below relies on.
    if (data.products.isNullOrEmpty().not()) {
        // Fades in while expanding vertically on open, and fades out while shrinking on close.
        AnimatedVisibility(
            visible = expanded,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(top = DomSize.xSmall),
            ) {
                data.products!!.forEach { AccordionRow(it) }
                // Closing divider under the last product, in the caller's divider colour.
                CreateDivider(
                    modifier = Modifier.padding(top = DomSize.xSmall),
                    color = data.dividerColor,
                )
            }
        }
    }
}

/**
 * Full-width line of DomSize.minimal thickness. The default colour applies only when a caller
 * passes none, and both callers here pass data.dividerColor.
 */
@Composable
private fun CreateDivider(
    modifier: Modifier = Modifier,
    color: Color = DomColor.coolGray200,
) {
    HorizontalDivider(
        modifier = modifier.fillMaxWidth(),
        thickness = DomSize.minimal,
        color = color,
    )
}

/**
 * One product line: the quantity and name on the left and the price on the right, read by screen
 * readers as a single node.
 */
@Composable
private fun AccordionRow(item: SummaryProductItem) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = DomSize.xSmall)
            // Reads the whole row as a single accessibility node
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // weight(1f) lets the quantity and name take all the width the price does not need, so a
        // long name wraps instead of pushing the price out of the row.
        Row(
            Modifier
                .weight(1f)
                .padding(end = DomSize.xSmall),
        ) {
            Text(
                text = "${item.quantity}",
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1,
                modifier = Modifier.testTag("productQuantityTag"),
            )
            Text(
                text = item.name,
                color = DomColor.text300,
                style = DomTextStyle.bodyBody1,
                modifier = Modifier
                    .padding(start = DomSize.large)
                    .testTag("productNameTag"),
            )
        }
        Text(
            text = item.value,
            color = DomColor.text300,
            style = DomTextStyle.bodyBody2,
            modifier = Modifier.testTag("productValueTag"),
        )
    }
}

/**
 * Summary lines and totals with no products or state given, drawn in light and dark themes and
 * left out of coverage reports like every preview here.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@PreviewLightDark
@Composable
private fun PreviewOrderSummary() {
    val data = OrderSummaryData(
        summaryItems = listOf(
            SummaryItem("Subtotal", "$28.96"),
            SummaryItem("Delivery Charge", "$5.99"),
            SummaryItem("Tax", "$2.75"),
        ),
        total = "$37.42",
        totalAmount = "$37.42",
    )
    OrderSummary(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium,
        ),
        data = data,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@PreviewLightDark
@Composable
private fun PreviewOrderSimplifiedSummary() {
    OrderSummary(
        data = OrderSummaryData(
            products = listOf(
                SummaryProductItem(
                    quantity = 1,
                    name = "Small (10\") Hand Tossed MeatZZa",
                    value = "$13.99",
                ),
                SummaryProductItem(
                    quantity = 3,
                    name = "X-Large (16\") Hand Tossed Pizza",
                    value = "$16.99",
                ),
                SummaryProductItem(
                    quantity = 4,
                    name = "2-Liter Coke",
                    value = "$4.75",
                ),
            ),
            summaryItems = listOf(
                SummaryItem(
                    name = "Subtotal",
                    value = "$28.96",
                ),
                SummaryItem(
                    name = "Delivery Charge",
                    value = "$5.99",
                ),
                SummaryItem(
                    name = "Tax",
                    value = "$2.75",
                ),
            ),
            total = "$37.42",
            totalAmount = "$37.42",
        ),
        state = OrderSummaryState(
            isCompleteSummary = false,
        ),
    )
}

/**
 * Same products and lines as the other previews plus a title, so the title Text appears above the
 * item count.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@PreviewLightDark
@Composable
private fun PreviewOrderSummaryWithTitle() {
    val products = listOf(
        SummaryProductItem(
            quantity = 1,
            name = "Small (10\") Hand Tossed MeatZZa",
            value = "$13.99",
        ),
        SummaryProductItem(
            quantity = 3,
            name = "X-Large (16\") Hand Tossed Pizza",
            value = "$16.99",
        ),
        SummaryProductItem(
            quantity = 4,
            name = "2-Liter Coke",
            value = "$4.75",
        ),
    )
    val summaryItems = listOf(
        SummaryItem("Subtotal", "$28.96"),
        SummaryItem("Delivery Charge", "$5.99"),
        SummaryItem("Tax", "$2.75"),
    )
    val data = OrderSummaryData(
        title = "Your Order",
        products = products,
        summaryItems = summaryItems,
        total = "$37.42",
        totalAmount = "$37.42",
    )
    OrderSummary(
        data = data,
    )
}

/**
 * Fills OrderSummaryData positionally, so each argument's meaning follows the constructor's
 * parameter order, and reordering those parameters silently changes what this preview shows.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@PreviewLightDark
@Composable
private fun PreviewOrderSummaryExpanded() {
    val products = listOf(
        SummaryProductItem(
            quantity = 1,
            name = "Small (10\") Hand Tossed MeatZZa",
            value = "$13.99",
        ),
        SummaryProductItem(
            quantity = 3,
            name = "X-Large (16\") Hand Tossed Pizza",
            value = "$16.99",
        ),
        SummaryProductItem(
            quantity = 4,
            name = "2-Liter Coke",
            value = "$4.75",
        ),
    )
    val summaryItems = listOf(
        SummaryItem("Subtotal", "$28.96"),
        SummaryItem("Delivery Charge", "$5.99"),
        SummaryItem("Tax", "$2.75"),
    )
    val data = OrderSummaryData(
        "Order Summary",
        products,
        summaryItems,
        null,
        "$37.42",
        "$3.42",
        "$37.42",
        "$5.00",
        "$32.42",
        "$3.42",
        true,
    )
    OrderSummary(
        data = data,
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@PreviewLightDark
@Composable
private fun PreviewOrderSummaryShimmer() {
    val summaryItems = listOf(
        SummaryItem("Subtotal", "$28.96"),
        SummaryItem("Delivery Charge", "$5.99"),
        SummaryItem("Tax", "$2.75"),
    )
    val data = OrderSummaryData(
        summaryItems = summaryItems,
        total = "$37.42",
        totalAmount = "$37.42",
        youSave = "$3.42",
    )
    OrderSummary(
        modifier = Modifier.padding(
            start = DomSize.large,
            top = DomSize.medium,
            end = DomSize.large,
            bottom = DomSize.medium,
        ),
        data = data,
        state = OrderSummaryState(showValueLoadingState = true),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@PreviewLightDark
@Composable
private fun PreviewOrderSummaryV2() {
    val products = listOf(
        SummaryProductItem(
            quantity = 1,
            name = "Small (10\") Hand Tossed MeatZZa",
            value = "$13.99",
        ),
        SummaryProductItem(
            quantity = 3,
            name = "X-Large (16\") Hand Tossed Pizza",
            value = "$16.99",
        ),
        SummaryProductItem(
            quantity = 4,
            name = "2-Liter Coke",
            value = "$4.75",
        ),
    )
    val summaryItems = listOf(
        SummaryItem("Subtotal", "$28.96"),
        SummaryItem("Delivery Charge", "$5.99"),
        SummaryItem("Tax", "$2.75"),
    )
    val data = OrderSummaryData(
        null,
        products,
        summaryItems,
        null,
        "$37.42",
        "$3.42",
        "$37.42",
        "$5.00",
        "$32.42",
        "$3.42",
        false,
        OrderSummaryTextFormat(
            style = DomTextStyle.bodyBody2,
            color = DomColor.textPrimary,
        ),
        OrderSummaryTextFormat(
            style = DomTextStyle.subHeadSubHead1,
            color = DomColor.blue,
        ),
        OrderSummaryTextFormat(
            style = DomTextStyle.bodyBody2Bold,
            color = DomColor.textPrimary,
        ),
        DomColor.coolGray400,
    )
    OrderSummary(
        data = data,
        state = OrderSummaryState(isCompleteSummary = true, shouldUseV2 = true),
    )
}

/**
 * Public so tests can locate the placeholder boxes by tag.
 */
public const val SHIMMER_VALUE_TAG: String = "ShimmerValue"
/**
 * The arrow drawable points down at 0 degrees and is turned half a circle to 180 degrees when
 * expanded.
 */
private val ARROW_COLLAPSED_DEGREED = 0f
private val ARROW_EXPANDED_DEGREED = 180f

/**
 * Plain floats converted with .dp where the shimmer box is sized.
 */
public val SHIMMER_VALUE_HEIGHT: Float = 20f
public val SHIMMER_VALUE_WIDTH: Float = 40f
