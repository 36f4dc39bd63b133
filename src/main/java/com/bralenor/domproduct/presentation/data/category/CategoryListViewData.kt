/*
 * Holds four optional strings, each defaulting to null, so CategoryListViewData() needs no
 * arguments.
 */
package com.bralenor.domproduct.presentation.data.category

data class CategoryListViewData(
    val dealsCode: String? = null,
    val virtualCode: String? = null,
    val dealsSlot: String? = null,
    val categoryDisclaimer: String? = null,
)
