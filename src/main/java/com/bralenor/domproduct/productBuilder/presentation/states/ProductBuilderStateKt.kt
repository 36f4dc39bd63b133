/*
 * Reads the chosen size and base from a successful state. Any other state, or a missing section,
 * yields null.
 */
@file:JvmName("ProductBuilderStateKt")

package com.bralenor.domproduct.productBuilder.presentation.states

fun ProductBuilderState.selectedSize(): String? {
    return asSuccess()?.uiModel?.sizeSection?.selectedSize
}

fun ProductBuilderState.selectedBase(): String? {
    return asSuccess()?.uiModel?.baseSection?.selectedBase
}
