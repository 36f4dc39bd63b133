package com.bralenor.domcheckout.domain.usecase.impl

import android.app.Application
import com.bralenor.domcheckout.featureFlag.PaymentRiskServiceJalvafenFeatureFlagUseCase
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.jalvafen.api.DataCollector
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JalvafenDataCollectorUseCaseImplTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun placedOrderIsCollectedOnceUnderItsOrderId() = runBlocking {
        val app = RuntimeEnvironment.getApplication() as Application
        val koin = GlobalContext.get()
        // The market's merchant id is set here: the app's configuration leaves it empty.
        val thirdParty = object : MarketThirdPartyConfig by koin.get<MarketThirdPartyConfig>() {
            override fun jalvafenMerchantId() = "169600"
        }
        val flagOn = object : PaymentRiskServiceJalvafenFeatureFlagUseCase {
            override suspend fun isFeatureFlagEnabled() = true
        }
        val useCase = JalvafenDataCollectorUseCaseImpl(flagOn, koin.get<MarketSpecConfig>(), thirdParty)
        useCase.initializeSdk(app)

        useCase.sendJalvafenDataIfEnabled("order-42")
        useCase.sendJalvafenDataIfEnabled("order-42")

        assertEquals(listOf("order-42"), DataCollector.getInstance().collectedSessions)
    }
}
