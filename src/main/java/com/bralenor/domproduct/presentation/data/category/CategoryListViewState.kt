/*
 * Two display flags; defaults show the top bar without full-screen mode.
 */
package com.bralenor.domproduct.presentation.data.category

data class CategoryListViewState(
    val showTopBar: Boolean = true,
    val isFullScreenMode: Boolean = false,
)
