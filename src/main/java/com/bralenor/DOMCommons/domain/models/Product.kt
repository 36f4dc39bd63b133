/*
 * Holds a product as an immutable value whose generated equality and copy cover every field.
 */
package com.bralenor.domcommons.domain.models

/**
 * Callers must always pass quantity, sku, productCode, name, productType, description, imageUrl
 * and id, since these have no defaults.
 */
data class Product(
    val quantity: Int,
    val sku: String,
    val name: String?,
    val productCode: String,
    val productType: String?,
    val description: String?,
    val imageUrl: String?,
    val tileType: String? = null,
    val id: String?,
    val price: Double = 0.0,
    val freeProductLabel: String? = null,
    val sides: List<Side> = emptyList(),
    val nutrition: Nutrition? = null,
    val sodiumWarningEnabled: Boolean? = false,
    val specialInstructions: String? = null
)
