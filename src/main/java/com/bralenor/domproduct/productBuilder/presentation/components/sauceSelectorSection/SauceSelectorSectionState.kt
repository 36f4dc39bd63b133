/*
 * Single-flag UI state; focused defaults to true when not given.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.sauceSelectorSection

data class SauceSelectorSectionState(val focused: Boolean = true)
