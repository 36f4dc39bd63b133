/*
 * Bundles the arguments for opening the product builder: only productCode is required, and the
 * other codes and the builder info default to null.
 */
package com.bralenor.domproduct.presentation.data.productbuilder

import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderButtonTextEnum

/**
 * The defaults describe adding a product from the menu: ADD_TO_CART button copy, isFromMenu true,
 * and the edit, full-screen, TalkBack and loyalty flags all false.
 */
data class ProductBuilderViewData(
    val productCode: String,
    val dealCode: String? = null,
    val virtualCode: String? = null,
    val slotCode: String? = null,
    val productInstanceId: String? = null,
    val productBuilderInfoParcelable: ProductBuilderInfoParcelable? = null,
    val buttonCTACopy: ProductBuilderButtonTextEnum = ProductBuilderButtonTextEnum.ADD_TO_CART,
    val isEditMode: Boolean = false,
    val isFullScreenMode: Boolean = false,
    val isTalkBackEnabled: Boolean = false,
    val isFromLoyaltyFlow: Boolean = false,
    val isFromMenu: Boolean = true
)
