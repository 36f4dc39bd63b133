/*
 * Holds an optional message passed to the category list screen.
 */
package com.bralenor.domproduct.presentation.navigation

data class ProductNavigationCategoryListData(
    val message: String? = null
)
