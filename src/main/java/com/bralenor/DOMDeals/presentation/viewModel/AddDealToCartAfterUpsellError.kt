/*
 * Runs the plain add-to-cart path for a deal once the upsell lookup has failed.
 */
package com.bralenor.domdeals.presentation.viewModel

internal suspend fun DealDetailsViewModel.executeAddToCartAfterUpsellError(dealCode: String) = executeAddToCart(dealCode)
