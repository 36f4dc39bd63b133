/*
 * Builds the preset tip choices for an order total from a TipConfig. At or below the threshold,
 * each fixed amount becomes an item with percentage 0. Above it, each preset percentage of the
 * total becomes an item whose amount is rounded to two decimals in the market's locale. The result
 * also carries the total, the threshold flag and the maximum percentage.
 */
package com.bralenor.domcheckout.domain.usecase.impl

import com.bralenor.domcheckout.domain.model.tip.PreTipItem
import com.bralenor.domcheckout.domain.model.tip.TipConfig
import com.bralenor.domcheckout.domain.model.tip.TipData
import com.bralenor.domcheckout.domain.usecase.CreateTipConfigUseCase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.extensions.percent
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository

import java.text.NumberFormat
import java.util.Locale

class CreateTipConfigUseCaseImpl(
    private val marketConfigRepository: MarketConfigRepository
) : CreateTipConfigUseCase {

    /**
     * Rounds by formatting to two decimals and parsing back with the same locale, so a comma
     * decimal separator is read correctly; for example 4.125 becomes "4.13" or "4,13" and then
     * 4.13.
     */
    private fun formatValue(value: Double, locale: Locale): Double {
        return NumberFormat.getInstance(locale).parse(String.format(locale, "%.2f", value))
            ?.toDouble().orZero()
    }

    override operator fun invoke(tipConfig: TipConfig, orderTotal: Double): TipData {
        // A total equal to the threshold still uses fixed amounts: with a threshold of 10, a total
        // of 10.0 gives fixed tips.
        val isFixedAmount = orderTotal <= tipConfig.threshold
        val preTipList = mutableListOf<PreTipItem>()

        if (isFixedAmount) {
            tipConfig.fixedTipAmountList.forEach { item ->
                preTipList.add(
                    PreTipItem(
                        amount = item.toDouble(), percentage = 0
                    )
                )
            }
        } else {
            tipConfig.preTipPercentageList.forEach { item ->
                preTipList.add(
                    PreTipItem(
                        amount = formatValue(
                            value = orderTotal.percent(item),
                            locale = marketConfigRepository.resolvedLocale
                        ),
                        percentage = item
                    )
                )
            }
        }

        return TipData(
            subTotal = orderTotal,
            withInThreshold = isFixedAmount,
            preTipList = preTipList,
            maxPercentageAllowed = tipConfig.maxPercentage
        )
    }
}
