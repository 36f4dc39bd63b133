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
 * Test tag applied to the root modifier so UI tests can find this component.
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
    // Prices, details and savings all come from the cart's order summary, while the total and tip
    // come from the state itself.
    val orderSummary = state.cart.orderSummary
    val summaryItems =
        orderSummary.details.map {
            SummaryItem(
                title = "${it.name}",
                price = it.value.formatPrice(),
            )
        }

    // Each product keeps its quantity beside a single formatted price; this code does no
    // multiplication.
    val summaryProductModels =
        state.cart.productModelList.map {
            SummaryProductItem(
                quantity = it.quantity,
                title = "${it.name}",
                itemPrice = it.price.formatPrice(),
            )
        }

    // Example: a total of 30.0, a gift card of 10.0 and a remainder of 20.0 show 20.0 as change
    // due, while total stays 30.0.
    val totalCharge =
        if (state.giftCardAmount != null && state.remainderAmount != null) {
            state.remainderAmount.formatPrice()
        } else {
            state.totalCharge.formatPrice()
        }
    // The remainder title depends on the gift card alone, so it can appear beside the full total
    // when remainderAmount is null.
    val remainderTitle =
        if (state.giftCardAmount != null) {
            cmsString(DOMCMSEnumKeys.REMAINDER)
        } else {
            null
        }

    // Both savings-enhancement formats are null when the flag is off, leaving styling of those
    // rows to OrderSummary's defaults.
    val savingsEnhancementHeadingFormat = if (state.shouldShowSavingsEnhancements) {
        OrderSummaryTextFormat(
            textStyle = DomTextStyle.subHeadSubHead1,
            textColor = DomColor.blue,
        )
    } else {
        null
    }
    val savingsEnhancementTitleFormat = if (state.shouldShowSavingsEnhancements) {
        OrderSummaryTextFormat(
            textStyle = DomTextStyle.bodyBody1Bold,
            textColor = DomColor.blue,
        )
    } else {
        null
    }
    val data =
        OrderSummaryData(
            title = state.title,
            summaryProductModels = summaryProductModels,
            summaryItemsModel = summaryItems,
            changeDueTitle = remainderTitle,
            changeDue = totalCharge,
            tipApplied = state.tip?.formatPrice(),
            total = state.totalCharge.formatPrice(),
            redeemGiftCard = state.giftCardAmount?.formatPriceDiscount(),
            yousaveItem =
            orderSummary.computeYouSave(state.shouldShowSavingsEnhancements),
            isExpanded = state.isExpanded,
            titlesFormat = OrderSummaryTextFormat(
                textStyle = if(state.shouldUseV2) DomTextStyle.bodyBody2 else DomTextStyle.bodyBody1,
                textColor = if(state.shouldUseV2) DomColor.textPrimary else DomColor.text300,
            ),
            priceContentFormat = OrderSummaryTextFormat(
                textStyle = if(state.shouldUseV2) DomTextStyle.subHeadSubHead1 else DomTextStyle.bodyBody1Bold,
                textColor = if(state.shouldUseV2) DomColor.blue else DomColor.text300,
            ),
            totalTextFormat = OrderSummaryTextFormat(
                textStyle = if(state.shouldUseV2) DomTextStyle.bodyBody2Bold else DomTextStyle.bodyBody1Bold,
                textColor = if(state.shouldUseV2) DomColor.textPrimary else DomColor.blue,
            ),
            horizontalSectionLine = if(state.shouldUseV2) DomColor.coolGray400 else DomColor.coolGray200,
            savingsEnhancementHeadingFormat = savingsEnhancementHeadingFormat,
            savingsEnhancementTitleFormat = savingsEnhancementTitleFormat,
        )

    // isLoading and isTotalVisible are always passed as false here, so state.isLoading has no
    // effect on this component.
    OrderSummary(
        modifier =
        modifier
            .testTag(ORDER_SUMMARY_COMPONENT_TAG),
        orderSummaryData = data,
        orderSummaryState =
        OrderSummaryState(
            isLoading = false,
            isTotalVisible = false,
            isCompleteSummary = state.isCompleteSummary,
            shouldUseV2 = state.shouldUseV2,
            shouldShowSavingsEnhancements = state.shouldShowSavingsEnhancements
        ),
    )
}
