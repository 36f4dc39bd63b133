/*
 * Wires the cart feature into Koin by binding cart use cases, providers, mappers, a
 * field-stripping rule and two view models to their implementations, then exposing them as one
 * list of modules. View models pull use cases, use cases pull providers and named mappers, and
 * providers pull network and storage services, each through get(), which Koin resolves when an
 * instance is requested. Qualifier names link the two mappers and the stripping rule to their
 * lookups, so a definition and its lookup must use the same string. Parameters such as
 * cartInteractor or networkProvider have no definition in these modules and must come from other
 * modules in the same Koin application.
 */
package com.bralenor.domcart.infrastructure

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

import com.bralenor.domcart.data.ApplyInlineUpsellProviderImpl
import com.bralenor.domcart.data.optin.OptInProviderImpl
import com.bralenor.domcart.domain.fieldStrippingRule.GetCartFieldStrippingRule
import com.bralenor.domcart.domain.mapper.AddCartUpsellDealResponseMapper
import com.bralenor.domcart.domain.mapper.SendCartSourceEventMapper
import com.bralenor.domcart.domain.provider.ApplyInlineUpsellProvider
import com.bralenor.domcart.domain.provider.OptInProvider
import com.bralenor.domcart.domain.provider.SendCartSourceEventProvider
import com.bralenor.domcart.domain.provider.SendCartSourceEventProviderImpl
import com.bralenor.domcart.domain.usecase.CartUpsellDealRedeemUseCase
import com.bralenor.domcart.domain.usecase.CheckLoyaltyIntentUseCase
import com.bralenor.domcart.domain.usecase.ConfirmLocationUseCase
import com.bralenor.domcart.domain.usecase.InlineUpsellUseCase
import com.bralenor.domcart.domain.usecase.OptInsUseCase
import com.bralenor.domcart.domain.usecase.SendCartSourceEventUseCase
import com.bralenor.domcart.domain.usecase.SendCartSourceEventUseCaseImpl
import com.bralenor.domcart.domain.usecase.ValidateFutureOrderTimeUseCase
import com.bralenor.domcart.domain.usecase.accessibility.AccessibilityLabelsUsecase
import com.bralenor.domcart.domain.usecase.accessibility.AccessibilityLabelsUsecaseImpl
import com.bralenor.domcart.domain.usecase.impl.CartUpsellDealRedeemUseCaseImpl
import com.bralenor.domcart.domain.usecase.impl.CheckLoyaltyIntentUseCaseImpl
import com.bralenor.domcart.domain.usecase.impl.ConfirmLocationUseCaseImpl
import com.bralenor.domcart.domain.usecase.impl.DealSlotsUseCaseImpl
import com.bralenor.domcart.domain.usecase.impl.InlineUpsellUseCaseImpl
import com.bralenor.domcart.domain.usecase.impl.OptInsUseCaseImpl
import com.bralenor.domcart.domain.usecase.impl.ValidateFutureOrderTimeUseCaseImpl
import com.bralenor.domcart.featureflag.CartInlineUpsellExperimentUseCase
import com.bralenor.domcart.featureflag.CartInlineUpsellExperimentUseCaseImpl
import com.bralenor.domcart.featureflag.StJudeCartRoundUpUseCase
import com.bralenor.domcart.featureflag.StJudeCartRoundUpUseCaseImpl
import com.bralenor.domcart.presentation.viewModel.CartViewModel
import com.bralenor.domcart.presentation.viewModel.ConfirmLocationViewModel
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcart.presentation.model.sendCartSource.SendCartSource
import com.bralenor.domnetworksdk.graphql.model.SendCartSourceEventMutation
import com.bralenor.domcommons.domain.usecase.deal.DealSlotsUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceDescriptionUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.WaterfallUpsellUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.WaterfallUpsellUseCaseImpl
import com.bralenor.domnetworksdk.interceptor.FieldStrippingRule

// Koin qualifier names for the named definitions below
private val addCartUpsellDealResponseMapper = AddCartUpsellDealResponseMapper::class.java.simpleName
/**
 * Built from the class's simple name, and used both where the mapper is defined and where
 * SendCartSourceEventUseCaseImpl asks for it, so the two always match.
 */
private val sendCartSourceEventMapperNamed = SendCartSourceEventMapper::class.java.simpleName
/**
 * Qualifier for the cart's FieldStrippingRule; any other FieldStrippingRule binding shares the
 * same type key, so this name is what selects this one.
 */
private val getCartFieldStrippingRule = GetCartFieldStrippingRule::class.java.simpleName

/**
 * Keeps the modules private and publishes only the combined list, so callers load all five
 * together.
 */
public object DOMCartDI {
    private val viewModels: Module = module {

        // Every parameter is resolved when the view model is created for its owner, so a missing
        // definition fails at that moment, not when Koin starts.
        viewModel {
            // androidApplication() needs the Android context to have been handed to Koin at
            // startup, or building this view model throws.
            CartViewModel(
                userLocationUseCase = get(),
                cartInteractor = get(),
                addressInfoUseCase = get(),
                removeDealUseCase = get(),
                getInfoStoreUseCase = get(),
                addDealToCartUseCase = get(),
                analyticsInteractor = get(),
                dealValidationsUseCase = get(),
                checkDealSlotUseCase = get(),
                removeConflictingDealsUseCase = get(),
                optInsUseCase = get(),
                accessibilityLabels = get(),
                cartDataUseCase = get(),
                nonCriticalLoyaltyErrorUseCase = get(),
                inlineUpsellUseCase = get(),
                sendCartSourceEventUseCase = get(),
                application = androidApplication(),
                stJudeCartRoundUpUseCase = get(),
                checkIntentUseCase = get(),
                estimatedWaitMinutesFlagUseCase = get(),
                orderSettingsFeatureFlagUseCase = get(),
                clearDraftDealUseCase = get(),
                validateFutureOrderTimeUseCase = get(),
                cartCheckoutSavingsEnhancementsFlagUseCase = get(),
                techTesterFeatureFlagUseCase = get(),
                cartUpsellRedeemUseCase = get(),
                removeClearDraftDealFlagUseCase = get(),
                caAllergenLinkReleaseFlagUseCase = get(),
                minSpendDealProgressUseCase = get(),
                cartInlineUpsellExperimentUseCase = get()
            )
        }

        // confirmLocationUseCase resolves to the single ConfirmLocationUseCaseImpl defined in the
        // use case module below.
        viewModel {
            ConfirmLocationViewModel(
                userLocationUseCase = get(),
                addressInfoUseCase = get(),
                confirmLocationUseCase = get()
            )
        }
    }

    /**
     * single builds one instance lazily and reuses it for the whole container, while factory
     * builds a new one on every get(), so callers never share the three factory use cases here.
     */
    private val useCase: Module = module {
        single<ConfirmLocationUseCase> {
            ConfirmLocationUseCaseImpl(
                storageInteractor = get()
            )
        }

        // Binds the DealSlotsUseCase interface from the commons package to the cart
        // implementation, so any request for that type gets this instance.
        single<DealSlotsUseCase> {
            DealSlotsUseCaseImpl(
                storageInteractor = get(),
                dealProvider = get()
            )
        }

        single<OptInsUseCase> {
            OptInsUseCaseImpl(
                optInProvider = get(),
                cartData = get()
            )
        }

        single<AccessibilityLabelsUsecase> {
            AccessibilityLabelsUsecaseImpl()
        }

        single<InlineUpsellUseCase> {
            InlineUpsellUseCaseImpl(
                inlineUpsellProvider = get(),
                cartInteractor = get()
            )
        }

        single<WaterfallUpsellUseCase> {
            WaterfallUpsellUseCaseImpl(
                provider = get(),
                featureSettingsProvider = get()
            )
        }

        single<StJudeCartRoundUpUseCase> {
            StJudeCartRoundUpUseCaseImpl(
                provider = get(),
                featureSettingsProvider = get(),
                networkProvider = get()
            )
        }

        single<MinSpendDealProgressReleaseFlagUseCase> {
            MinSpendDealProgressReleaseFlagUseCaseImpl(
                featureFlagProvider = get(),
                featureSettingsProvider = get()
            )
        }

        // The mapper is fetched with the same qualifier the mappers module registers it under; an
        // unqualified get() would not match that named single.
        single<CartUpsellDealRedeemUseCase> {
            CartUpsellDealRedeemUseCaseImpl(
                networkProvider = get(),
                storageInteractor = get(),
                mapper = get(named(addCartUpsellDealResponseMapper))
            )
        }
        // Being a factory, each injection gets a fresh use case, though its named mapper is also a
        // factory and is rebuilt with it.
        factory<SendCartSourceEventUseCase> {
            SendCartSourceEventUseCaseImpl(
                sendCartSourceEventProvider = get(),
                mapper = get(named(sendCartSourceEventMapperNamed))
            )
        }

        factory<CheckLoyaltyIntentUseCase> {
            CheckLoyaltyIntentUseCaseImpl(
                checkIntentUseCase = get()
            )
        }

        // Has no dependencies, so each factory call just constructs a new object.
        factory<ValidateFutureOrderTimeUseCase> {
            ValidateFutureOrderTimeUseCaseImpl()
        }

        single<CartInlineUpsellExperimentUseCase> {
            CartInlineUpsellExperimentUseCaseImpl(
                featureFlagProvider = get(),
                analyticsInteractor = get()
            )
        }
    }

    private val mappers: Module = module {
        // The explicit type is erased in Koin's class-based key, so the qualifier is what tells
        // this Mapper apart from other Mapper bindings.
        factory<Mapper<SendCartSourceEventMutation.Data?, SendCartSource?>>(named(sendCartSourceEventMapperNamed)) {
            SendCartSourceEventMapper()
        }

        // With no explicit type argument, this single is keyed by the
        // AddCartUpsellDealResponseMapper class together with its qualifier.
        single(named(addCartUpsellDealResponseMapper)) {
            AddCartUpsellDealResponseMapper()
        }
    }

    /**
     * Each provider is a single, so every use case that asks for a provider type shares one
     * instance of it.
     */
    private val providers: Module = module {
        single<OptInProvider> {
            OptInProviderImpl(
                networkProvider = get(),
                storageInteractor = get()
            )
        }

        // Unlike the other providers, this one also needs marketConfigRepository, which is defined
        // in no module here.
        single<ApplyInlineUpsellProvider> {
            ApplyInlineUpsellProviderImpl(
                networkProvider = get(),
                storageInteractor = get(),
                marketConfigRepository = get()
            )
        }

        single<SendCartSourceEventProvider> {
            SendCartSourceEventProviderImpl(networkProvider = get())
        }
    }

    private val fieldStrippingRule = module {
        // get<SliceSauceMenuPriceDescriptionUseCase>() names the type explicitly, and nothing here
        // defines it, so another loaded module must provide it before this rule is built.
        single<FieldStrippingRule>(named(getCartFieldStrippingRule)) {
            GetCartFieldStrippingRule(
                sliceSauceMenuPriceDescriptionUseCase = get<SliceSauceMenuPriceDescriptionUseCase>()
            )
        }
    }

    /**
     * Koin resolves each get() when an instance is requested, not when modules load, so this order
     * does not have to follow the dependency chain between modules.
     */
    public val module: List<Module> = listOf(
        mappers, providers, useCase, viewModels, fieldStrippingRule
    )
}
