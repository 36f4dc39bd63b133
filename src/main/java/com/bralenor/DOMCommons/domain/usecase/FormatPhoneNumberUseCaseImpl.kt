package com.bralenor.domcommons.domain.usecase

import android.telephony.PhoneNumberUtils
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository

class FormatPhoneNumberUseCaseImpl(
    private val marketInfoProvider: MarketConfigRepository,
) : FormatPhoneNumberUseCase {

    /**
     * Formats by the country of the market's locale; a number that can't be formatted is returned
     * as given.
     */
    override operator fun invoke(phoneNumber: String): String = runCatching {
        PhoneNumberUtils.formatNumber(phoneNumber, marketInfoProvider.resolvedLocale.country)
    }.getOrNull() ?: phoneNumber
}
