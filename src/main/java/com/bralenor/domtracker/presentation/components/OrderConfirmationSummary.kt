/*
 * Displays the order summary on the confirmation screen by rebuilding the caller's
 * OrderSummaryComponentState and handing it to the shared OrderSummaryComponent. Cart, tip, total
 * charge, gift card and remainder amounts are copied across. The title is replaced by the CMS
 * ORDER_SUMMARY string, and isCompleteSummary is forced to false. Two previews show the summary
 * without and with a gift card.
 */
package com.bralenor.domtracker.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.OrderSummary
import com.bralenor.domcommons.domain.models.cart.OrderSummaryDetail
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponent
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState
import com.bralenor.domtracker.DOMCMSEnumKeys
import com.bralenor.domtracker.DOMCMSStrings

/**
 * The caller's title and isCompleteSummary are ignored. The preview passes "Order Summary", yet
 * the shown title is whatever DOMCMSStrings returns for ORDER_SUMMARY.
 */
@Composable
fun OrderConfirmationSummary(state: OrderSummaryComponentState) {
    // Merges the summary's children into a single accessibility node
    Box(modifier = Modifier.semantics(mergeDescendants = true) {}) {
        // Any other field of the incoming state is not copied, so it takes the constructor's
        // default rather than the caller's value.
        OrderSummaryComponent(
            state = OrderSummaryComponentState(
                cart = state.cart,
                tip = state.tip,
                totalCharge = state.totalCharge,
                title = DOMCMSStrings.get(DOMCMSEnumKeys.ORDER_SUMMARY),
                remainderAmount = state.remainderAmount,
                giftCardAmount = state.giftCardAmount,
                isCompleteSummary = false,
            ),
        )
    }
}

/**
 * Annotated so JaCoCo leaves this preview out of coverage reports.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OrderConfirmationSummaryPreview() {
    // Preview values are set directly, not derived from each other: two items at 8.80 come to
    // 17.60, the summary total is 20.0 and totalCharge is 15.0. Gift card and remainder stay at
    // their defaults.
    OrderConfirmationSummary(
        state = OrderSummaryComponentState(
            cart = Cart(
                productModelList = listOf(
                    ProductModel(
                        id = "id",
                        quantity = 2,
                        productCode = "productCode",
                        price = 8.80,
                        name = "Product Name",
                        productType = "productType",
                        description = "description",
                        sku = "sku",
                        imageUrl = "imageUrl",
                    ),
                ),
                orderSummary = OrderSummary(
                    total = 20.0,
                    details = listOf(OrderSummaryDetail(name = "Tax", value = 2.34)),
                ),
            ),
            totalCharge = 15.0,
            tip = 5.0,
            title = "Order Summary",
        ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun OrderConfirmationSummaryWithGiftCardPreview() {
    // Same cart as the first preview, with a 20.00 gift card amount and 5.00 remaining, so the
    // summary is shown with both gift card values set.
    OrderConfirmationSummary(
        state = OrderSummaryComponentState(
            cart = Cart(
                productModelList = listOf(
                    ProductModel(
                        id = "id",
                        quantity = 2,
                        productCode = "productCode",
                        price = 8.80,
                        name = "Product Name",
                        productType = "productType",
                        description = "description",
                        sku = "sku",
                        imageUrl = "imageUrl",
                    ),
                ),
                orderSummary = OrderSummary(
                    total = 20.0,
                    details = listOf(OrderSummaryDetail(name = "Tax", value = 2.34)),
                ),
            ),
            totalCharge = 15.0,
            tip = 5.0,
            title = "Order Summary",
            giftCardAmount = 20.00,
            remainderAmount = 5.00,
        ),
    )
}
