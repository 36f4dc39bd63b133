package com.bralenor.domcommons.domain.usecase

import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FormatPhoneNumberUseCaseImplTest {

    private fun market(locale: Locale) = Proxy.newProxyInstance(
        MarketConfigRepository::class.java.classLoader, arrayOf(MarketConfigRepository::class.java),
    ) { _, method, _ -> if (method.name == "getResolvedLocale") locale else throw UnsupportedOperationException(method.name) } as MarketConfigRepository

    @Test
    fun formatsByTheMarketCountryAndKeepsWhatCannotBeFormatted() {
        val us = FormatPhoneNumberUseCaseImpl(market(Locale.US))
        assertEquals("(212) 555-0123", us("2125550123"))
        assertEquals("020 7946 0018", FormatPhoneNumberUseCaseImpl(market(Locale.UK))("02079460018"))
        assertEquals("not a number", us("not a number"))
    }
}
