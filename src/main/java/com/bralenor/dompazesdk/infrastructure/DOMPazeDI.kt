/*
 * Registers the Paze checkout graph with Koin: a shared config built from an optional PazeConfig,
 * one shared Moshi, three mappers told apart by string qualifiers, three data providers and five
 * use cases. Use cases resolve providers, and providers resolve mappers, Moshi and config. Apart
 * from the config and Moshi singletons, everything is a factory, so each lookup builds a fresh
 * chain. NetworkProvider and RetrofitNetworkProvider are requested but not declared in these
 * modules, so another loaded Koin module has to supply them, or resolution fails when a provider
 * is first built.
 */
package com.bralenor.dompazesdk.infrastructure

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domconfiguration.infrastructure.config.PazeConfig
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.RetrofitNetworkProvider
import com.bralenor.dompazesdk.data.impl.CompletePazeSessionProviderImpl
import com.bralenor.dompazesdk.data.impl.ValidateWalletProviderImpl
import com.bralenor.dompazesdk.data.provider.CompletePazeSessionProvider
import com.bralenor.dompazesdk.data.provider.PazeSessionProvider
import com.bralenor.dompazesdk.data.provider.ValidateWalletProvider
import com.bralenor.dompazesdk.domain.config.PazeSdkConfig
import com.bralenor.dompazesdk.domain.mapper.PazeCompleteSessionMapper
import com.bralenor.dompazesdk.domain.mapper.PazeSessionMapper
import com.bralenor.dompazesdk.domain.mapper.WalletValidationMapper
import com.bralenor.dompazesdk.domain.usecase.CompletePazeCheckoutUseCase
import com.bralenor.dompazesdk.domain.usecase.CompletePazeCheckoutUseCaseImpl
import com.bralenor.dompazesdk.domain.usecase.DecodePazeResultUseCase
import com.bralenor.dompazesdk.domain.usecase.DecodePazeResultUseCaseImpl
import com.bralenor.dompazesdk.domain.usecase.GetPazeTokenUseCase
import com.bralenor.dompazesdk.domain.usecase.GetPazeTokenUseCaseImpl
import com.bralenor.dompazesdk.domain.usecase.HandlePazeDeepLinkUseCase
import com.bralenor.dompazesdk.domain.usecase.HandlePazeDeepLinkUseCaseImpl
import com.bralenor.dompazesdk.domain.usecase.StartPazeCheckoutUseCase
import com.bralenor.dompazesdk.domain.usecase.StartPazeCheckoutUseCaseImpl
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.PazeSessionRemoteProvider

object DOMPazeDI {

    private val config = module {
        single<PazeSdkConfig> {
            // getOrNull yields null when no PazeConfig is registered; every field then falls back
            // to an empty string, while callbackScheme is still set from the constant.
            val pazeConfig: PazeConfig? = getOrNull()
            PazeSdkConfig(
                baseUrl = pazeConfig?.pazeBaseURL().orEmpty(),
                clientId = pazeConfig?.pazeClientId().orEmpty(),
                clientName = pazeConfig?.pazeClientName().orEmpty(),
                profileId = pazeConfig?.pazeProfileId().orEmpty(),
                callbackScheme = CALLBACK_SCHEME,
                currency = pazeConfig?.pazeCurrency().orEmpty()
            )
        }
    }

    private val serialization = module {
        single<Moshi> {
            Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        }
    }

    private val mappers = module {
        // All three mappers are bound to the same Mapper<*, *> type, so the named qualifier is the
        // only thing that selects one, and callers must pass the matching constant.
        factory<Mapper<*, *>>(
            qualifier = named(WALLET_VALIDATION_MAPPER),
        ) {
            WalletValidationMapper()
        }
        factory<Mapper<*, *>>(
            qualifier = named(PAZE_SESSION_MAPPER),
        ) {
            PazeSessionMapper()
        }
        factory<Mapper<*, *>>(
            qualifier = named(PAZE_COMPLETE_SESSION_MAPPER),
        ) {
            PazeCompleteSessionMapper()
        }
    }

    private val providers = module {
        factory<ValidateWalletProvider> {
            // This provider asks for NetworkProvider, while the two session providers ask for
            // RetrofitNetworkProvider, so both bindings must be available.
            ValidateWalletProviderImpl(networkProvider = get<NetworkProvider>())
        }
        factory<PazeSessionProvider> {
            // moshi and config resolve to the singletons above, so this provider and
            // CompletePazeSessionProviderImpl share the same instances.
            PazeSessionRemoteProvider(
                networkProvider = get<RetrofitNetworkProvider>(),
                mapper = get(qualifier = named(PAZE_SESSION_MAPPER)),
                moshi = get(),
                config = get(),
            )
        }
        // Bound as CompletePazeSessionProvider, which is the type CompletePazeCheckoutUseCaseImpl looks up.
        factory<CompletePazeSessionProvider> {
            CompletePazeSessionProviderImpl(
                retrofitNetworkProvider = get<RetrofitNetworkProvider>(),
                moshi = get(),
                config = get(),
                mapper = get(qualifier = named(PAZE_COMPLETE_SESSION_MAPPER)),
            )
        }
    }

    private val useCases = module {
        factory<GetPazeTokenUseCase> {
            GetPazeTokenUseCaseImpl(
                walletProvider = get(),
                walletValidationMapper = get(qualifier = named(WALLET_VALIDATION_MAPPER))
            )
        }
        factory<StartPazeCheckoutUseCase> {
            // Starting checkout is built on the token use case declared just above, plus the
            // session provider.
            StartPazeCheckoutUseCaseImpl(
                getPazeTokenUseCase = get(),
                pazeSessionProvider = get(),
            )
        }
        factory<DecodePazeResultUseCase> {
            DecodePazeResultUseCaseImpl()
        }
        factory<HandlePazeDeepLinkUseCase> {
            // Deep-link handling chains decoding with completion; completion reaches
            // CompletePazeSessionProvider, so a callback resolves through the complete-session
            // mapper.
            HandlePazeDeepLinkUseCaseImpl(
                decodePazeResultUseCase = get(),
                completePazeCheckoutUseCase = get(),
            )
        }
        factory<CompletePazeCheckoutUseCase> {
            CompletePazeCheckoutUseCaseImpl(
                completePazeSessionProvider = get(),
            )
        }
    }

    /**
     * Callers load this whole list; definitions are resolved only when requested, so the order
     * here does not decide lookup.
     */
    val module: List<Module> = listOf(
        config,
        serialization,
        mappers,
        providers,
        useCases,
    )
}
