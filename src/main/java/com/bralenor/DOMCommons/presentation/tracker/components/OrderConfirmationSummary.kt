/*
 * Builds the order summary shown on the order tracker, with two overloads. The first overload maps
 * the cart's summary details and products into design-system rows and formats every amount with
 * formatPrice. It passes those rows, together with the title, total, tip and optional saving, to
 * the OrderSummary component inside one merged-semantics box. The second overload wraps a
 * different Cart type, tip and charge in an OrderSummaryComponentState and lets
 * OrderSummaryComponent render it. A preview drives the first overload with sample data.
 */
package com.bralenor.domcommons.presentation.tracker.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.common.formatPrice
import com.bralenor.domcommons.domain.models.Cart
import com.bralenor.domcommons.domain.models.OrderSummary
import com.bralenor.domcommons.domain.models.OrderSummaryDetail
import com.bralenor.domcommons.domain.models.Product
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponent
import com.bralenor.domcommons.presentation.ordersummary.OrderSummaryComponentState
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummary
import com.bralenor.dompiecraftdsm.components.orderSummary.OrderSummaryData
import com.bralenor.dompiecraftdsm.components.orderSummary.SummaryItem
import com.bralenor.dompiecraftdsm.components.orderSummary.SummaryProductItem

@Composable
fun OrderConfirmationSummary(
    cart: Cart,
    deliveryFee: Double?,
    tipAmount: Double,
) {
    val orderSummary = cart.orderSummary
    // Each detail becomes one name/value row in the same order; an empty details list yields no
    // rows.
    val productList = orderSummary.details.map {
        SummaryItem(
            name = it.name.toString(),
            value = formatPrice(it.value)
        )
    }

    // Only the unit price is formatted, never multiplied by quantity: the preview's quantity 2 at
    // 8.8 shows 8.8.
    val cartItemList = cart.productList.map {
        SummaryProductItem(
            quantity = it.quantity,
            name = it.name.toString(),
            value = formatPrice(it.price)
        )
    }

    @Suppress("MagicNumber")
    Box(
        modifier = Modifier.semantics(mergeDescendants = true) { }
    ) {
        val title = stringResource(R.string.dom_order_summary)
        val amountTip = formatPrice(tipAmount)
        // The saved amount is formatted only when hasYouSaved() is true; otherwise null is passed
        // as youSave.
        val saved = if (orderSummary.hasYouSaved()) {
            formatPrice(orderSummary.youSaved)
        } else {
            null
        }
        // The tip row is always filled, even at zero, while youSave may be null.
        OrderSummary(
            data = OrderSummaryData(
                title = title,
                products = cartItemList,
                summaryItems = productList,
                total = formatPrice(orderSummary.total),
                tip = amountTip,
                youSave = saved
            )
        )
    }
}

/** The tracker page's order summary: the cart's charges with the tip and the total charged. */
@Composable
fun OrderConfirmationSummary(
    cartState: com.bralenor.domcommons.domain.models.cart.Cart,
    tip: Double?,
    charge: Double,
) {
    // The nullable tip is passed through unchanged to the component state.
    OrderSummaryComponent(state = OrderSummaryComponentState(cart = cartState, tip = tip, totalCharge = charge))
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun OrderConfirmationSummaryPreview() {
    val details = listOf(
        OrderSummaryDetail(
            name = "Tax",
            value = 2.34
        )
    )
    val orderSummary = OrderSummary(
        total = 20.0,
        subTotal = 12.43,
        details = details,
        youSaved = 2.3
    )
    // With youSaved 2.3, the saving row appears only if hasYouSaved() returns true.
    OrderConfirmationSummary(
        cart = Cart(
            productList = listOf(
                Product(
                    2,
                    "sku",
                    "Product Name",
                    "productCode",
                    "productType",
                    "description",
                    "imageUrl",
                    id = "id",
                    price = 8.8,
                    specialInstructions = "specialInstructions"
                )
            ),
            orderSummary = orderSummary
        ),
        deliveryFee = 5.0,
        tipAmount = 15.0
    )
}
