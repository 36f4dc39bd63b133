/*
 * Pairs an optional title with an optional description; either may be null.
 */
package com.bralenor.domproduct.domain.model

data class AddMoreToppings(
    val title: String?,
    val description: String?
)
