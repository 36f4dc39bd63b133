/*
 * Holds the product list's display state; full-screen mode starts off.
 */
package com.bralenor.domproduct.presentation.data.product

data class ProductListViewState(
    val isFullScreenMode: Boolean = false
)
