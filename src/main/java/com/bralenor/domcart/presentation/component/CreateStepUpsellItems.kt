/*
 * Renders a horizontally scrolling row of upsell product cards for the cart, one card per entry in
 * products. Each card keeps its own loading flag and quantity snapshot. It routes user actions to
 * CartViewModel: quick add and quantity changes go through updateProductMenuQuantity, whose
 * completion callback clears the loading flag. Selecting a card records an analytics event and
 * opens the product builder through FullScreenDelegate. The CMS cart text is read once per
 * composition and reused as the builder's title.
 */
package com.bralenor.domcart.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.domain.models.cart.UpsellProduct
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.extension.toTagDataUI
import com.bralenor.domcommons.presentation.fullscreen.DealData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenArgs
import com.bralenor.domcommons.presentation.fullscreen.FullScreenData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelector
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorActions
import com.bralenor.dompiecraftdsm.components.upsellProduct.UpsellProductSelectorData
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Prefix for each item key in the lazy row, so card keys stay distinct.
 */
private const val UPSELL_PRODUCT_SELECTOR_KEY = "upsell_product_selector_key"

@Composable
fun CreateStepUpsellItems(
    products: List<UpsellProduct>,
    viewModel: CartViewModel,
    fullScreenDelegate: FullScreenDelegate,
) {
    // Read here, in composable scope, because the onSelectionChanged lambda runs outside
    // composition and only captures the value.
    val cartPageText = cmsString(DOMCMSEnumKeys.CART)

    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DomSize.xSmall),
        contentPadding = PaddingValues(
            horizontal = DomSize.large
        )
    ) {
        // The key combines position, hash and code, so a product whose data changes gets a new
        // key. Its card state is then rebuilt rather than carried over.
        itemsIndexed(
            products,
            key = { index: Int, item: UpsellProduct ->
                "${UPSELL_PRODUCT_SELECTOR_KEY}_${index}_${item.hashCode()}_${item.code.orEmpty()}"
            }
        ) { _, upsellProduct ->
            var isLoading by remember { mutableStateOf(false) }
            // Keyed on upsellQuantity, so when the product arrives with a new quantity the
            // snapshot is recreated instead of keeping the old count.
            val quantity by remember(upsellProduct.upsellQuantity) {
                mutableIntStateOf(upsellProduct.upsellQuantity.orZero())
            }
            // Test tag built from the product code; a missing code yields the literal text "null"
            // in the tag, because no orEmpty is applied here.
            val upsellTestId: String = "upsellProductCard${upsellProduct.code}"

            // mergeDescendants makes the card's children read as one accessibility node.
            UpsellProductSelector(
                modifier = Modifier.testTag(upsellTestId).semantics(mergeDescendants = true) { },
                data = UpsellProductSelectorData(
                    isSelected = false,
                    code = upsellProduct.code.orEmpty(),
                    name = upsellProduct.name.orEmpty(),
                    imageCode = upsellProduct.imageCode.orEmpty(),
                    tileType = upsellProduct.tileType.orEmpty(),
                    imageBaseUrl = upsellProduct.imageBase.url.orEmpty(),
                    isLoading = isLoading,
                    quantity = upsellProduct.upsellQuantity,
                    tag = upsellProduct.tag?.toTagDataUI(),
                ),
                actions = UpsellProductSelectorActions(
                    onSelectionChanged = {
                        val fullScreenState = FullScreenState.MENU.apply {
                            // The args are assigned onto the MENU state before open is called, so
                            // the builder receives this product's code, name and instance id in
                            // edit mode for the add-from-cart flow.
                            fullScreenArgs = FullScreenArgs.MENUProductBuilder(
                                fullScreenData = FullScreenData(
                                    title = cartPageText,
                                    subTitle = upsellProduct.name.orEmpty(),
                                    dealData = DealData(
                                        prodInstanceId = upsellProduct.productInstanceId.orEmpty()
                                    ),
                                ),
                                productCode = upsellProduct.code.orEmpty(),
                                productTitle = upsellProduct.name.orEmpty(),
                                isEditMode = true,
                                openBuilderForFlow = BuilderFlowEnum.FROM_CART_ADD_ITEM,
                            )
                        }
                        viewModel.trackInteraction(
                            category = AnalyticsCategory.BUTTON,
                            name = "Step Upsell Accept | Product Builder | ${upsellProduct.name.orEmpty()}"
                        )
                        fullScreenDelegate.open(fullScreenState)
                    },
                    onQuantityChanged = { oldQuantity, newQuantity ->
                        viewModel.updateProductMenuQuantity(
                            upsellProduct,
                            newQuantity,
                            oldQuantity,
                        ) {
                            // This path never sets isLoading to true; the callback only makes sure
                            // the spinner is off once the update finishes. Quick add, below, sets
                            // it first and then sends quantity + 1, so a card at 2 requests
                            // newValue 3 with oldValue 2.
                            isLoading = false
                        }
                    },
                    onAddToCart = {
                        isLoading = true
                        viewModel.updateProductMenuQuantity(
                            product = upsellProduct,
                            newValue = quantity + 1,
                            oldValue = quantity,
                            onFinished = {
                                isLoading = false
                            }
                        )
                        viewModel.trackInteraction(
                            category = AnalyticsCategory.BUTTON,
                            name = "Step Upsell Accept | Quick Add | ${upsellProduct.name.orEmpty()}"
                        )

                    }
                )
            )
        }
    }
}
