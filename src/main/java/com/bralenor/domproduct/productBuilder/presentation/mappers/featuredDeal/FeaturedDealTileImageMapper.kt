/*
 * Wraps the tile image URL from the query in a FeaturedDealTileImage domain object.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers.featuredDeal

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery
import com.bralenor.domproduct.domain.model.FeaturedDealTileImage

class FeaturedDealTileImageMapper : Mapper<DealsListQuery.TileImageBase?, FeaturedDealTileImage> {
    /**
     * Never returns null: a missing image gives an object whose imageBaseUrl is null.
     */
    override fun map(from: DealsListQuery.TileImageBase?): FeaturedDealTileImage {
        return FeaturedDealTileImage(imageBaseUrl = from?.url)
    }
}
