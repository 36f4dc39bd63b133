package com.bralenor.domcommons.domain.usecase

/**
 * Formats a phone number by the market's rules.
 */
interface FormatPhoneNumberUseCase {
    operator fun invoke(phoneNumber: String): String
}
