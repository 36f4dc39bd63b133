/*
 * Groups the callbacks a products section hands back to its host: quantity changes, tile clicks,
 * location and load failures, dialog closing and product-added events.
 */
package com.bralenor.domproduct.presentation.data.product

/**
 * All eight lambdas are required, since none has a default.
 */
data class ProductsSectionActions(
    val quantityChanged: (old: Int, new: Int, ID: String) -> Unit,
    val onTileClicked: (fromSlot: Boolean, slot: String?) -> Unit,
    val onUserNotLocated: () -> Unit,
    val onCloseDialogError: () -> Unit,
    val onProductEvent: (isAddedToProduct: Boolean) -> Unit,
    val finishProductListView: (isOfDeals: Boolean, slot: String?) -> Unit,
    val onFailLoadProducts: (isOfDeals: Boolean) -> Unit,
    val onProductAdded: (isEmpty: Boolean) -> Unit
)
