/*
 * Groups five nullable strings: title, message, image URL, and accept and deny labels.
 */
package com.bralenor.domproduct.productBuilder.presentation.components.cheeseItUp

data class CheeseItUpData(
    val title: String?,
    val message: String?,
    val imageUrl: String?,
    val acceptMessage: String?,
    val denyMessage: String?,
)
