/*
 * Bundles the display data for one featured deal, nesting a price model and a lockup model beside
 * its text fields, image and tile type.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel.featuredDeal

import com.bralenor.domnetworksdk.graphql.model.fragment.ComponentImagesConfigFragment
import com.bralenor.dompiecraftdsm.components.deals.DealTileType

/**
 * Only code, name and dealTileType are non-null; every other field may be null when absent.
 */
data class FeaturedDealUIModel(
    val code: String,
    val price: FeaturedDealPriceUIModel?,
    val name: String,
    val tileSubtitle: String?,
    val shortDescription: String?,
    val ribbon: String?,
    val termsAndConditions: String?,
    val tagDescriptionMarkdown: String?,
    val tileImage: String?,
    val lockup: FeaturedLockupUIModel?,
    val dealTileType: DealTileType,
    val disclaimer: String?,
    val legalDescription: String?,
    val componentImagesConfig: List<ComponentImagesConfigFragment>?,
)
