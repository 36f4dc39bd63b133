package com.bralenor.domgooglepaysdk.domain.usecase

import com.bralenor.domgooglepaysdk.domain.config.GooglePayConfig
import com.bralenor.domgooglepaysdk.infrastructure.DOMGooglePayDI
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Google Pay readiness through the part's own Koin module: the wallet stand-in is not ready unless a test sets it. */
@RunWith(RobolectricTestRunner::class)
class CheckGooglePayAvailabilityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val useCase = koinApplication {
        modules(DOMGooglePayDI.module + module { single { GooglePayConfig(googleMerchantId = "merchant") } })
    }.koin.get<CheckGooglePayAvailabilityUseCase>()

    @After
    fun tearDown() {
        PaymentsClient.readyToPay = false
        stopKoin()
    }

    @Test
    fun deviceIsNotReadyByDefault() = runBlocking {
        assertEquals(Result.success(false), useCase.execute(context))
    }

    @Test
    fun readyOnlyWhenTheTestSetsIt() = runBlocking {
        PaymentsClient.readyToPay = true
        assertEquals(Result.success(true), useCase.execute(context))
    }
}
