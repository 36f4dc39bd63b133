/*
 * Carries what one product navigation needs: the target destination, optional deal, category, list
 * and builder data, the button text, an external toast, opt-in data and mode flags.
 */
package com.bralenor.domproduct.presentation.navigation

import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.domproduct.domain.model.OptIn
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderButtonTextEnum

/**
 * By default it opens the category list with empty deal and category data, no list or builder
 * data, and the add-to-cart button text.
 */
data class ProductNavigationData(
    val destination: String = ProductsRoutes.CategoryListView.route,
    val dealData: ProductNavigationDealData? = ProductNavigationDealData(),
    val categoryListData: ProductNavigationCategoryListData? = ProductNavigationCategoryListData(),
    val productListData: ProductNavigationProductListData? = null,
    val productBuilderData: ProductNavigationProductBuilderData? = null,
    val buttonCTACopy: ProductBuilderButtonTextEnum = ProductBuilderButtonTextEnum.ADD_TO_CART,
    val externalMessage: ToastData? = null,
    val optInData: OptIn? = null,
    val isFullScreenMode: Boolean = false,
    val isEditMode: Boolean = false,
    val isFromLoyaltyFlow: Boolean = false,
    val isPDPV2Enabled: Boolean = false,
)
