/*
 * Wraps the optional image base URL held by a featured deal tile.
 */
package com.bralenor.domproduct.domain.model

data class FeaturedDealTileImage(
    val imageBaseUrl: String?
)
