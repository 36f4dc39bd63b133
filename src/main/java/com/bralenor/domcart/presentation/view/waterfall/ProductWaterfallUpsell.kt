/*
 * Adapts the shared ProductUpsell composable to the cart's waterfall flow. Each of its three
 * callbacks becomes a WaterfallUpsellEvent sent to the single onWaterfallEvent handler. The
 * composable keeps no state of its own: data passes straight through, and the caller decides what
 * each event does.
 */
package com.bralenor.domcart.presentation.view.waterfall

import androidx.compose.runtime.Composable
import com.bralenor.domcart.presentation.event.WaterfallUpsellEvent
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsell
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellAction
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellData

@Composable
fun ProductWaterfallUpsell(
    onWaterfallEvent: (WaterfallUpsellEvent) -> Unit,
    data: ProductUpsellData
) {
    ProductUpsell(
        data = data,
        action = ProductUpsellAction(
            onAddProduct = { productCode,
                             productName,
                             additionalItemProdCode ->
                onWaterfallEvent(
                    WaterfallUpsellEvent.OnAddProduct(
                        productCode = productCode,
                        productName = productName,
                        additionalItemProdCode = additionalItemProdCode
                    )
                )
            },
            onDeny = {
                onWaterfallEvent(WaterfallUpsellEvent.OnDeny)
            },
            onDismiss = {
                onWaterfallEvent(WaterfallUpsellEvent.OnDismiss)
            }
        )
    )
}
