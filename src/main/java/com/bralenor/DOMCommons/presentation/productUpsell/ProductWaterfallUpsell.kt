/*
 * Connects the shared upsell V2 screen to waterfall upsell events. It builds the accept, deny and
 * dismiss callbacks that ProductUpsellV2 expects, and turns each user action into one or two
 * WaterfallUpsellEvent values sent to onWaterfallEvent.
 */
package com.bralenor.domcommons.presentation.productUpsell

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bralenor.DOMCommons.R
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags
import com.bralenor.domcommons.presentation.productUpsell.upsellV2.ProductUpsellV2

@Composable
fun ProductWaterfallUpsell(
    onWaterfallEvent: (WaterfallUpsellEvent) -> Unit,
    data: ProductUpsellData,
) {
    val context = LocalContext.current

    // The lambda is remembered against both context and the handler, so it is rebuilt only when
    // either changes. Accepting first emits a tracking event that carries a localized string built
    // from the product name and the waterfall bottom-sheet tag.
    val onAcceptProduct: (String, String, String?) -> Unit = remember(context, onWaterfallEvent) {
        { productCode, productName, productPrice ->
            val analyticsText = context.getString(
                R.string.dom_waterfall_upsell_accept_product,
                productName
            )
            onWaterfallEvent(
                WaterfallUpsellEvent.TrackProductAccepted(
                    analyticsText,
                    BottomSheetTags.WaterfallUpsell.tag,
                )
            )
            // The add event always follows the tracking event, so the handler receives them in
            // that order. The price may be null.
            onWaterfallEvent(WaterfallUpsellEvent.OnAddProduct(productCode, productName, productPrice))
        }
    }

    val onDeny: () -> Unit = remember(onWaterfallEvent) { { onWaterfallEvent(WaterfallUpsellEvent.OnDeny) } }
    val onDismiss: () -> Unit = remember(onWaterfallEvent) { { onWaterfallEvent(WaterfallUpsellEvent.OnDismiss) } }

    ProductUpsellV2(
        data,
        ProductUpsellAction(
            onAcceptProduct,
            onDeny,
            onDismiss,
        )
    )
}
