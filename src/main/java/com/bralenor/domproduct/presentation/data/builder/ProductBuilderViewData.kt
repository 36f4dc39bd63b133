/*
 * Bundles the settings for a product builder screen: which product is shown, optional deal, slot
 * and instance identifiers, the call-to-action label, and display and mode flags.
 */
package com.bralenor.domproduct.presentation.data.builder

import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderButtonTextEnum

/**
 * Only productCode must be given; every other field defaults to null, false, or the ADD_TO_CART
 * label.
 */
data class ProductBuilderViewData (
    val productCode: String,
    val dealCode: String? = null,
    val slotCode: String? = null,
    val productInstanceId: String? = null,
    val buttonCTACopy: ProductBuilderButtonTextEnum = ProductBuilderButtonTextEnum.ADD_TO_CART,
    val isEditMode : Boolean = false,
    val isFullScreenMode: Boolean = false,
    val isTalkBackEnabled: Boolean = false,
    val isFromLoyaltyFlow: Boolean = false
)
