/*
 * Lets code outside Koin injection fetch the shared LaunchDarklyClientProvider from the global
 * Koin context once Koin has started.
 */
package com.bralenor.domtogglesdk.infrastructure.di

import com.bralenor.domtogglesdk.domain.provider.LaunchDarklyClientProvider
import org.koin.core.context.GlobalContext

internal object LDKoinUtility {
    // Returns null when Koin has not been started yet
    fun getLDClientProvider(): LaunchDarklyClientProvider? {
        val koin = GlobalContext.getOrNull()
        return if (koin != null) {
            // If Koin is running but lacks this definition, get throws instead of returning null.
            // The first call also builds the provider and its dependencies.
            koin.get<LaunchDarklyClientProvider>()
        } else {
            null
        }
    }
}
