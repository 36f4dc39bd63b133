/*
 * Checks how FormatPriceUseCaseImpl turns a value into price text using the locale from the market
 * configuration. A proxy stands in for the market repository and answers only getResolvedLocale;
 * the other case makes the locale lookup throw.
 */
package com.bralenor.domcommons.domain.usecase.tracker

import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.util.Locale

class FormatPriceUseCaseImplTest {

    /**
     * The lambda runs on each lookup, so a throwing lambda makes every format call hit its
     * fallback.
     */
    private fun market(locale: () -> Locale) = Proxy.newProxyInstance(
        MarketConfigRepository::class.java.classLoader, arrayOf(MarketConfigRepository::class.java),
    ) { _, method, _ -> if (method.name == "getResolvedLocale") locale() else throw UnsupportedOperationException(method.name) } as MarketConfigRepository

    @Test
    fun wholeNumbersPrintWithoutDecimalsOrGrouping() {
        val format = FormatPriceUseCaseImpl(market { Locale.US })
        // An Int prints with no decimals and no grouping separator, but a Double gets grouping and
        // two decimals, even 7.0.
        assertEquals("$1234", format(1234))
        assertEquals("$1,234.50", format(1234.5))
        assertEquals("$7.00", format(7.0))
    }

    @Test
    fun failureFallsBackToTheRawValue() {
        // Both a failed locale lookup and a value that is not a number come back as the value's
        // plain text.
        assertEquals("12.5", FormatPriceUseCaseImpl(market { throw IllegalStateException("no market") })(12.5))
        assertEquals("free", FormatPriceUseCaseImpl(market { Locale.US })("free"))
    }
}
