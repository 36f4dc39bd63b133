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
    // Only Success draws anything. Initial leaves the section empty and sends no events.
    when (state) {
        is ProductUpsellState.Success -> {
            // This is sent from the composition body, not from an effect. It fires again on every
            // recomposition while the state stays Success, so the handler must tolerate repeated
            // "shown" reports for the same sheet.
            onDealDetailsEvent(
                DealDetailsEvent.OnBottomSheetInteraction(
                    sheetTag = BottomSheetTags.PbbUpSell.tag,
                    isShown = true,
                ),
            )
            // Copies the state's fields into the shared component's data type. productUpsellCode
            // is left out here and read only when a product is accepted.
            val data =
                ProductUpsellData(
                    title = state.data.title,
                    descriptionMd = state.data.descriptionMd,
                    headerTag = state.data.headerTag,
                    headerDescription = state.data.headerDescription,
                    headerBackgroundImage = state.data.headerBackgroundImage,
                    products = state.data.products,
                    callout = state.data.callout,
                )

            // Each callback tags its event with this deal's code. Back press maps to Deny and
            // close maps to Dismiss, so the two exits stay distinct. A click reports just the one
            // product code, wrapped in a single-item list. The other click arguments are ignored.
            ProductUpsell(
                productUpsellData = data,
                productUpsellAction =
                    ProductUpsellAction(
                        onProductClick = { productCode, _, modifierIds ->
                            onDealDetailsEvent(
                                DealDetailsEvent.OnProductUpsellAccept(
                                    dealCode = dealCode,
                                    pbbCode = state.data.productUpsellCode,
                                    productCode = listOf(productCode),
                                ),
                            )
                        },
                        onBackPress = {
                            onDealDetailsEvent(DealDetailsEvent.OnProductUpsellDeny(dealCode = dealCode))
                        },
                        onCloseClick = {
                            onDealDetailsEvent(DealDetailsEvent.OnProductUpsellDismiss(dealCode = dealCode))
                        },
                    ),
            )
        }

        is ProductUpsellState.Initial -> {
        }
    }
}
