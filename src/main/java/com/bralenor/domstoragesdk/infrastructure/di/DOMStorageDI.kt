/*
 * Builds the Koin modules that supply the storage SDK's providers and its legacy storage
 * interactor. Every binding is a single, so each interface resolves to one shared instance per
 * Koin container. The DataStore provider is built from the Moshi instance of the Moshi adapter
 * provider and from the DataStore bound to the application context. The legacy storage and auth
 * token providers both open the same private SharedPreferences file. The interactor resolves
 * LegacyStorageProvider from the providers module, so both modules are exported together in
 * module, and Koin must be started with androidContext for these bindings to resolve.
 */
package com.bralenor.domstoragesdk.infrastructure.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import com.bralenor.domstoragesdk.domain.interactor.LegacyStorageInteractor
import com.bralenor.domstoragesdk.domain.interactor.LegacyStorageInteractorImpl
import com.bralenor.domstoragesdk.domain.provider.ABTestProvider
import com.bralenor.domstoragesdk.domain.provider.ABTestProviderImpl
import com.bralenor.domstoragesdk.domain.provider.AuthTokenProvider
import com.bralenor.domstoragesdk.domain.provider.AuthTokenProviderImpl
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider
import com.bralenor.domstoragesdk.domain.provider.DataStoreStorageProviderImpl
import com.bralenor.domstoragesdk.domain.provider.LegacyStorageProvider
import com.bralenor.domstoragesdk.domain.provider.LegacyStorageProviderImpl
import com.bralenor.domstoragesdk.domain.provider.MoshiAdapterProvider
import com.bralenor.domstoragesdk.domain.provider.MoshiAdapterProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object DOMStorageDI {
    // DataStore extension property
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = DATASTORE_FILE_NAME,
    )

    // Providers module
    private val providers: Module =
        module {
            // Moshi adapter provider
            single<MoshiAdapterProvider> {
                MoshiAdapterProviderImpl()
            }

            // Data provider
            single<DOMStorageProvider> {
                // The Moshi adapter provider is resolved first, so its singleton exists before
                // this one. The DataStore comes from the preferencesDataStore delegate, which
                // keeps one instance per process for DATASTORE_FILE_NAME.
                DataStoreStorageProviderImpl(
                    moshi = get<MoshiAdapterProvider>().getMoshi(),
                    dataStore = androidContext().dataStore,
                )
            }

            // AB Test provider
            single<ABTestProvider> {
                ABTestProviderImpl()
            }

            // Legacy storage provider
            single<LegacyStorageProvider> {
                LegacyStorageProviderImpl(
                    sharedPreferences =
                        androidContext().getSharedPreferences(
                            SHARED_PREFS_FILE_NAME,
                            Context.MODE_PRIVATE,
                        ),
                )
            }

            // Auth Token provider
            single<AuthTokenProvider> {
                // Opens the same SharedPreferences file as the legacy storage provider, so a value
                // either one writes under a shared key is visible to the other.
                AuthTokenProviderImpl(
                    sharedPreferences =
                        androidContext().getSharedPreferences(
                            SHARED_PREFS_FILE_NAME,
                            Context.MODE_PRIVATE,
                        ),
                )
            }
        }

    // Interactors module
    private val interactor: Module =
        module {
            // Legacy storage interactor
            single<LegacyStorageInteractor> { LegacyStorageInteractorImpl(get<LegacyStorageProvider>()) }
        }

    // Complete DI module
    val module: List<Module> = listOf(providers, interactor)
}
