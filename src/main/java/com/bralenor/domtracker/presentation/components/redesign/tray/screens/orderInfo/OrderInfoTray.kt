/*
 * Renders the order-info tray: a scrollable list of the ordered products, then tax, tip and total
 * rows, then an order-settings block, all read from one TrayNavigationState. Each product in the
 * tracker order summary is first mapped to a TrackerSummaryProductItem. A ConstraintLayout then
 * stacks everything upward from the bottom: settings at the parent bottom, total above settings,
 * tip above total and tax above tip. The product list stretches from the top down to the tax
 * label. The tax and tip rows call showChargeOnTracker, which sets them to Gone when charges are
 * disabled, and the tip rows also when the tip fails isPositive(). A preview composable builds a
 * full sample state.
 */
package com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderInfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.extensions.isPositive
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.trackerOrderSummary.TrackerSummaryProductItem
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSStrings
import com.bralenor.domtracker.domain.model.TrackerOrderStateProduct
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import com.bralenor.domtracker.domain.model.TrackerOrderSummaryPart
import com.bralenor.domtracker.domain.model.TrackerProductPart
import com.bralenor.domtracker.presentation.components.OrderSettingItemData
import com.bralenor.domtracker.presentation.components.OrderSettingsData
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.HelpTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.orderSettings.OrderSettingsComponentV2
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.updatesTray.UpdatesTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.screens.yourStore.YourStoreTrayState
import com.bralenor.domtracker.presentation.components.redesign.tray.state.TrayNavigationState

/**
 * Prefix of every lazy-list item key; the key appends the product id, index and hashCode with no
 * separators, so id "1" at index 0 becomes "summary_item_key10" followed by the hash.
 */
private const val SUMMARY_ITEM_KEY = "summary_item_key"

@Composable
fun OrderInfoTray(
    state: TrayNavigationState
) {
    // Only trackerOrderSummary, settingsData and orderSummaryChargesEnabled are read from the
    // state; the other tray states are ignored here.
    val orderSummary = state.trackerOrderSummary
    val settingsData = state.settingsData

    // Stays null when the summary or its product list is null, and then no LazyColumn is built. A
    // null entry in the list still becomes an item, with quantity 0, an empty name and id, and a
    // price formatted from zero. Null parts give null additions. Each part becomes a
    // label/description pair, with null text replaced by empty strings.
    val products = orderSummary
        ?.products
        ?.map { product ->
            TrackerSummaryProductItem(
                quantity = product?.quantity?.toInt() ?: 0,
                name = product?.name.orEmpty(),
                specialDescription = product?.instructions,
                additions = product?.parts?.map { part ->
                    part.label.orEmpty() to part.description.orEmpty()
                },
                price = formatPrice(product?.priceAfterCoupons.orZero()),
                id = product?.id.orEmpty(),
                image = product?.image
            )
        }

    ConstraintLayout(
        modifier = Modifier
            .background(DomColor.backgroundPrimary)
            .fillMaxWidth()
            .padding(
                horizontal = DomSize.regular,
                vertical = DomSize.small
            )
            .testTag("OrderInfoTrayContainer"),
    ) {
        // The single list state is shared by the LazyColumn and LazyListScrollBar, so both see the
        // same scroll position.
        val listState = rememberLazyListState()
        // createRefs is destructured into eight references, one for each constrained child below;
        // all eight are used.
        val (
            productList,
            totalLabel,
            total,
            taxLabel,
            tax,
            tipLabel,
            tip,
            settings,
        ) = createRefs()

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(productList) {
                    // fillToConstraints sizes the list to the space between the parent top and the
                    // tax label, so a long order scrolls instead of pushing the charge rows down.
                    // When the tax row is Gone, ConstraintLayout collapses it to zero size and the
                    // list extends down to the next visible row.
                    height = Dimension.fillToConstraints
                    top.linkTo(parent.top)
                    bottom.linkTo(taxLabel.top)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .testTag("OrderInfoTrayList")
        ) {
            // Without products the Box holds only the scrollbar, fed an empty list state.
            if (products != null) {
                // collectionInfo reports products.size rows in one column to accessibility
                // services, for example three products as 3 by 1.
                LazyColumn(
                    modifier = Modifier
                        .padding(end = DomSize.xSmall)
                        .semantics { collectionInfo = CollectionInfo(products.size, 1) },
                    state = listState
                ) {
                    itemsIndexed(
                        items = products,
                        key = { index, item -> "$SUMMARY_ITEM_KEY${item.id}$index${item.hashCode()}" }
                    ) { _, item ->
                        SummaryItemV2(Modifier.fillMaxWidth(), item)
                        // The transparent divider works only as vertical spacing and follows every
                        // item, including the last.
                        HorizontalDivider(
                            thickness = DomSize.small,
                            color = DomColor.transparent
                        )
                    }
                }
            }
            // Placed after the column in the same Box, so it is drawn over it. The column's xSmall
            // end padding keeps item content clear of that edge.
            LazyListScrollBar(Modifier.testTag("OrderInfoTrayScrollBar"), listState)
        }

        // The label is anchored only at bottom and start, so its height comes from its text and it
        // sits directly above the tip label.
        Text(
            modifier = Modifier
                .constrainAs(taxLabel) {
                    bottom.linkTo(tipLabel.top)
                    start.linkTo(parent.start)
                    // Only the charges flag decides this, since shouldShow keeps its default of
                    // true, so tax is shown even when it is zero or null, which formats as zero.
                    visibility = showChargeOnTracker(state.orderSummaryChargesEnabled)
                },
            text = cmsString(DOMCMSEnumKeys.CART_SUMMARY_DETAIL_TAX),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )

        // Linking both top and bottom to the label's edges centres the value vertically on its
        // label, while end pins it to the right edge.
        Text(
            modifier = Modifier
                .constrainAs(tax) {
                    top.linkTo(taxLabel.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(taxLabel.bottom)
                    visibility = showChargeOnTracker(state.orderSummaryChargesEnabled)
                }
                .testTag("OrderInfoTrayTax"),
            text = formatPrice(orderSummary?.tax.orZero()),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )

        // Uses the tracker module's own DOMCMSEnumKeys through a fully qualified name, because the
        // imported DOMCMSEnumKeys is the design-system one.
        Text(
            modifier = Modifier
                .constrainAs(tipLabel) {
                    bottom.linkTo(totalLabel.top)
                    start.linkTo(parent.start)
                    // Both conditions must hold: with charges enabled but isPositive() false,
                    // label and value are both Gone and the tax row sits directly above the total.
                    visibility = showChargeOnTracker(
                        state.orderSummaryChargesEnabled,
                        orderSummary?.tip.isPositive()
                    )
                },
            text = cmsString(com.bralenor.domtracker.DOMCMSEnumKeys.TIP),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )

        Text(
            modifier = Modifier
                .constrainAs(tip) {
                    top.linkTo(tipLabel.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(tipLabel.bottom)
                    visibility = showChargeOnTracker(
                        state.orderSummaryChargesEnabled,
                        orderSummary?.tip.isPositive()
                    )
                }
                .testTag("OrderInfoTrayTip"),
            text = formatPrice(orderSummary?.tip.orZero()),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )

        // The total row has no visibility rule, so it is always shown. Its label text comes from
        // DOMCMSStrings.get, not cmsString.
        Text(
            modifier = Modifier
                .constrainAs(totalLabel) {
                    bottom.linkTo(settings.top)
                    start.linkTo(parent.start)
                },
            text = DOMCMSStrings.get(com.bralenor.domtracker.DOMCMSEnumKeys.TOTAL),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )

        // A null paymentTotal is displayed as zero through orZero before formatting.
        Text(
            modifier = Modifier
                .constrainAs(total) {
                    top.linkTo(totalLabel.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(totalLabel.bottom)
                }
                .testTag("OrderInfoTrayTotal"),
            text = formatPrice(orderSummary?.paymentTotal.orZero()),
            color = DomColor.text300,
            style = DomTextStyle.bodyBody1Bold,
        )

        // This Box is the bottom anchor of the whole charge stack, so its height decides where the
        // total, tip and tax rows land.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(settings) {
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                }
                .testTag("OrderInfoTraySettings")
        ) {
            // settingsData is passed through unchanged; how a null value renders is left to
            // OrderSettingsComponentV2.
            OrderSettingsComponentV2(settingsData)
        }
    }
}

// A charge row is shown only when order summary charges are enabled and the charge applies.
internal fun showChargeOnTracker(
    orderSummaryChargesEnabled: Boolean,
    shouldShow: Boolean = true
): Visibility = if (orderSummaryChargesEnabled && shouldShow) Visibility.Visible else Visibility.Gone

/**
 * A design-time preview only, marked with ExcludeFromJacocoGeneratedReport, that builds a complete
 * TrayNavigationState by hand.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OrderInfoTrayPreview() {
    // Sample summary with a positive tip of 1.0 and one product with one part, so the list, tax,
    // tip and total rows all have data to show.
    val summaryState = TrackerOrderSummary(
        orderNumber = "#3676",
        storeId = "storeId",
        paymentTotal = 40.67,
        adjustment = 1.0,
        tip = 1.0,
        tax = 1.0,
        products = listOf(
            TrackerOrderStateProduct(
                "1",
                "code",
                "2",
                "X-Large (16\") Hand Tossed Pizza",
                null,
                "Extra toppings",
                listOf(
                    TrackerProductPart(
                        TrackerOrderSummaryPart.WHOLE,
                        null,
                        "Description 1",
                        listOf(),
                    )
                ),
                13.99,
                13.99,
                13.99,
                null
            )
        )
    )
    // Three sample setting rows, each with a design-system icon, title and description, rendered
    // by OrderSettingsComponentV2 at the bottom of the tray.
    val settingsState = OrderSettingsData(
        headerText = "ORDER SETTINGS",
        items = listOf(
            OrderSettingItemData(
                iconId = com.bralenor.dompiecraftdsm.R.drawable.dom_ic_pin_location_new,
                title = "Store Address",
                description = "456 Sample Ave, Apt 2B, Exampleville, OH 00000"
            ),
            OrderSettingItemData(
                iconId = com.bralenor.dompiecraftdsm.R.drawable.dom_carside_new,
                title = "Delivery Method",
                description = "Delivery"
            ),
            OrderSettingItemData(
                iconId = com.bralenor.dompiecraftdsm.R.drawable.dom_ic_cash_new,
                title = "Payment Method",
                description = "Cash"
            )
        )
    )
    // The help, your-store and updates states are supplied because the constructor call is built
    // with them. orderSummaryChargesEnabled is not passed, so its default decides whether the
    // preview shows the tax and tip rows.
    OrderInfoTray(
        state = TrayNavigationState(
            trackerOrderSummary = summaryState,
            settingsData = settingsState,
            helpTrayState = HelpTrayState(
                "123 Main St, Anytown USA",
                null,
                "1234567890",
                "987654321",
                "Closes at 11:59 pm",
                true,
                false,
                false,
                listOf(),
                LatLng(
                    latitude = 39.3789675,
                    longitude = -100.3113087
                )
            ),
            yourStoreTrayState = YourStoreTrayState(
                estimatedTimeRange = "2pm - 2:10pm",
                address = "123 Main St, Anytown USA",
                status = OrderStatus.MAKELINE,
                storeLocation = LatLng(
                    latitude = 39.3789675,
                    longitude = -100.3113087
                ),
                fallbackLocation = LatLng(
                    latitude = 39.3789675,
                    longitude = -100.3113087
                )
            ),
            updatesTrayState = UpdatesTrayState(
                actionTrack = "actionTrack", isOrderStopped = false, pollingInterval = 1000L
            )
        )
    )
}
