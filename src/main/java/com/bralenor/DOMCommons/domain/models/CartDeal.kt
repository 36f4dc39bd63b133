/*
 * One deal on a cart; code is non-null, name and description are nullable but have no default, and
 * the rest default to false, empty or null.
 */
package com.bralenor.domcommons.domain.models

import com.bralenor.domcommons.domain.models.cart.AddMoreProducts

data class CartDeal(
    val code: String,
    val name: String?,
    val description: String?,
    val wholeCart: Boolean = false,
    val products: List<Product> = listOf(),
    val national: Boolean = false,
    val addMoreProducts: AddMoreProducts? = null,
    val isReward: Boolean = false,
)
