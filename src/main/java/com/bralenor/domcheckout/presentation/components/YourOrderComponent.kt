/*
 * Shows the order summary section, with a skeleton while the state is loading and the shared order
 * summary component once it is not. The skeleton's layout comes from the same cart that later
 * fills the summary, so its row count and savings line follow the real content. The private
 * previews build one sample cart and change only the title, the summary mode and the gift card
 * amounts.
 */
package com.bralenor.domcheckout.presentation.components

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.cart.Cart
import com.bralenor.domcommons.domain.models.cart.OrderSummary
import com.bralenor.domcommons.domain.models.cart.OrderSummaryDetail
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponent
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState

/**
 * Draws only from the state it is given and keeps no state of its own, and the same modifier goes
 * to whichever branch is drawn.
 */
@Composable
fun YourOrderComponent(
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    state: OrderSummaryComponentState
) {
    // Loading is checked first, and while it is true only the cart's detail list, its savings flag
    // and isCompleteSummary shape the output. With the two preview details, food and beverage and
    // tax, the skeleton gets two summary rows, and an empty detail list gives zero.
    if (state.isLoading) {
        // One shimmer row per order summary detail
        val numOfViews = state.cart.orderSummary.details.size

        // Render shimmer with calculated numOfViews
        YourOrderComponentShimmer(
            modifier = modifier,
            summaryItemsCount = numOfViews,
            showYouSaved = state.cart.orderSummary.hasYouSaved(),
            showDetails = state.isCompleteSummary,
        )
    } else {
        // A new state is built from the listed fields, and any field of OrderSummaryComponentState
        // not copied here takes its constructor default. A field added to the state must therefore
        // also be added here before it reaches the summary.
        OrderSummaryComponent(
            modifier = modifier,
            state = OrderSummaryComponentState(
                cart = state.cart,
                tip = state.tip,
                totalCharge = state.totalCharge,
                title = state.title,
                giftCardAmount = state.giftCardAmount,
                remainderAmount = state.remainderAmount,
                isCompleteSummary = state.isCompleteSummary,
                shouldUseV2 = state.shouldUseV2,
                shouldShowSavingsEnhancements = state.shouldShowSavingsEnhancements
            )
        )
    }

}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun YourOrderComponentPreview() {
    // The four cart previews share this sample data: one product with quantity 2 at price 10.0,
    // and two summary details worth 2.0 and 1.21.
    val product = ProductModel(
        quantity = 2,
        sku = "sku",
        name = "name",
        productCode = "productCode",
        productType = "productType",
        description = "description",
        imageUrl = "imageUrl",
        id = "id",
        price = 10.0
    )
    val details = listOf(
        OrderSummaryDetail("Food and beverage", 2.0),
        OrderSummaryDetail("Tax", 1.21)
    )
    val orderSummary = OrderSummary(20.0, details, 2.45)
    val cart = Cart(
        productModelList = listOf(product),
        orderSummary = orderSummary
    )

    YourOrderComponent(
        state = OrderSummaryComponentState(
            cart = cart,
            tip = 0.21,
            totalCharge = 12.34,
            title = "Your Order",
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun YourOrderSimplifiedPreview() {
    val product = ProductModel(
        quantity = 2,
        sku = "sku",
        name = "name",
        productCode = "productCode",
        productType = "productType",
        description = "description",
        imageUrl = "imageUrl",
        id = "id",
        price = 10.0
    )
    val details = listOf(
        OrderSummaryDetail("Food and beverage", 2.0),
        OrderSummaryDetail("Tax", 1.21)
    )
    val orderSummary = OrderSummary(20.0, details, 2.45)
    val cart = Cart(
        productModelList = listOf(product),
        orderSummary = orderSummary
    )

    // This uses the same cart with no title and isCompleteSummary set to false, which shows the
    // reduced summary. The next preview differs only by setting that flag to true.
    YourOrderComponent(
        state = OrderSummaryComponentState(
            cart = cart,
            tip = 0.21,
            totalCharge = 12.34,
            title = null,
            isCompleteSummary = false
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun YourOrderV2Preview() {
    val product = ProductModel(
        quantity = 2,
        sku = "sku",
        name = "name",
        productCode = "productCode",
        productType = "productType",
        description = "description",
        imageUrl = "imageUrl",
        id = "id",
        price = 10.0
    )
    val details = listOf(
        OrderSummaryDetail("Food and beverage", 2.0),
        OrderSummaryDetail("Tax", 1.21)
    )
    val orderSummary = OrderSummary(20.0, details, 2.45)
    val cart = Cart(
        productModelList = listOf(product),
        orderSummary = orderSummary
    )

    YourOrderComponent(
        state = OrderSummaryComponentState(
            cart = cart,
            tip = 0.21,
            totalCharge = 12.34,
            title = null,
            isCompleteSummary = true
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun YourOrderComponentWithGiftCardPreview() {
    val product = ProductModel(
        quantity = 2,
        sku = "sku",
        name = "name",
        productCode = "productCode",
        productType = "productType",
        description = "description",
        imageUrl = "imageUrl",
        id = "id",
        price = 10.0
    )
    val details = listOf(
        OrderSummaryDetail("Food and beverage", 2.0),
        OrderSummaryDetail("Tax", 1.21)
    )
    val orderSummary = OrderSummary(20.0, details, 2.45)
    val cart = Cart(
        productModelList = listOf(product),
        orderSummary = orderSummary
    )

    // Gift card 20.0 and remainder 50.0 are passed through as given, and no link to totalCharge
    // 12.34 is checked here.
    YourOrderComponent(
        state = OrderSummaryComponentState(
            cart = cart,
            tip = 0.21,
            totalCharge = 12.34,
            title = "Your Order",
            giftCardAmount = 20.0,
            remainderAmount = 50.0
        )
    )
}

/**
 * Calls the skeleton directly, so it shows three summary rows and the savings line with no cart at
 * all, and leaves showDetails at its default.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun YourOrderComponentShimmerPreview() {
    // Render shimmer with calculated numOfViews
    YourOrderComponentShimmer(
        summaryItemsCount = 3,
        showYouSaved = true,
    )
}
