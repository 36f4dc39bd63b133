/*
 * Keeps only the code of a deal's popup upsell and wraps it in DealPopupUpsell. A null upsell maps
 * to null, which DealDetailsMapper stores as it is.
 */
package com.bralenor.domdeals.domain.mapper.dealDetails

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domdeals.domain.model.DealPopupUpsell
import com.bralenor.domnetworksdk.graphql.model.DealQuery

class DealPopupUpsellMapper : Mapper<DealQuery.DealPopupUpsell?, DealPopupUpsell?> {
    override fun map(from: DealQuery.DealPopupUpsell?): DealPopupUpsell? {
        return from?.let {
            DealPopupUpsell(
                code = it.code
            )
        }
    }
}
