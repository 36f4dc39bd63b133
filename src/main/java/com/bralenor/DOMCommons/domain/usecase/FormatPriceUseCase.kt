package com.bralenor.domcommons.domain.usecase

/**
 * Formats a price as currency text of the market's locale.
 */
interface FormatPriceUseCase {
    operator fun invoke(value: Any): String
}
