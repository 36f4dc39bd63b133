/*
 * Renders an order-confirmation card in Compose that lists ordered items, charge lines and a
 * total, taking data from a cart-based OrderSummaryComponentState, a TrackerOrderSummary, or both.
 * One Column reads the sources in a fixed order: cart items, then tracker items, a divider, cart
 * charge details and tip, tracker tax and tip behind the trackerInformation flag, then the total
 * block and the savings rows. Each priced row is drawn by OrderSummaryItemV2, and its labels come
 * from cmsString lookups, so those CMS keys must hold text before rendering. Two previews seed
 * those strings and show the plain-total layout and the gift-card split layout.
 */
package com.bralenor.domtracker.presentation.components.redesign.orderSummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.OrderSummary
import com.bralenor.domcommons.domain.models.cart.OrderSummaryDetail
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.extensions.isPositive
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import java.util.Locale

/**
 * All parameters are optional. With none given, the card shows only the heading, with an empty
 * order number, and a bold Total computed from orZero, because both gift-card and remainder
 * amounts are then null.
 */
@Composable
fun OrderConfirmationSummaryV2(
    orderSummaryState: OrderSummaryComponentState? = null,
    tracker: TrackerOrderSummary? = null,
    showBilling: Boolean = false,
    trackerInformation: Boolean = false,
) {
    // The state's title takes priority and gets a "#" prefix. The tracker's order number is used,
    // without a prefix, only when there is no title and showBilling is true. Otherwise the suffix
    // is an empty string.
    val orderNumber = orderSummaryState?.title?.let { "#$it" } ?: if (showBilling) tracker?.orderNumber else ""
    // Locale.ROOT keeps the upper-casing independent of the device locale. For example, the CMS
    // text "Order Summary" with the title "00000" gives "ORDER SUMMARY #00000".
    val title = cmsString(DOMCMSEnumKeys.ORDER_SUMMARY).uppercase(Locale.ROOT) + " $orderNumber"

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("OrderConfirmationSummaryV2Content"),
        shape = RoundedCornerShape(DomSize.medium),
        colors = CardDefaults.cardColors(containerColor = DomColor.regularSecondaryBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = DomSize.tiny),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = DomSize.medium,
                        vertical = DomSize.xSmall,
                    ),
            ) {
                // The heading semantics with merged descendants lets accessibility services
                // announce this text as the card's heading.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(DomSize.small)
                        .align(Alignment.CenterHorizontally)
                        .semantics(mergeDescendants = true) { heading() },
                    color = DomColor.blue800,
                    style = DomTextStyle.mobileHeadLine2,
                )
                // Cart products come first, one row each with quantity, name (empty if null) and
                // formatted price.
                orderSummaryState?.cart?.let { cart ->
                    cart.productModelList.forEach { item: ProductModel ->
                        OrderSummaryItemV2(
                            quantity = item.quantity,
                            name = item.name.orEmpty(),
                            value = formatPrice(item.price),
                        )
                    }
                }
                // Tracker products are drawn after any cart products, so passing both sources
                // lists both sets. Null entries in the list are skipped.
                tracker?.products?.forEach { trackerItem ->
                    trackerItem?.let {
                        // Missing quantity and price values fall back through orZero, so a tracker
                        // item never blocks the row from rendering.
                        OrderSummaryItemV2(
                            quantity = it.quantity.toInt().orZero(),
                            name = it.variantNameOrName(),
                            value = formatPrice(it.priceAfterCoupons.orZero()),
                        )
                    }
                }
                // separator
                Box(
                    modifier = Modifier
                        .padding(vertical = DomSize.xSmall),
                ) {
                    // The divider separates the item rows above from the charge and total rows
                    // below.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(DomSize.minimal)
                            .background(
                                color = DomColor.coolGray200,
                                shape = RectangleShape,
                            ),
                    )
                }
                // Each cart detail becomes an unbolded name/value row, in the order the details
                // list gives them.
                orderSummaryState?.cart?.let { cart ->
                    cart.orderSummary.details.forEach { item: OrderSummaryDetail ->
                        OrderSummaryItemV2(
                            name = item.name.orEmpty(),
                            value = formatPrice(item.value),
                        )
                    }
                    // The tip row appears only when isPositive holds for the state's tip. A tip of
                    // 0.0, as in the previews, adds no row.
                    if (orderSummaryState.tip.isPositive()) {
                        OrderSummaryItemV2(
                            name = cmsString(DOMCMSEnumKeys.TIP),
                            value = formatPrice(orderSummaryState.tip.orZero()),
                            labelTag = "OrderConfirmationSummaryV2TipLabel",
                            valueTag = "OrderConfirmationSummaryV2TipValue",
                        )
                    }
                }
                // Tracker charge lines appear only when trackerInformation is true. In that case
                // tax is always shown, even when it falls back to zero, while tip is shown only
                // when positive.
                if (trackerInformation) {
                    tracker?.let {
                        OrderSummaryItemV2(
                            name = cmsString(DOMCMSEnumKeys.TAX),
                            value = formatPrice(it.tax.orZero()),
                            labelTag = "OrderConfirmationSummaryV2TaxLabel",
                            valueTag = "OrderConfirmationSummaryV2TaxValue",
                        )
                        if (it.tip.isPositive()) {
                            OrderSummaryItemV2(
                                name = cmsString(DOMCMSEnumKeys.TIP),
                                value = formatPrice(it.tip.orZero()),
                                labelTag = "OrderConfirmationSummaryV2TipLabel",
                                valueTag = "OrderConfirmationSummaryV2TipValue",
                            )
                        }
                    }
                }
                // These two amounts together decide whether the total block is split into
                // gift-card and remainder rows.
                val remainderAmount = orderSummaryState?.remainderAmount
                val giftCardAmount = orderSummaryState?.giftCardAmount
                // The state's totalCharge wins whenever it is non-null. Only when it is missing
                // does the tracker's paymentTotal, or zero, supply the total.
                val totalCharge =
                    orderSummaryState?.totalCharge ?: tracker?.paymentTotal.orZero()
                // If either amount is missing, the Total row stands alone in bold. Only when both
                // are present does the split layout below appear.
                val isTotal = remainderAmount == null || giftCardAmount == null
                OrderSummaryItemV2(
                    name = cmsString(DOMCMSEnumKeys.TOTAL),
                    value = formatPrice(totalCharge),
                    isBold = isTotal,
                )
                // In the split layout, Total is not bold and the Remainder row carries the
                // emphasis. In the gift-card preview, the rows read Total 13.00, Gift Card 0.50
                // and Remainder -12.50, before formatting.
                if (!isTotal) {
                    OrderSummaryItemV2(
                        name = cmsString(DOMCMSEnumKeys.GIFT_CARD),
                        value = formatPrice(giftCardAmount.orZero()),
                        labelTag = "OrderConfirmationSummaryV2GiftCardLabel",
                        valueTag = "OrderConfirmationSummaryV2GiftCardValue",
                    )
                    OrderSummaryItemV2(
                        name = cmsString(DOMCMSEnumKeys.REMAINDER),
                        value = formatPrice(remainderAmount.orZero()),
                        labelTag = "OrderConfirmationSummaryV2RemainderLabel",
                        valueTag = "OrderConfirmationSummaryV2RemainderValue",
                        isBold = true,
                    )
                }
                // The cart savings row depends on the cart's own orderSummary and its hasYouSaved
                // check, not on any tracker data.
                val orderSummary = orderSummaryState?.cart?.orderSummary
                if (orderSummary != null && orderSummary.hasYouSaved()) {
                    OrderSummaryItemV2(
                        name = cmsString(DOMCMSEnumKeys.YOU_SAVED),
                        value = formatPrice(orderSummary.youSaved),
                        isHighlighted = true,
                        labelTag = "OrderConfirmationSummaryV2YouSavedLabel",
                        valueTag = "OrderConfirmationSummaryV2YouSavedValue",
                    )
                }
                // Tracker savings come from the adjustment field and need both a positive value
                // and the trackerInformation flag. This row reuses the same test tags as the cart
                // savings row.
                if (tracker?.adjustment.isPositive() && trackerInformation) {
                    OrderSummaryItemV2(
                        name = cmsString(DOMCMSEnumKeys.YOU_SAVED),
                        value = formatPrice(tracker?.adjustment.orZero()),
                        isHighlighted = true,
                        labelTag = "OrderConfirmationSummaryV2YouSavedLabel",
                        valueTag = "OrderConfirmationSummaryV2YouSavedValue",
                    )
                }
            }
        },
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OrderConfirmationSummaryV2Preview() {
    // These calls seed the CMS strings that the component looks up, so the preview renders
    // readable labels instead of depending on loaded content.
    DOMCMSStrings.set(DOMCMSEnumKeys.YOU_SAVED, "You Saved")
    DOMCMSStrings.set(DOMCMSEnumKeys.TOTAL, "Total")
    DOMCMSStrings.set(DOMCMSEnumKeys.ORDER_SUMMARY, "Order Summary")

    val product = ProductModel(
        quantity = 2,
        sku = "sku",
        name = "Large Chicken Pizza",
        productCode = "productCode",
        productType = "productType",
        description = "description",
        imageUrl = "imageUrl",
        id = "id",
        price = 10.00,
    )
    // When traced through the component, this cart yields one item row, three detail rows with no
    // extra tip row (tip is 0.0), and a bold Total of 13.00. A You Saved 20.00 row follows if
    // hasYouSaved accepts this summary.
    val cart = Cart(
        productModelList = listOf(product),
        orderSummary = OrderSummary(
            youSaved = 20.00,
            details = listOf(
                OrderSummaryDetail("Food and beverage", 2.00),
                OrderSummaryDetail("Tax", 1.00),
                OrderSummaryDetail("Tip", 1.00),
            ),
        ),
    )

    // Only the state is passed, so every tracker branch is skipped and the heading suffix becomes
    // "#00000".
    OrderConfirmationSummaryV2(
        orderSummaryState = OrderSummaryComponentState(
            cart = cart,
            tip = 0.0,
            totalCharge = 13.00,
            title = "00000",
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OrderConfirmationSummaryWithGiftCardV2Preview() {
    // This preview seeds the Gift Card and Remainder labels that the split total layout needs,
    // along with Total, Tax and Tip.
    DOMCMSStrings.set(DOMCMSEnumKeys.TAX, "Tax")
    DOMCMSStrings.set(DOMCMSEnumKeys.TIP, "Tip")
    DOMCMSStrings.set(DOMCMSEnumKeys.REMAINDER, "Remainder")
    DOMCMSStrings.set(DOMCMSEnumKeys.TOTAL, "Total")
    DOMCMSStrings.set(DOMCMSEnumKeys.GIFT_CARD, "Gift Card")

    val product = ProductModel(
        quantity = 2,
        sku = "sku",
        name = "Large Chicken Pizza",
        productCode = "productCode",
        productType = "productType",
        description = "description",
        imageUrl = "imageUrl",
        id = "id",
        price = 10.00,
    )
    val cart = Cart(
        productModelList = listOf(product),
        orderSummary = OrderSummary(
            youSaved = 20.00,
            details = listOf(
                OrderSummaryDetail("Food and beverage", 2.00),
                OrderSummaryDetail("Tax", 1.00),
                OrderSummaryDetail("Tip", 1.00),
            ),
        ),
    )

    // Setting both remainderAmount and giftCardAmount makes isTotal false, which switches the card
    // to the split layout with an unbolded Total and a bold Remainder row.
    OrderConfirmationSummaryV2(
        orderSummaryState = OrderSummaryComponentState(
            cart = cart,
            tip = 0.0,
            totalCharge = 13.00,
            title = "00000",
            remainderAmount = -12.50,
            giftCardAmount = 0.50,
        ),
    )
}
