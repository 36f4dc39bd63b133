package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domstoragesdk.domain.interactor.LegacyStorageInteractor
import com.bralenor.domstoragesdk.domain.provider.ABTestProvider
import com.bralenor.domstoragesdk.domain.provider.AuthTokenProvider
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import com.bralenor.domtogglesdk.domain.provider.MoshiAdapterProvider
import com.vallerel.DOMApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppKoinModulesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun runningApplicationResolvesTheModulesInTheBuild() {
        assertTrue(RuntimeEnvironment.getApplication() is DOMApplication)
        val koin = GlobalContext.get()
        koin.get<DOMStorageProvider>()
        koin.get<ABTestProvider>()
        koin.get<AuthTokenProvider>()
        koin.get<LegacyStorageInteractor>()
        koin.get<MoshiAdapterProvider>()
        assertSame(koin.get<DOMStorageProvider>(), koin.get<DOMStorageProvider>())
        assertEquals(listOf("en-US"), koin.get<MarketConfigRepository>().availableLanguages)
        koin.get<FormatPhoneNumberUseCase>()
        assertNotSame(koin.get<DOMSemaphore> { parametersOf(1) }, koin.get<DOMSemaphore> { parametersOf(1) })
    }
}
