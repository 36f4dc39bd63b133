/*
 * Holds the cart alert's click callbacks: browsing the menu is optional, removing a deal is
 * required.
 */
package com.bralenor.domcart.presentation.view.cartAlert

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CartAlertActionState(
    val onBrowseMenuClicked: (() -> Unit)? = null,
    val onRemoveDealClicked: () -> Unit,
)
