/*
 * Groups product builders under one category name; neither field accepts null.
 */
package com.bralenor.domproduct.domain.model

data class PreviousOrderCategory(
    val categoryName: String,
    val products: List<PreviousOrderProductBuilder>,
)
