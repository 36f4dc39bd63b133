/*
 * Copies a deals-list lockup's vertical and description into the shared Lockup model. A null
 * lockup gives null, and DealsListMapper stores that null on the deal.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.Lockup
import com.bralenor.domnetworksdk.graphql.model.DealsListQuery

class LockupMapper : Mapper<DealsListQuery.Lockup?, Lockup?> {
    override fun map(from: DealsListQuery.Lockup?): Lockup? {
        return from?.let {
            Lockup(
                vertical = it.vertical,
                description = it.description
            )
        }
    }
}
