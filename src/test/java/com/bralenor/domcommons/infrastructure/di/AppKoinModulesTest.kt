package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The running application's Koin reads the market configuration from the app's market.json. */
@RunWith(RobolectricTestRunner::class)
class AppKoinModulesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun runningApplicationReadsTheMarketConfiguration() {
        assertEquals(listOf("en-US", "es-ES"), GlobalContext.get().get<MarketConfigRepository>().availableLanguages)
    }
}
