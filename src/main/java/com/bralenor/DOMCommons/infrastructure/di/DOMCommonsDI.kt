package com.bralenor.domcommons.infrastructure.di

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.common.dialoglistener.DialogListenerHandler
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.data.store.StoreProfileProvider
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.mappers.CartUpsellDealMapper
import com.bralenor.domcommons.domain.mappers.cart.CartDetailsMapper
import com.bralenor.domcommons.domain.mappers.cart.CartMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductFragmentMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductsMapper
import com.bralenor.domcommons.domain.mappers.cart.StepMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellForOrderMapper
import com.bralenor.domcommons.domain.mappers.cart.WaterfallUpsellProductMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.AddToCartMappers
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedCookingOptionToProductInstructionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedSideOptionsToSideOptionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedValueItemToSideOptionInputMapper
import com.bralenor.domcommons.domain.provider.CustomerProvider
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.provider.cart.WaterfallUpsellProvider
import com.bralenor.domcommons.domain.usecase.AuthStateUseCase
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import com.bralenor.domcommons.domain.usecase.GetCartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.GetTermsUseCase
import com.bralenor.domcommons.domain.usecase.GetTimeWantedUseCase
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.domain.usecase.UpdateCartUseCase
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domcommons.domain.usecase.cart.AddStJudeToCartUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartOperationsUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.GetCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.NonCriticalLoyaltyErrorUseCase
import com.bralenor.domcommons.domain.usecase.passwordPolicy.GetPasswordPolicyUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignUpCustomerUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.AutoTrackerOrderPageReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.StepAndWaterfallUpsellNewTagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerThemeOptionUseCase
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domcommons.presentation.locator.LocatorViewModel
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToStJudeDataMapper
import com.bralenor.domcommons.presentation.mappers.UpsellProductVariantToDonationOptionMapper
import com.bralenor.domcommons.presentation.mappers.WaterfallUpsellProductToProductUpsellCellUIModelMapper
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import okhttp3.CookieJar
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Holds every DOMCommons binding, split into private Koin modules by role; only the combined list
 * in `module` is exposed.
 */
object DOMCommonsDI {

    /**
     * Each module is built eagerly when this object is first accessed. The `apply` block runs the
     * matching extension function once to register its definitions.
     */
    private val useCases = Module().apply { useCases() }

    private val mappers = Module().apply { mappers() }

    private val providers = Module().apply { providers() }

    private val viewModels = Module().apply { viewModels() }

    private val semaphore = Module().apply { semaphore() }

    private val other = Module().apply { other() }

    /**
     * Module to inject [DOMCommons] dependencies.
     */
    val module = listOf(mappers, providers) + useCases + viewModels + semaphore + other


    /**
     * Every use case here is a `factory`, so each `get()` builds a new instance. No use case keeps
     * state between injections.
     */
    private fun Module.useCases() {
        factory {
            GetPasswordPolicyUseCase(
                get()
            )
        }

        // These two definitions register the same type with the same arguments, so both use the
        // same Koin key. Keep their bodies identical; otherwise which one resolves depends on
        // Koin's override handling.
        factory {
            StoreProfileUseCase(
                storeProfileProvider = get()
            )
        }

        factory {
            StoreProfileUseCase(
                storeProfileProvider = get()
            )
        }

        factory {
            CartDataUseCase(provider = get())
        }

        // Every argument is resolved by type from the parameter's declared type. Each type named
        // here must have a definition in one of the loaded modules, or creation fails when this is
        // first requested.
        factory {
            UpdateCartUseCase(
                cartOperationsUseCase = get(),
                cartProductsMapper = get(),
                cartDataUseCase = get(),
                cartRepository = get(),
                storeRepository = get(),
                cartDetailsMapper = get(),
                deliveryOptionsUseCase = get(),
                userProfileRepository = get(),
                savedPaymentRepository = get(),
                customerProvider = get(),
                storeProfileProvider = get()
            )
        }

        factory {
            UserLocationUseCase(
                repository = get(),
                getCartDataUseCase = get(),
                getStoreProfileUseCase = get(),
                authStateUseCase = get()
            )
        }

        // Needs GetStoredTimeUseCase, which is registered later in this block. Koin resolves
        // lazily on `get()`, so the order of definitions within a module does not matter.
        factory {
            StorageInteractor(
                storeProfileUseCase = get(),
                userSessionProvider = get(),
                getStoredTimeUseCase = get(),
                cartDataUseCase = get(),
                estimatedWaitMinutesRepository = get(),
                authStateUseCase = get()
            )
        }

        factory {
            GetRecaptchaTokenUseCase(get())
        }

        factory {
            CustomerInfoInteractor(
                savedPaymentRepository = get(),
                customerProvider = get(),
                countryRepository = get(),
                fontConfig = get(),
                context = get(),
                instrumentationService = get(),
                moshi = get()
            )
        }

        // Pulls UpdateCartUseCase and CustomerInfoInteractor, each of which builds its own factory
        // graph. One SignInUseCase therefore creates a fresh copy of every dependency below it.
        factory {
            SignInUseCase(
                userProfileRepository = get(),
                savedPaymentRepository = get(),
                customerInfoInteractor = get(),
                loyaltyRepository = get(),
                updateCartUseCase = get(),
                cartRepository = get(),
                geoLocationRepository = get(),
                reCaptchaRepository = get(),
                customerProvider = get(),
                recaptchaDataMapper = get(),
                loyaltyBaseUrlProvider = get()
            )
        }

        factory {
            SignUpCustomerUseCase(
                userProfileRepository = get(),
                storeProfileProvider = get(),
                reCaptchaRepository = get(),
                trackerRepository = get(),
                recaptchaDataMapper = get(),
                signInUseCase = get()
            )
        }

        factory {
            AutoAssignStoreUseCase(
                storeRepository = get(),
                storeProfileProvider = get(),
                userLocationUseCase = get()
            )
        }

        // No arguments are needed. It is a factory anyway, so each caller gets its own instance.
        factory {
            DealValidationsUseCase()
        }

        factory {
            RemoveConflictingDealsFromCartUseCase(
                cartRepository = get()
            )
        }

        factory {
            VerifyUserIsProfiledUseCase(
                userSessionProvider = get()
            )
        }

        factory {
            GetCartQuantityUseCase(
                getCartDataUseCase = get()
            )
        }

        factory {
            CartOperationsUseCase(
                getCartDataUseCase = get(),
                basketRepository = get(),
                cartUseCase = get(),
                userProfileRepository = get(),
                savedPaymentRepository = get(),
                customerProvider = get(),
                storeProfileProvider = get(),
                cartSyncRepository = get(),
                getIsCrucialAddressUseCase = get()
            )
        }

        factory {
            AddStJudeToCartUseCase(
                upsellConfigProvider = get(),
                cartDataUseCase = get(),
                cartOperationsUseCase = get(),
                customerProvider = get(),
                storeProfileProvider = get()
            )
        }

        factory {
            CartQuantityUseCase(
                cartOperationsUseCase = get(),
                cartDataUseCase = get(),
                cartSyncRepository = get()
            )
        }

        factory {
            GetTermsUseCase(storeProfileProvider = get())
        }

        factory {
            NotificationsPermissionUseCase(omsConfig = get())
        }

        factory {
            AutoTrackerOrderPageReleaseFlagUseCase(
                trackerDOMConfig = get()
            )
        }

        factory {
            MinSpendDealProgressReleaseFlagUseCase(
                dealsValuePropositionConfig = get()
            )
        }

        factory {
            GetTimeWantedUseCase(
                storageInteractor = get(),
                context = get()
            )
        }

        factory {
            OrderSettingsFeatureFlagUseCase(
                orderSettingsConfig = get()
            )
        }

        factory {
            ResolveTrackerThemeOptionUseCase(
                generalConfig = get(),
                trackerDOMConfig = get()
            )
        }

        factory {
            ResolveTrackerActiveThemeUseCase(
                generalConfig = get(),
                trackerDOMConfig = get()
            )
        }

        factory {
            AuthStateUseCase(
                authDOMConfig = get()
            )
        }

        factory {
            GetCampaignTilesByLocationUseCase(
                upsellRepository = get(),
                searchRepository = get(),
                upsellBannerService = get(),
                authStateUseCase = get(),
                customerInfoInteractor = get(),
                customerProvider = get()
            )
        }

        factory {
            SaveCartEstimatedWaitMinutesUseCase(
                estimatedWaitMinutesRepository = get(),
                getCartDataUseCase = get()
            )
        }

        factory {
            GetCartEstimatedWaitMinutesUseCase(
                estimatedWaitMinutesRepository = get(),
                getCartDataUseCase = get()
            )
        }

        factory {
            GetStoredTimeUseCase(
                storageRepository = get()
            )
        }

        factory {
            GetDeliveryFeeUseCase(
                getUseCase = get()
            )
        }

        factory {
            TechTesterFeatureFlagUseCase(
                getCart = get()
            )
        }

        factory {
            StepAndWaterfallUpsellNewTagUseCase(
                stepAndWaterfallUpsellConfig = get()
            )
        }

        factory {
            CMSMarketImageUseCase(
                authStateUseCase = get(),
                upsellRepository = get(),
                eventConfigurationProvider = get()
            )
        }

        factory {
            FormatPhoneNumberUseCase()
        }

        factory {
            SliceSauceMenuPriceUseCase(
                sliceSauceMenuPriceConfig = get()
            )
        }
    }

    /**
     * Mappers are factories too. Those without constructor arguments cost only an allocation per
     * `get()`.
     */
    private fun Module.mappers() {
        factory {
            CartMapper(
                cartFormattingConfig = get(),
                trackerDOMConfig = get(),
                cartCampaignOrderSettingMapper = get()
            )
        }

        factory {
            WaterfallUpsellProductToProductUpsellCellUIModelMapper(
                resources = get(),
                fontConfig = get()
            )
        }

        factory {
            UpsellProductVariantToDonationOptionMapper(
                resources = get()
            )
        }

        factory {
            OrderUpsellToStJudeDataMapper(
                context = get()
            )
        }

        // `factory<Mapper<*, *>>` registers the instance only under the Mapper class. Koin keys by
        // class, so the type arguments are erased and every such line below shares one key. A
        // request for CartDetailsMapper by its own type does not match these.
        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory {
            CartUpsellDealMapper(
                campaignDetailsMapper = get()
            )
        }

        // Same key as the other `Mapper<*, *>` definitions in this block, whether the body builds
        // CartDetailsMapper or CartProductsMapper. A `get<Mapper<...>>()` receives just one of
        // them, chosen by Koin's override handling rather than by the requested type arguments.
        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        // This is also registered under the shared Mapper key, not under CartProductsMapper.
        factory<Mapper<*, *>> {
            CartProductsMapper()
        }

        // This is the only definition here that registers CartProductsMapper under its own class.
        // Parameters typed as CartProductsMapper resolve through this line.
        factory {
            CartProductsMapper()
        }

        factory<Mapper<*, *>> {
            CartProductsMapper()
        }

        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory {
            StepMapper()
        }

        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory {
            UpsellForOrderMapper()
        }

        factory {
            WaterfallUpsellProductMapper()
        }

        factory {
            CartProductFragmentMapper()
        }

        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory<Mapper<*, *>> {
            CartProductsMapper()
        }

        factory<Mapper<*, *>> {
            CartProductsMapper()
        }

        factory<Mapper<*, *>> {
            CartProductsMapper()
        }

        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory<Mapper<*, *>> {
            CartProductsMapper()
        }

        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory<Mapper<*, *>> {
            CartDetailsMapper(
                fontConfig = get()
            )
        }

        factory {
            SelectedCookingOptionToProductInstructionInputMapper()
        }

        factory {
            SelectedSideOptionsToSideOptionInputMapper()
        }

        factory {
            SelectedValueItemToSideOptionInputMapper()
        }

        // Bundles the three mappers above. Each is a factory, so every AddToCartMappers gets its
        // own instances.
        factory {
            AddToCartMappers(
                selectedSideOptionsToSideOptionInputMapper = get(),
                selectedCookingOptionToProductInstructionInputMapper = get(),
                selectedValueItemToSideOptionInputMapper = get()
            )
        }
    }

    /**
     * Providers are factories, so any state a provider holds lives only as long as the object that
     * requested it.
     */
    private fun Module.providers() {
        // StoreProfileProvider takes StoreProfileUseCase, and StoreProfileUseCase takes a
        // storeProfileProvider. Both are factories, so each `get()` starts a new construction of
        // this pair.
        factory {
            StoreProfileProvider(
                storeProfileUseCase = get(),
                locationRepository = get(),
                userSessionProvider = get(),
                sessionManager = get(),
                serviceManager = get(),
                trackerDOMConfig = get(),
                instrumentationService = get()
            )
        }

        factory {
            CustomerProvider(
                userLocationRepository = get(),
                userProfileRepository = get()
            )
        }

        factory {
            UserSessionProvider(
                appPreferences = get()
            )
        }

        // Bound explicitly to the CookieJar interface. Consumers must request CookieJar, not the
        // concrete class `provideCookieJar` returns.
        factory<CookieJar> {
            provideCookieJar(context = get())
        }

        factory {
            CartDataProvider(getCartDataUseCase = get())
        }

        // This use case is registered among the providers. Its location does not affect lookup,
        // which is by type across all loaded modules.
        factory {
            NonCriticalLoyaltyErrorUseCase()
        }

        factory {
            WaterfallUpsellProvider(upsellRepository = get())
        }
    }

    /**
     * `viewModel` ties each instance to the ViewModelStore of the Android owner that requests it.
     * The same owner gets the same instance back across configuration changes, unlike the
     * factories above.
     */
    private fun Module.viewModels() {
        viewModel {
            LocatorViewModel(
                getPasswordPolicyUseCase = get(),
                getStoreProfileUseCase = get(),
                setSelectedStoreUseCase = get(),
                getUserLocationUseCase = get(),
                userLocationUseCase = get(),
                storeDOMConfig = get()
            )
        }

        viewModel {
            TermsOfUseViewModel(
                getTermsUseCase = get(),
                context = get()
            )
        }

        // `mapper` and `dataMapper` are resolved from their declared parameter types. If either is
        // typed as the generic Mapper, it receives whichever `Mapper<*, *>` definition Koin keeps.
        viewModel {
            WaterfallUpsellViewModel(
                mapper = get(),
                cartDataUseCase = get(),
                addStJudeToCartUseCase = get(),
                verifyUserIsProfiledUseCase = get(),
                cartQuantityUseCase = get(),
                waterfallUpsellProvider = get(),
                dataMapper = get()
            )
        }
    }

    /**
     * DOMSemaphore is the only `single` here. Every injection point shares one instance, so
     * whatever it coordinates is held across all holders for the life of the Koin context.
     */
    private fun Module.semaphore() {
        single {
            DOMSemaphore()
        }
    }

    /**
     * DialogListenerHandler is a factory, so each requester holds a separate handler and no
     * listener is shared between them.
     */
    private fun Module.other() {
        factory {
            DialogListenerHandler()
        }
    }
}
