/*
 * Turns a GraphQL popup upsell into a domain DealPopupUpsell that carries only its code, and
 * passes null through as null.
 */
package com.bralenor.domdeals.domain.mapper

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domdeals.domain.model.DealPopupUpsell
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class DealPopupUpsellMapper : Mapper<DealQuery.DealPopupUpsell?, DealPopupUpsell?> {

    override fun map(from: DealQuery.DealPopupUpsell?): DealPopupUpsell? {
        return from?.let {
            DealPopupUpsell(it.code)
        }
    }
}
