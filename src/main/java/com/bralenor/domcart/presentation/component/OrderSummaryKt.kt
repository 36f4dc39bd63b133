/*
 * Maps a domain OrderSummary onto the design-system OrderSummary component, running each detail
 * value and the total through formatPrice. The flag changePaddingTop switches on three things
 * together: savings enhancements in the component state, a bold blue800 format for the total and
 * savings lines, and the savings line itself when the summary reports a saving. The two previews
 * render one fixed summary, collapsed and expanded.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.OrderSummary
import com.bralenor.domcommons.domain.models.cart.OrderSummaryDetail
import com.bralenor.domcommons.extensions.computeYouSave
import com.bralenor.domcommons.extensions.formatPrice
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummary
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryData
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryState
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryTextFormat
import com.bralenor.dompiecraftdsm.components.orderSummary.SummaryItem
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Preview with the list collapsed; changePaddingTop and isLoading keep their false defaults, so no
 * savings line or loading state appears.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun SummaryPreview() {
    CreateSummary(
        orderSummary = OrderSummary(
            20.00,
            details = listOf(
                OrderSummaryDetail("Food and beverage", 2.00),
                OrderSummaryDetail("Tax", 1.21)
            )
        ), isExpanded = false
    )
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun SummaryLoadingStatePreview() {
    CreateSummary(
        orderSummary = OrderSummary(
            20.00,
            details = listOf(
                OrderSummaryDetail("Food and beverage", 2.00),
                OrderSummaryDetail("Tax", 1.21)
            )
        ), isExpanded = true
    )
}

/**
 * isLoading only drives the component's value loading state; amounts are still formatted and
 * passed in.
 */
@Composable
fun CreateSummary(
    orderSummary: OrderSummary,
    isExpanded: Boolean,
    changePaddingTop: Boolean = false,
    isLoading: Boolean = false
) {
    // The same highlighted format is shared by the grand total and the savings line
    val textFormat = if (changePaddingTop) {
        OrderSummaryTextFormat(
            style = DomTextStyle.bodyBody1Bold,
            color = DomColor.blue800
        )
    } else {
        // With no format, totalPriceFormat stays null and the final let leaves youSavedFormat at
        // OrderSummaryData's own default.
        null
    }
    // The savings line needs both changePaddingTop and hasYouSaved(), so with changePaddingTop
    // false youSave is null even when the order has a saving; the trailing let copies textFormat
    // into youSavedFormat only when it is non-null.
    OrderSummary(
        modifier = Modifier
            .padding(top = DomSize.regular)
            .padding(horizontal = DomSize.large),
        state = OrderSummaryState(
            showValueLoadingState = isLoading,
            shouldShowSavingsEnhancements = changePaddingTop
        ),
        data = OrderSummaryData(
            summaryItems = orderSummary.details.map {
                SummaryItem(
                    name = it.name.toString(),
                    value = formatPrice(it.value)
                )
            },
            total = formatPrice(orderSummary.total),
            youSave = if (changePaddingTop && orderSummary.hasYouSaved()) formatPrice(orderSummary.youSaved) else null,
            expanded = isExpanded,
            totalPriceFormat = textFormat
        ).let { data -> textFormat?.let { data.copy(youSavedFormat = it) } ?: data }
    )
}
