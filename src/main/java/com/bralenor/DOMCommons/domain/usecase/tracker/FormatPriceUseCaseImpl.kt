/*
 * Formats a value as currency in the market's resolved locale, returning value.toString() if the
 * lookup or formatting throws.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.domcommons.domain.usecase.FormatPriceUseCase
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository

import java.text.NumberFormat

class FormatPriceUseCaseImpl(
    private val marketConfigRepository: MarketConfigRepository,
) : FormatPriceUseCase {

    override operator fun invoke(value: Any) = runCatching {
        val locale = marketConfigRepository.resolvedLocale

        val currencyInstance = NumberFormat
            .getCurrencyInstance(locale)
            .apply {
                // Int values print with no fraction digits and no grouping, so in a US locale 1500
                // gives $1500 rather than $1,500.00.
                if (value is Int) {
                    maximumFractionDigits = 0
                    isGroupingUsed = false
                    isParseIntegerOnly = true
                }
            }

        currencyInstance.format(value)
    }.getOrElse { value.toString() }

}
