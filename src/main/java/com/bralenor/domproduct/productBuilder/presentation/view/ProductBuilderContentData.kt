/*
 * Bundles the identifiers and display flags that the product builder view reads. Only productCode
 * and notificationState have no defaults, so every caller must pass both, even when
 * notificationState is null. The flags default to false, except isFromMenu, which defaults to
 * true.
 */
package com.bralenor.domproduct.productBuilder.presentation.view

import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderNotificationState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductButtonState
import com.bralenor.domproduct.productBuilder.presentation.states.UpsellOptionsState

data class ProductBuilderContentData(
    val productCode: String,
    val dealCode: String? = null,
    val virtualCode: String? = null,
    val slotCode: String? = null,
    val productInstanceId: String? = null,
    val buttonState: ProductButtonState? = null,
    val notificationState: ProductBuilderNotificationState?,
    val upsellState: UpsellOptionsState? = null,
    val isEditMode: Boolean = false,
    val isFullScreenMode: Boolean = false,
    val isTalkbackEnabled: Boolean = false,
    val isFromLoyaltyFlow: Boolean = false,
    val isFromMenu: Boolean = true,
    val isNewGoldThemeTagEnabled: Boolean = false
)
