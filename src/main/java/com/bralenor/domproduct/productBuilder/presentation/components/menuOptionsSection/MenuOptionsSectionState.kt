/*
 * Display flags that by default leave the section hidden, horizontally scrolling, with checkboxes
 * disabled and not single-product.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.menuOptionsSection

data class MenuOptionsSectionState(
    val isSingleProduct: Boolean = false,
    val isHorizontalScrollView: Boolean = true,
    val isCheckBoxEnabled: Boolean = false,
    val isVisible: Boolean = false
)
