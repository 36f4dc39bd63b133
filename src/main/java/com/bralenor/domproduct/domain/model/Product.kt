/*
 * Immutable product model bundling identity, price, quantity fields, display data and optional tag
 * and disclaimer details, with data-class equality and copy.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.domain.models.DisclaimerDescriptions
import com.bralenor.domcommons.domain.models.DisclaimerIcon
import com.bralenor.domcommons.domain.models.tag.TagData

/**
 * Callers may omit only tagData, disclaimerDescriptions, cals, servings and servingSize, which
 * default to null; the nullable disclaimerIcons must still be passed.
 */
data class Product(
    val description: String,
    val productType: String,
    val code: String,
    val price: Double,
    val size: String?,
    val id: String,
    val path: String,
    val image: String,
    val isPopular: Boolean,
    val name: String,
    val maxQuantity: Int,
    val quantity: Int,
    val cartProductId: String?,
    val isBuildYourOwn: Boolean?,
    val tileType: String?,
    val optIn: OptIn?,
    val tagData: TagData? = null,
    val disclaimerIcons: List<DisclaimerIcon>?,
    val disclaimerDescriptions: List<DisclaimerDescriptions>? = null,
    val cals: String? = null,
    val servings: String? = null,
    val servingSize: String? = null
)
