/*
 * Holds the toppings builder view's focus flag, which starts as focused.
 */
package com.bralenor.domproduct.presentation.data.builder.toppings

data class BuilderToppingsViewState(
    val focused: Boolean = true
)
