/*
 * Holds the upsell sheet's display content; every field is nullable, so the rendering side must
 * handle each one being absent.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.singleProductUpsell

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class SingleProductUpsellData(
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val acceptMessage: String?,
    val denyMessage: String?,
)
