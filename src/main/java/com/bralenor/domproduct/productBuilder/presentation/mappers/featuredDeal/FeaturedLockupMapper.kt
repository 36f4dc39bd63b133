/*
 * Copies a lockup from the deals-list query into the shared Lockup domain model, keeping only its
 * description and vertical.
 */
package com.bralenor.domproduct.productBuilder.presentation.mappers.featuredDeal

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.Lockup
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery

class FeaturedLockupMapper : Mapper<DealsListQuery.Lockup?, Lockup?> {
    /**
     * A null lockup stays null.
     */
    override fun map(from: DealsListQuery.Lockup?): Lockup? {
        return from?.let { Lockup(description = it.description, vertical = it.vertical) }
    }
}
