/*
 * Checks feature-setting overrides and locale-driven price formatting through the Koin that the
 * running application starts. The flag test builds AutoAddDealToCartFeatureFlagUseCaseImpl by hand
 * from a Koin dependency and the shared FeatureSettingsProvider. It then changes the local setting
 * and reads the flag after each change.
 */
package com.bralenor.dommain.infrastructure.di

import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.FormatPriceUseCase
import com.bralenor.domcommons.domain.usecase.deal.featureFlag.AutoAddDealToCartFeatureFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The running application's Koin, with the main screen's modules joined: the local feature settings the debug drawer edits. */
@RunWith(RobolectricTestRunner::class)
class MainModulesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLocalSettingOverridesTheRemoteFlagUntilCleared() = runBlocking {
        val koin = GlobalContext.get()
        val settings = koin.get<FeatureSettingsProvider>()
        // The first constructor argument is resolved by Koin from the parameter's type.
        val autoAddDeal = AutoAddDealToCartFeatureFlagUseCaseImpl(koin.get(), settings)
        // The remote value is read first so that the override can be set to its opposite, which
        // makes the test hold whichever way the remote flag is set.
        val remote = autoAddDeal.isFeatureFlagEnabled()
        settings.autoAddDealToCartEnabled = !remote
        assertEquals(!remote, autoAddDeal.isFeatureFlagEnabled())
        // Setting null removes the override, and the flag goes back to the remote value.
        settings.autoAddDealToCartEnabled = null
        assertEquals(remote, autoAddDeal.isFeatureFlagEnabled())
        // Only a local false is set here, and the check expects it to win over whatever the remote
        // flag says.
        settings.cartNavBarEnabled = false
        assertFalse(koin.get<CartNavBarFlagUseCase>().isFeatureFlagEnabled())
    }

    /** The market's Spanish is the United States' (the stores are there): a Spanish device there reads its prices in dollars. */
    @Test
    @Config(qualifiers = "es-rUS")
    fun aSpanishDeviceReadsTheStoresPricesInDollars() {
        // The es-rUS qualifier gives the device a Spanish, United States locale before the app
        // starts.
        assertEquals(Locale.forLanguageTag("es-US"), GlobalContext.get().get<MarketConfigRepository>().resolvedLocale)
        // 17.3 comes out with a dollar sign and two decimals, as "$17.30".
        assertEquals("$17.30", GlobalContext.get().get<FormatPriceUseCase>()(17.3))
    }
}
