/*
 * Holds optional deal details passed through product navigation, and every field defaults to null.
 */
package com.bralenor.domproduct.presentation.navigation

data class ProductNavigationDealData(
    val code: String? = null,
    val slot: String? = null,
    val virtualCode: String? = null,
    val productInstanceId: String? = null,
    val categoryDisclaimer: String? = null
)
