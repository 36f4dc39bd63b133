/*
 * Converts a selected product's sides into Side models for DealSelectedProductMapper.
 */
package com.bralenor.domdeals.domain.mapper.dealDetails

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.models.deal.Side
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class SidesMapper : Mapper<List<DealQuery.Side?>?, List<Side>?> {
    /**
     * A null list stays null instead of becoming empty. Null sides are dropped, and disclaimer
     * icons keep only non-null ids, so two icons where one has a null id give a one-element list.
     */
    override fun map(from: List<DealQuery.Side?>?): List<Side>? {
        return from?.mapNotNull {
            it?.let {
                Side(
                    name = it.name,
                    quantity = it.quantity,
                    disclaimerIcons = it.disclaimerIcons?.mapNotNull { disclaimerIcon ->
                        disclaimerIcon?.id
                    }
                )
            }
        }
    }
}
