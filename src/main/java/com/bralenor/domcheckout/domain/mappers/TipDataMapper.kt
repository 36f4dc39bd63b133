/*
 * Copies a tip fragment into a tip config, or returns null for a null fragment.
 */
package com.bralenor.domcheckout.domain.mappers

import com.bralenor.domcheckout.domain.model.tip.TipConfig
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.graphql.model.fragment.TipDataFragment

class TipDataMapper : Mapper<TipDataFragment?, TipConfig?> {
    override fun map(from: TipDataFragment?): TipConfig? {
        return from?.let {
            // Amounts and percentages become Lists through toList, while threshold and
            // maxPercentage pass through unchanged.
            TipConfig(
                threshold = from.threshold,
                fixedTipAmountList = from.amount.toList(),
                preTipPercentageList = from.percentages.toList(),
                maxPercentage = from.maxPercentage
            )
        }
    }
}
