/*
 * Turns an OrderSummaryComponentState into the OrderSummaryData and OrderSummaryState that the
 * design-system OrderSummary composable draws. Cart detail lines and products become rows with
 * formatted prices. The gift-card and remainder amounts decide which total is shown and its label.
 * shouldUseV2 picks every text style, colour and the divider colour, and
 * shouldShowSavingsEnhancements drives the you-save value and its format. Nothing is remembered
 * between compositions, so every value is rebuilt from the passed state each time.
 */
package com.bralenor.domcommons.presentation.ordersummary

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.bralenor.domcommons.extensions.computeYouSave
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.domcommons.extensions.formatPriceDiscount
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummary
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryData
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryState
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryTextFormat
import com.bralenor.dompiecraftdsm.components.orderSummary.SummaryItem
import com.bralenor.dompiecraftdsm.components.orderSummary.SummaryProductItem
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Applied to the outer modifier so UI tests can find this summary by tag.
 */
const val ORDER_SUMMARY_COMPONENT_TAG = "OrderSummaryComponent"

/**
 * Order Summary Component from DSM
 */
@Composable
fun OrderSummaryComponent(
    modifier: Modifier = Modifier,
    state: OrderSummaryComponentState,
) {
    val orderSummary = state.cart.orderSummary
    val summaryItems =
        orderSummary.details.map {
            // The string template turns the name into text through toString, so a null name would
            // show as the word null.
            SummaryItem(
                name = "${it.name}",
                value = formatPrice(it.value),
            )
        }

    // Quantity is passed on its own, and the price is formatted as it comes, without being
    // multiplied by the quantity here.
    val summaryProductModels =
        state.cart.productModelList.map {
            SummaryProductItem(
                quantity = it.quantity,
                name = "${it.name}",
                value = formatPrice(it.price),
            )
        }

    // Both gift-card and remainder amounts must be non-null to show the remainder. For example, a
    // gift card of 10.0, a remainder of 5.0 and a charge of 15.0 show 5.0. With a gift card of
    // 10.0 and no remainder, 15.0 is shown.
    val totalCharge =
        if (state.giftCardAmount != null && state.remainderAmount != null) {
            formatPrice(state.remainderAmount)
        } else {
            formatPrice(state.totalCharge)
        }
    // The label depends only on the gift card. So with a gift card and no remainder, the remainder
    // label sits beside the full charge.
    val remainderTitle =
        if (state.giftCardAmount != null) {
            cmsString(DOMCMSEnumKeys.REMAINDER)
        } else {
            null
        }

    // Both savings-enhancement formats are null when the flag is off; the title format styles the
    // you-save row, with OrderSummary's default otherwise.
    val savingsEnhancementHeadingFormat = if (state.shouldShowSavingsEnhancements) {
        OrderSummaryTextFormat(
            style = DomTextStyle.subHeadSubHead1,
            color = DomColor.blue,
        )
    } else {
        null
    }
    val savingsEnhancementTitleFormat = if (state.shouldShowSavingsEnhancements) {
        OrderSummaryTextFormat(
            style = DomTextStyle.bodyBody1Bold,
            color = DomColor.blue,
        )
    } else {
        null
    }
    // The total field shows the figure chosen above, while totalAmount always holds the full
    // charge. Tip and gift card are formatted only when present, and the gift card uses the
    // discount format. With V2 on, items use bodyBody2 in textPrimary and the divider is
    // coolGray400. With it off, items use bodyBody1 in text300 and the divider is coolGray200.
    val data =
        OrderSummaryData(
            title = state.title,
            products = summaryProductModels,
            summaryItems = summaryItems,
            totalDescription = remainderTitle,
            total = totalCharge,
            tip = state.tip?.let { formatPrice(it) },
            totalAmount = formatPrice(state.totalCharge),
            giftCardAmount = state.giftCardAmount?.let { formatPriceDiscount(it) },
            youSave =
            computeYouSave(orderSummary, state.shouldShowSavingsEnhancements),
            expanded = state.isExpanded,
            itemFormat = OrderSummaryTextFormat(
                style = if(state.shouldUseV2) DomTextStyle.bodyBody2 else DomTextStyle.bodyBody1,
                color = if(state.shouldUseV2) DomColor.textPrimary else DomColor.text300,
            ),
            totalPriceFormat = OrderSummaryTextFormat(
                style = if(state.shouldUseV2) DomTextStyle.subHeadSubHead1 else DomTextStyle.bodyBody1Bold,
                color = if(state.shouldUseV2) DomColor.blue else DomColor.text300,
            ),
            totalLabelFormat = OrderSummaryTextFormat(
                style = if(state.shouldUseV2) DomTextStyle.bodyBody2Bold else DomTextStyle.bodyBody1Bold,
                color = if(state.shouldUseV2) DomColor.textPrimary else DomColor.blue,
            ),
            dividerColor = if(state.shouldUseV2) DomColor.coolGray400 else DomColor.coolGray200,
            youSavedFormat = savingsEnhancementTitleFormat ?: OrderSummaryTextFormat(DomTextStyle.bodyBody1Bold, DomColor.blue),
        )

    // The loading flag is always passed as false here, so state.isLoading has no effect on this
    // component.
    OrderSummary(
        modifier =
        modifier
            .testTag(ORDER_SUMMARY_COMPONENT_TAG),
        data = data,
        state =
        OrderSummaryState(
            showValueLoadingState = false,
            isCompleteSummary = state.isCompleteSummary,
            shouldUseV2 = state.shouldUseV2,
            shouldShowSavingsEnhancements = state.shouldShowSavingsEnhancements
        ),
    )
}
