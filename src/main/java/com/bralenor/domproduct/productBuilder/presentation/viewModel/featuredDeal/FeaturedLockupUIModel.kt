/*
 * Holds optional lockup texts for a featured deal; every field defaults to null.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.featuredDeal

data class FeaturedLockupUIModel(
    val vertical: String? = null,
    val description: String? = null,
    val descriptionMarkdown: String? = null
)
