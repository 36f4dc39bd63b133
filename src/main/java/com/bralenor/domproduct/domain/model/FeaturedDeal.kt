/*
 * Holds one featured deal as an immutable value, pairing text fields with a price, tile image,
 * lockup and tile type from other modules.
 */
package com.bralenor.domproduct.domain.model

import com.bralenor.domcommons.domain.models.deal.Lockup
import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.dompiecraftdsm.components.deals.DealTileType

/**
 * Only componentImagesConfig has a default; every other argument, even the nullable ones, must be
 * passed explicitly.
 */
data class FeaturedDeal(
    val code: String,
    val name: String,
    val tileSubtitle: String?,
    val shortDescription: String?,
    val ribbon: String?,
    val termsAndConditions: String?,
    val tagDescriptionMarkdown: String?,
    val featuredDealPrice: FeaturedDealPrice?,
    val featuredDealTileImage: FeaturedDealTileImage,
    val lockup: Lockup?,
    val dealTileType: DealTileType,
    val disclaimer: String?,
    val componentImagesConfig: List<ComponentImagesConfigFragment>? = null,
    val legalDescription: String?
)
