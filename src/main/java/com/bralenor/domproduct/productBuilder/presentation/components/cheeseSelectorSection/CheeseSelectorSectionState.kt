/*
 * Holds one UI flag, focused, which starts true unless passed otherwise.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseSelectorSection

data class CheeseSelectorSectionState(val focused: Boolean = true)
