/*
 * UI flags for the sides section; all default to off except horizontal scrolling.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sidesSelectorSection

data class SidesOptionSelectorSectionState(
    val isHorizontalScrollView: Boolean = true,
    val isCheckBoxEnabled: Boolean = false,
    val isNewGoldThemeTagEnabled: Boolean = false,
)
