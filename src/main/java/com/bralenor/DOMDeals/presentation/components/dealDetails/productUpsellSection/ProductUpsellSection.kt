/*
 * Turns the product upsell state into UI on the deal details screen. On Success it reports the
 * upsell bottom sheet as visible through onDealDetailsEvent, copies the state's fields into
 * ProductUpsellData and shows ProductUpsell. Its accept, deny and dismiss callbacks are forwarded
 * as DealDetailsEvent values that carry the deal code. Initial draws nothing.
 */
package com.bralenor.domdeals.presentation.components.dealDetails.productUpsellSection

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.presentation.navigation.BottomSheetTags
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsell
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellAction
import com.bralenor.domcommons.presentation.productUpsell.ProductUpsellData
import com.bralenor.domdeals.presentation.state.ProductUpsellState
import com.bralenor.domdeals.presentation.viewModel.DealDetailsEvent

@Suppress("detekt:LongParameterList", "UNUSED_PARAMETER", "LongMethod")
@Composable
fun ProductUpsellSection(
    state: ProductUpsellState,
    dealCode: String?,
    onDealDetailsEvent: (DealDetailsEvent) -> Unit,
) {
    when (state) {
        is ProductUpsellState.Success -> {
            // This event is sent from composition itself, so it is sent again each time the
            // Success branch recomposes.
            onDealDetailsEvent(
                DealDetailsEvent.OnBottomSheetInteraction(
                    bottomSheetName = BottomSheetTags.PbbUpSell.tag,
                    isBottomSheetVisible = true,
                ),
            )
            // Maps the state's fields one to one, renaming descriptionMd to description and
            // headerBackgroundImage to headerBackgroundImagePath.
            val data =
                ProductUpsellData(
                    title = state.data.title,
                    description = state.data.descriptionMd,
                    headerTag = state.data.headerTag,
                    headerDescription = state.data.headerDescription,
                    headerBackgroundImagePath = state.data.headerBackgroundImage,
                    products = state.data.products,
                    callout = state.data.callout,
                )

            // Each callback tags its event with this deal's code. Back press maps to Deny and
            // close maps to Dismiss, so the two exits stay distinct. An accept reports just the one
            // product code, wrapped in a single-item list. The other click arguments are ignored.
            ProductUpsell(
                data = data,
                action =
                    ProductUpsellAction(
                        onAccept = { productCode, _, _ ->
                            onDealDetailsEvent(
                                DealDetailsEvent.OnProductUpsellAccept(
                                    dealCode = dealCode,
                                    productUpsellCode = state.data.productUpsellCode,
                                    productsUpsellToAdd = listOf(productCode),
                                ),
                            )
                        },
                        onDeny = {
                            onDealDetailsEvent(DealDetailsEvent.OnProductUpsellDeny(dealCode = dealCode))
                        },
                        onDismiss = {
                            onDealDetailsEvent(DealDetailsEvent.OnProductUpsellDismiss(dealCode = dealCode))
                        },
                    ),
            )
        }

        is ProductUpsellState.Initial -> {
        }
    }
}
