/*
 * Declares the Koin wiring for this commons layer: six modules, joined in the public `module`
 * list, register providers, UI helpers, use cases, mappers, view models and a semaphore factory.
 * Nothing is built when the modules load. A definition runs the first time a get asks for its
 * type, and single or factory decides whether later requests share that object or get a new one.
 * Mappers are keyed by string qualifiers made from their class names, held in the top-level values
 * at the end, and a lookup finds one only when both qualifier and registered type match.
 */
package com.bralenor.domcommons.infrastructure.di

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.common.dialoglistener.DialogListenerHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.data.cart.CartProviderImpl
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.data.cart.UserSessionProviderImpl
import com.bralenor.domcommons.data.deal.CommonDealsProvider
import com.bralenor.domcommons.data.profile.ProfileDataProvider
import com.bralenor.domcommons.data.profile.ProfileDataProviderImpl
import com.bralenor.domcommons.data.store.StoreProfileProvider
import com.bralenor.domcommons.data.store.StoreProfileProviderImpl
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.interactor.impl.CartInteractorImplV2
import com.bralenor.domcommons.domain.interactor.impl.CustomerInfoInteractorImpl
import com.bralenor.domcommons.domain.interactor.impl.StorageInteractorImpl
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.AddressInfoUseCaseImpl
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCaseImpl
import com.bralenor.domcommons.domain.mappers.AcceptableCreditCardMapper
import com.bralenor.domcommons.domain.mappers.AcceptablePaymentTypeMapper
import com.bralenor.domcommons.domain.mappers.CartUpsellDealMapper
import com.bralenor.domcommons.domain.mappers.CartUpsellDealProductMapper
import com.bralenor.domcommons.domain.mappers.StoreCoordinateMapper
import com.bralenor.domcommons.domain.mappers.StoreProfileInfoMapper
import com.bralenor.domcommons.domain.mappers.TagDataMapper
import com.bralenor.domcommons.domain.mappers.cart.CartMapper
import com.bralenor.domcommons.domain.mappers.cart.CartOptInMapper
import com.bralenor.domcommons.domain.mappers.cart.CartPaymentOptionsMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductFragmentMapper
import com.bralenor.domcommons.domain.mappers.cart.CartProductsMapper
import com.bralenor.domcommons.domain.mappers.cart.CartTimingMapper
import com.bralenor.domcommons.domain.mappers.cart.CreateCartResultMapper
import com.bralenor.domcommons.domain.mappers.cart.InlineUpsellMapper
import com.bralenor.domcommons.domain.mappers.cart.NutritionMapper
import com.bralenor.domcommons.domain.mappers.cart.OrderChargesMapper
import com.bralenor.domcommons.domain.mappers.cart.OrderSummaryDetailMapper
import com.bralenor.domcommons.domain.mappers.cart.OrderSummaryMapper
import com.bralenor.domcommons.domain.mappers.cart.RegularRenderedProductMapper
import com.bralenor.domcommons.domain.mappers.cart.SideMapper
import com.bralenor.domcommons.domain.mappers.cart.StepMapper
import com.bralenor.domcommons.domain.mappers.cart.StepUpsellMapper
import com.bralenor.domcommons.domain.mappers.cart.SurchargesMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellForOrderMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellProductMapper
import com.bralenor.domcommons.domain.mappers.cart.UpsellProductVariantMapper
import com.bralenor.domcommons.domain.mappers.cart.WaterfallUpsellProductMapper
import com.bralenor.domcommons.domain.mappers.cartDeal.CartDealMapper
import com.bralenor.domcommons.domain.mappers.cartDeal.CartDealProductMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.AddToCartMappers
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedCookingOptionToProductInstructionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedOptionsToOptionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedSideOptionsToSideOptionInputMapper
import com.bralenor.domcommons.domain.mappers.productBuilder.SelectedValueItemToSideOptionInputMapper
import com.bralenor.domcommons.domain.mappers.profile.AddressListMapper
import com.bralenor.domcommons.domain.mappers.profile.AddressMapper
import com.bralenor.domcommons.domain.mappers.profile.AutoAssignStoreLocationMapper
import com.bralenor.domcommons.domain.mappers.profile.CustomerInfoMapper
import com.bralenor.domcommons.domain.mappers.profile.CustomerSignUpMapper
import com.bralenor.domcommons.domain.mappers.profile.EmailChangeWarningMapper
import com.bralenor.domcommons.domain.mappers.profile.LoyaltySignUpMapper
import com.bralenor.domcommons.domain.mappers.profile.SignUpClaimMessageMapper
import com.bralenor.domcommons.domain.mappers.profile.SignUpMapper
import com.bralenor.domcommons.domain.mappers.profile.StoreInfoFromStoreQueryMapper
import com.bralenor.domcommons.domain.mappers.stJude.StJudeDonationTrackerMapper
import com.bralenor.domcommons.domain.provider.CustomerProvider
import com.bralenor.domcommons.domain.provider.DealProvider
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.provider.RecaptchaTokenProvider
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.provider.cart.CartDataProviderImpl
import com.bralenor.domcommons.domain.provider.cart.WaterfallUpsellProvider
import com.bralenor.domcommons.domain.provider.cart.WaterfallUpsellProviderImpl
import com.bralenor.domcommons.domain.provider.impl.CustomerProviderImpl
import com.bralenor.domcommons.domain.provider.impl.DealProviderImpl
import com.bralenor.domcommons.domain.provider.impl.RecaptchaTokenProviderImpl
import com.bralenor.domcommons.domain.usecase.AuthStateUseCase
import com.bralenor.domcommons.domain.usecase.AuthStateUseCaseImpl
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.CartDataUseCaseImpl
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCaseImpl
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCase
import com.bralenor.domcommons.domain.usecase.FormatPhoneNumberUseCaseImpl
import com.bralenor.domcommons.domain.usecase.FormatPriceUseCase
import com.bralenor.domcommons.domain.usecase.GetCartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.GetCartQuantityUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetStoredTimeInfoUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.data.profile.TermsDataProvider
import com.bralenor.domcommons.data.profile.TermsDataProviderImpl
import com.bralenor.domcommons.domain.usecase.GetTermsUseCase
import com.bralenor.domcommons.domain.usecase.GetTermsUseCaseImpl
import com.bralenor.domcommons.domain.usecase.GetTimeWantedUseCase
import com.bralenor.domcommons.domain.usecase.GetTimeWantedUseCaseImpl
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCaseImpl
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCaseImpl
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCase
import com.bralenor.domcommons.domain.usecase.RemoveDealUseCaseImpl
import com.bralenor.domcommons.domain.usecase.UpdateCartUseCase
import com.bralenor.domcommons.domain.usecase.UpdateCartUseCaseImpl
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCaseImpl
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCase
import com.bralenor.domcommons.domain.usecase.autoassignstore.AutoAssignStoreUseCaseImpl
import com.bralenor.domcommons.domain.usecase.autoassignstore.StoreProvider
import com.bralenor.domcommons.domain.usecase.autoassignstore.StoreProviderImpl
import com.bralenor.domcommons.domain.usecase.cart.AddStJudeToCartUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartOperationsUseCase
import com.bralenor.domcommons.domain.usecase.cart.CartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.cart.GetCartUseCase
import com.bralenor.domcommons.domain.usecase.cart.impl.AddStJudeToCartUseCaseImpl
import com.bralenor.domcommons.domain.usecase.cart.impl.CartOperationsUseCaseImpl
import com.bralenor.domcommons.domain.usecase.cart.impl.CartQuantityUseCaseImpl
import com.bralenor.domcommons.domain.usecase.cart.impl.GetCartUseCaseImpl
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCaseImpl
import com.bralenor.domcommons.domain.usecase.deal.ClearDraftDealUseCase
import com.bralenor.domcommons.domain.usecase.deal.ClearDraftDealUseCaseImpl
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCaseImpl
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCaseImpl
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCaseImpl
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.GetCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.GetCartEstimatedWaitMinutesUseCaseImpl
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCaseImpl
import com.bralenor.domcommons.domain.usecase.loyalty.NonCriticalLoyaltyErrorUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.NonCriticalLoyaltyErrorUseCaseImpl
import com.bralenor.domcommons.domain.usecase.passwordPolicy.GetPasswordPolicyUseCase
import com.bralenor.domcommons.domain.usecase.passwordPolicy.GetPasswordPolicyUseCaseImpl
import com.bralenor.domcommons.domain.usecase.productUpsell.GetWaterfallUpsellUseCase
import com.bralenor.domcommons.domain.usecase.productUpsell.GetWaterfallUpsellUseCaseImpl
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignInUseCaseImpl
import com.bralenor.domcommons.domain.usecase.profile.SignUpCustomerUseCase
import com.bralenor.domcommons.domain.usecase.profile.SignUpCustomerUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.AutoTrackerOrderPageReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.AutoTrackerOrderPageReleaseFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAALSACDisclosureFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAALSACDisclosureFeatureFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartAwareEstimatedFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartAwareEstimatedFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartCheckoutSavingsEnhancementsFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.NetworkMonitorFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.NetworkMonitorFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.RemoveClearDraftDealFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.RemoveClearDraftDealFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceDescriptionUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceDescriptionUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.SliceSauceMenuPriceUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.StepAndWaterfallUpsellNewTagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.StepAndWaterfallUpsellNewTagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCase
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCaseImpl
import com.bralenor.domcommons.domain.usecase.tracker.FormatPriceUseCaseImpl
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCaseImpl
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerThemeOptionUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerThemeOptionUseCaseImpl
import com.bralenor.domcommons.infrastructure.CookiesInteractorImpl
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreImpl
import com.bralenor.domcommons.presentation.fullscreen.FullScreenDelegate
import com.bralenor.domcommons.presentation.locator.LocatorViewModel
import com.bralenor.domcommons.presentation.mappers.CampaignTileUIModelMapper
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToProductUpsellDataMapper
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToStJudeDataMapper
import com.bralenor.domcommons.presentation.mappers.UpsellProductVariantToDonationOptionMapper
import com.bralenor.domcommons.presentation.mappers.WaterfallUpsellProductToProductUpsellCellUIModelMapper
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellAnalyticAction
import com.bralenor.domcommons.presentation.productUpsell.WaterfallUpsellViewModel
import com.bralenor.domcommons.presentation.termsOfUse.TermsOfUseViewModel
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.config.MarketThirdPartyConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.interactor.CookiesInteractor
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import okhttp3.CookieJar
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Holds the builder functions and module blocks. Only `module`, `other()` and
 * `provideTermsProvider` are visible outside, so callers load the definitions through `module`
 * rather than picking single builders.
 */
object DOMCommonsDI {

    /**
     * Builds the terms provider from whatever NetworkProvider the resolving scope returns. It
     * ignores the parameters, which is why the warning is suppressed. The factory definition in
     * useCases calls it, so each lookup makes a new provider, but the single GetTermsUseCase keeps
     * the one it received first.
     */
    fun provideTermsProvider(
        scope: Scope,
        @Suppress("UNUSED_PARAMETER")
        parametersHolder: ParametersHolder
    ): TermsDataProvider {
        return TermsDataProviderImpl(
            networkProvider = scope.get()
        )
    }

    /**
     * Extension on Scope, so the bare get() calls resolve in the scope that is building the
     * mapper. The parameter is never read. The coordinate mapper is a factory, so each
     * StoreInfoFromStoreQueryMapper gets its own. FormatPriceUseCase is resolved by type,
     * unqualified, and answers with the single built by provideFormatPriceUseCase.
     */
    private fun Scope.createStoreInfoFromStoreQueryMapper(it: ParametersHolder) =
        StoreInfoFromStoreQueryMapper(
            storeCoordinateMapper = get(named(storeCoordinateMapperNamed)),
            formatPriceUseCase = get()
        )

    /**
     * Has no dependencies and is registered as a factory, so AddressListMapper and
     * AutoAssignStoreLocationMapper each hold a separate AddressMapper rather than sharing one.
     */
    private fun Scope.createAddressMapper(it: ParametersHolder) = AddressMapper()

    /**
     * The address mapper is fetched through the addressMapperNamed qualifier. For example, one
     * CustomerInfoMapper build asks for an AddressListMapper and an AutoAssignStoreLocationMapper,
     * and each of those asks for an AddressMapper, so two AddressMapper objects are created.
     */
    private fun Scope.createAddressListMapper(it: ParametersHolder) = AddressListMapper(
        addressMapper = get(named(addressMapperNamed))
    )

    /**
     * Registered as a factory. UpsellProductMapper, UpsellForOrderMapper and
     * WaterfallUpsellProductMapper each request it by tagDataMapperNamed and so each hold their
     * own TagDataMapper.
     */
    private fun Scope.createTagDataMapper(it: ParametersHolder) = TagDataMapper()

    /**
     * Unlike the tag mapper, this one is registered as a single, so every UpsellForOrderMapper
     * build in the same Koin application receives the same tracker mapper.
     */
    private fun Scope.createStJudeDonationTrackerMapper(it: ParametersHolder) = StJudeDonationTrackerMapper()

    /**
     * This mapper and the next three take no arguments. Each is registered as a factory under its
     * own concrete class, so a lookup must ask for that class, not Mapper, together with its
     * qualifier.
     */
    private fun Scope.createSelectedOptionsToOptionInputMapper(it: ParametersHolder) =
        SelectedOptionsToOptionInputMapper()

    private fun Scope.createSelectedCookingOptionToProductInstructionInputMapper(it: ParametersHolder) =
        SelectedCookingOptionToProductInstructionInputMapper()

    private fun Scope.createSelectedSideOptionsToSideOptionInputMapper(it: ParametersHolder) =
        SelectedSideOptionsToSideOptionInputMapper()

    private fun Scope.createSelectedValueItemToSideOptionInputMapper(it: ParametersHolder) =
        SelectedValueItemToSideOptionInputMapper()

    /**
     * Gathers the four selected-option mappers into one bundle. The qualifier values used here are
     * plain class-name strings despite lacking the Named suffix. The bundle itself is registered
     * unqualified as a factory, so each UpdateCartUseCase (also a factory) gets a new bundle with
     * four new mappers inside.
     */
    private fun Scope.createAddToCartMappers(it: ParametersHolder) = AddToCartMappers(
        selectedOptionsToOptionInputMapper = get(named(selectedOptionsToOptionInputMapper)),
        selectedCookingOptionToProductInstructionInputMapper = get(named(selectedCookingOptionToProductInstructionInputMapper)),
        selectedValueItemToSideOptionInputMapper = get(named(selectedValueItemToSideOptionInputMapper)),
        selectedSideOptionsToSideOptionInputMapper = get(named(selectedSideOptionsToSideOptionInputMapper))
    )

    /**
     * Needs only the MarketConfigRepository, resolved by type. It is registered as an unqualified
     * single, so one instance serves every consumer.
     */
    private fun Scope.createCampaignTileUIModelMapper(it: ParametersHolder) = CampaignTileUIModelMapper(
        marketConfigRepository = get()
    )

    /**
     * Registered as a single, so the ten qualified mappers and two flag use cases it pulls are
     * resolved once and kept for the life of the Koin application. Factory mappers among them,
     * such as the order summary and charges mappers, are not rebuilt for later cart mapping. The
     * first CartDataUseCase lookup triggers this whole chain.
     */
    private fun Scope.createCartMapper(it: ParametersHolder) = CartMapper(
        productMapper = get(named(cartProductsMapper)),
        cartDealMapper = get(named(cartDealMapper)),
        orderSummaryMapper = get(named(orderSummaryMapper)),
        orderChargesMapper = get(named(orderChargesMapper)),
        regularRenderedProductMapper = get(named(regularRenderedProductMapper)),
        stepUpsellMapper = get(named(stepUpsellMapperNamed)),
        paymentOptionsMapper = get(named(cartPaymentOptionsMapperNamed)),
        optInMapper = get(named(cartOptInMapperNamed)),
        cartTimingMapper = get(named(cartTimingMapperNamed)),
        cartUpsellDealMapper = get(named(cartUpsellDealMapperNamed)),
        sliceSauceMenuPriceUseCase = get(),
        sliceSauceMenuPriceDescriptionUseCase = get(),
    )

    /**
     * Passes the cell mapper positionally. It is found by its own class type plus the
     * waterfallUpsellProductToProductUpsellCellUIModelMapper qualifier, which match its single
     * registration.
     */
    private fun Scope.createOrderUpsellToProductUpsellDataMapper(it: ParametersHolder) =
        OrderUpsellToProductUpsellDataMapper(
            get(named(waterfallUpsellProductToProductUpsellCellUIModelMapper))
        )

    private fun Scope.createWaterfallUpsellProductToProductUpsellCellUIModelMapper(it: ParametersHolder) =
        WaterfallUpsellProductToProductUpsellCellUIModelMapper()

    private fun Scope.createUpsellProductVariantToDonationOptionMapper(it: ParametersHolder) =
        UpsellProductVariantToDonationOptionMapper()

    /**
     * The donation option mapper it receives is a single, so every OrderUpsellToStJudeDataMapper
     * in the same Koin application wraps the same instance.
     */
    private fun Scope.createOrderUpsellToStJudeDataMapper(it: ParametersHolder) =
        OrderUpsellToStJudeDataMapper(
            upsellProductVariantToDonationOptionMapper = get(named(upsellProductVariantToDonationOptionMapper))
        )

    /**
     * The fragment mapper is a single, so this mapper, CartProductsMapper and
     * RegularRenderedProductMapper all share one CartProductFragmentMapper.
     */
    private fun Scope.createCartDealProductMapper(it: ParametersHolder) =
        CartDealProductMapper(
            cartProductFragmentMapper = get(named(cartProductFragmentMapper))
        )

    private fun Scope.createCartUpsellDealProductMapper(it: ParametersHolder) = CartUpsellDealProductMapper()

    /**
     * Takes the deal product mapper positionally. That mapper is registered as a factory keyed by
     * Mapper, so the constructor parameter must be typed as Mapper for the lookup to match.
     */
    private fun Scope.createCartUpsellDealMapper(it: ParametersHolder) = CartUpsellDealMapper(
        get(named(cartUpsellDealProductMapper))
    )

    /**
     * The inline upsell mapper handed in here is a single, so it is the same object the
     * CartProductFragmentMapper receives.
     */
    private fun Scope.createCartDealMapper(it: ParametersHolder) = CartDealMapper(
        cartDealProductMapper = get(named(cartDealProductMapper)),
        inlineUpsellMapper = get(named(inlineUpsellMapperNamed))
    )

    private fun Scope.createSurchargesMapper(it: ParametersHolder) = SurchargesMapper()

    private fun Scope.createOrderSummaryDetailMapper(it: ParametersHolder) = OrderSummaryDetailMapper()

    /**
     * The detail mapper is passed under the parameter name `mapper`. It is a factory, so each
     * OrderSummaryMapper owns its own detail mapper.
     */
    private fun Scope.createOrderSummaryMapper(it: ParametersHolder) =
        OrderSummaryMapper(mapper = get(named(orderSummaryDetailMapper)))

    /**
     * The surcharges mapper is a factory with no dependencies, so every OrderChargesMapper gets a
     * new one.
     */
    private fun Scope.createOrderChargesMapper(it: ParametersHolder) =
        OrderChargesMapper(surchargesMapper = get(named(surchargesMapperNamed)))

    /**
     * Each CartProductsMapper is new (factory), but the fragment mapper inside is the shared
     * single.
     */
    private fun Scope.createCartProductsMapper(it: ParametersHolder) =
        CartProductsMapper(cartProductFragmentMapper = get(named(cartProductFragmentMapper)))

    /**
     * The nutrition mapper here is a factory, so it is a different object from the one
     * CartProductFragmentMapper receives directly.
     */
    private fun Scope.createSideMapper(it: ParametersHolder) =
        SideMapper(nutritionMapper = get(named(nutritionMapperNamed)))

    /**
     * From here the builders take the scope as an explicit argument instead of being extensions.
     * The return type is widened to Mapper<*, *> to match the definition's declared type. Koin
     * keys definitions by declared class and qualifier with generic arguments erased, so consumers
     * must ask for Mapper under inlineUpsellMapperNamed.
     */
    private fun createInlineUpsellMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        InlineUpsellMapper()

    /**
     * Wraps the single fragment mapper. The lookup goes through scope.get because this builder is
     * not an extension on Scope.
     */
    private fun createRegularRenderedProductMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        RegularRenderedProductMapper(scope.get(named(cartProductFragmentMapper)))

    private fun createNutritionMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        NutritionMapper()

    /**
     * StepUpsellMapper, StepMapper and UpsellProductMapper are all singles and each requests the
     * next by qualifier. The first StepUpsellMapper lookup builds the chain of three, and later
     * lookups reuse it.
     */
    private fun createStepUpsellMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): StepUpsellMapper =
        StepUpsellMapper(scope.get(named(stepMapperNamed)))

    private fun createStepMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): StepMapper = StepMapper(scope.get(named(upsellProductMapperNamed)))

    /**
     * The first argument is the tag mapper found by qualifier. The second is resolved unqualified
     * by the constructor's parameter type, so that type must have its own plain registration.
     */
    private fun createUpsellProductMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpsellProductMapper = UpsellProductMapper(scope.get(named(tagDataMapperNamed)), scope.get())

    private fun createCreateCartResultMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CreateCartResultMapper()

    private fun createCartPaymentOptionsMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CartPaymentOptionsMapper()

    private fun createCartOptInMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CartOptInMapper()

    private fun createCartTimingMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CartTimingMapper()

    /**
     * Registered as a single and read by WaterfallUpsellProvider. The waterfall product mapper and
     * tracker mapper it receives are singles too, while the tag mapper is a factory instance kept
     * only by this mapper.
     */
    private fun createUpsellForOrderMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpsellForOrderMapper = UpsellForOrderMapper(
        waterfallUpsellProductMapper = scope.get(named(waterfallUpsellProductMapperNamed)),
        tagDataMapper = scope.get(named(tagDataMapperNamed)),
        stJudeDonationTrackerMapper = scope.get(named(stJudeDonationTrackerMapperNamed)),
    )

    /**
     * The variant mapper comes by qualifier. The last argument is resolved by the constructor's
     * parameter type without a qualifier, so it needs an unqualified registration of that type.
     */
    private fun createWaterfallUpsellProductMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): WaterfallUpsellProductMapper = WaterfallUpsellProductMapper(
        upsellProductVariantMapper = scope.get(named(upsellProductVariantMapperNamed)),
        tagDataMapper = scope.get(named(tagDataMapperNamed)),
        upsellAndWaterfallUpsellNewTagUseCase = scope.get(),
    )

    private fun createUpsellProductVariantMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): UpsellProductVariantMapper = UpsellProductVariantMapper()

    /**
     * A single, so the nutrition and side mappers it receives (both factories) are fixed at first
     * build. Since SideMapper brings its own NutritionMapper, one fragment mapper ends up holding
     * two separate NutritionMapper objects. The inline upsell mapper is the shared single.
     */
    private fun createCartProductFragmentMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): CartProductFragmentMapper = CartProductFragmentMapper(
        nutritionMapper = scope.get(named(nutritionMapperNamed)),
        sideMapper = scope.get(named(sideMapperNamed)),
        inlineUpsellMapper = scope.get(named(inlineUpsellMapperNamed)),
    )

    private fun createAcceptableCreditCardMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        AcceptableCreditCardMapper()

    private fun createAcceptablePaymentTypeMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        AcceptablePaymentTypeMapper()

    /**
     * Combines the credit card and payment type mappers, both factories. The single
     * StoreProfileUseCase keeps the one StoreProfileInfoMapper it first gets, along with those
     * two.
     */
    private fun createStoreProfileInfoMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        StoreProfileInfoMapper(
            acceptableCreditCardMapper = scope.get(named(acceptableCreditCardMapper)),
            acceptablePaymentTypeMapper = scope.get(named(acceptablePaymentTypeMapper)),
        )

    /**
     * Every mapper in this tree is a factory. One SignUpMapper build therefore creates six
     * objects: SignUpMapper, CustomerSignUpMapper, AddressListMapper, AddressMapper,
     * LoyaltySignUpMapper and SignUpClaimMessageMapper. That happens again for each
     * SignUpCustomerUseCase, which is also a factory.
     */
    private fun createSignUpMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        SignUpMapper(
            customerMapper = scope.get(named(customerSignUpMapper)),
            signUpClaimMessageMapper = scope.get(named(signUpClaimMessageMapperNamed)),
        )

    /**
     * The address list and loyalty mappers are fetched by qualifier, and the
     * `customerSignUpMapper` value that keys this builder is a class-name string, not a mapper.
     */
    private fun createCustomerSignUpMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CustomerSignUpMapper(
            addressListMapper = scope.get(named(addressListMapperNamed)),
            loyaltySignUpMapper = scope.get(named(loyaltySignUpMapperNamed)),
        )

    private fun createLoyaltySignUpMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        LoyaltySignUpMapper()

    private fun createEmailChangeWarningMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        EmailChangeWarningMapper()

    /**
     * One build creates CustomerInfoMapper, AutoAssignStoreLocationMapper with its AddressMapper,
     * AddressListMapper with another AddressMapper, and EmailChangeWarningMapper, six objects in
     * all. SignInUseCase is a factory, so each sign-in use case carries its own set.
     */
    private fun createCustomerInfoMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        CustomerInfoMapper(
            autoAssignMapper = scope.get(named(autoAssignStoreLocationMapper)),
            addressListMapper = scope.get(named(addressListMapperNamed)),
            emailChangeWarningMapper = scope.get(named(emailChangeWarningMapperNamed)),
        )

    private fun createSignUpClaimMessageMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        SignUpClaimMessageMapper()

    /**
     * Receives an AddressMapper through addressMapperNamed, separate from the one inside any
     * AddressListMapper.
     */
    private fun createAutoAssignStoreLocationMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        AutoAssignStoreLocationMapper(
            addressMapper = scope.get(named(addressMapperNamed)),
        )

    /**
     * No dependencies. StoreInfoFromStoreQueryMapper requests it through
     * storeCoordinateMapperNamed, and a new one is created per request.
     */
    private fun createStoreCoordinateMapper(
        scope: Scope,
        parameters: ParametersHolder,
    ): Mapper<*, *> =
        StoreCoordinateMapper()

    /**
     * Registered as a single in other(), so the app has one handler. The ClearDraftDealUseCase it
     * takes is also a single and is the same object other consumers of that use case get.
     */
    private fun dialogListenerHandler(scope: Scope, params: ParametersHolder): DialogListenerHandler {
        return DialogListenerHandler(
            clearDraftDealUseCase = scope.get<ClearDraftDealUseCase>()
        )
    }

    /**
     * Has no dependencies. The single registration in other() makes this the one queue handler
     * every consumer receives.
     */
    private fun toastQueueHandler(scope: Scope, params: ParametersHolder): ToastQueueHandler {
        return ToastQueueHandler()
    }

    /**
     * Backs the StoreProvider factory in providers(), so each AutoAssignStoreUseCase (a factory)
     * receives a new StoreProviderImpl.
     */
    private fun storeProvider(scope: Scope, params: ParametersHolder): StoreProvider {
        return StoreProviderImpl(
            networkProvider = scope.get<NetworkProvider>()
        )
    }

    /**
     * Asks for CommonDealsProvider by that exact class. Koin matches only the requested class
     * here, so the DealProvider single in providers() does not answer this lookup.
     */
    private fun provideClearDraftDealUseCase(scope: Scope, parameters: ParametersHolder): ClearDraftDealUseCase {
        return ClearDraftDealUseCaseImpl(
            commonDealsProvider = scope.get<CommonDealsProvider>(),
            storageInteractor = scope.get<StorageInteractor>()
        )
    }

    /**
     * androidContext() reads the context the Koin application was started with. If none was given,
     * this lookup fails instead of building the use case.
     */
    private fun provideNotificationsPermissionUseCase(scope: Scope, parameters: ParametersHolder): NotificationsPermissionUseCase {
        return NotificationsPermissionUseCaseImpl(
            context = scope.androidContext(),
            storageInteractor = scope.get<StorageInteractor>(),
        )
    }

    /**
     * This and the other release or feature flag builders share one shape: a FeatureFlagProvider
     * and a FeatureSettingsProvider resolved by type. Each is registered as a single, so every
     * consumer of a flag use case gets the same object.
     */
    private fun provideAutoTrackerOrderPageReleaseFlagUseCase(scope: Scope, parameters: ParametersHolder): AutoTrackerOrderPageReleaseFlagUseCase {
        return AutoTrackerOrderPageReleaseFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideCAAllergenLinkReleaseFlagUseCase(scope: Scope, parameters: ParametersHolder): CAAllergenLinkReleaseFlagUseCase {
        return CAAllergenLinkReleaseFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideMinSpendDealProgressReleaseFlagUseCase(scope: Scope, parameters: ParametersHolder): MinSpendDealProgressReleaseFlagUseCase {
        return MinSpendDealProgressReleaseFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * Only reads through the shared StorageInteractor single. GetStoredTimeUseCase is its consumer
     * among these definitions.
     */
    private fun provideGetTimeWantedUseCase(scope: Scope, parameters: ParametersHolder): GetTimeWantedUseCase {
        return GetTimeWantedUseCaseImpl(
            storageInteractor = scope.get<StorageInteractor>()
        )
    }

    private fun provideOrderSettingsFeatureFlagUseCase(scope: Scope, parameters: ParametersHolder): OrderSettingsFeatureFlagUseCase {
        return OrderSettingsFeatureFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * No dependencies. Registered as a single and fed into ResolveTrackerActiveThemeUseCase.
     */
    private fun provideResolveTrackerThemeOptionUseCase(scope: Scope, parameters: ParametersHolder): ResolveTrackerThemeOptionUseCase {
        return ResolveTrackerThemeOptionUseCaseImpl()
    }

    /**
     * Receives the single theme option use case, so both tracker theme use cases share one option
     * resolver.
     */
    private fun provideResolveTrackerActiveThemeUseCase(scope: Scope, parameters: ParametersHolder): ResolveTrackerActiveThemeUseCase {
        return ResolveTrackerActiveThemeUseCaseImpl(
            resolveTrackerThemeOptionUseCase = scope.get<ResolveTrackerThemeOptionUseCase>()
        )
    }

    /**
     * Built with no arguments and kept as a single.
     */
    private fun provideAuthStateUseCase(scope: Scope, parameters: ParametersHolder): AuthStateUseCase {
        return AuthStateUseCaseImpl()
    }

    private fun provideStoreProfileUseCase(scope: Scope, parameters: ParametersHolder): StoreProfileUseCase {
        return StoreProfileUseCaseImpl(
            storeProfileProvider = scope.get<StoreProfileProvider>(),
            // the store profile mapper is registered under a named qualifier
            storeProfileInfoMapper = scope.get(named(storeProfileInfoMapper))
        )
    }

    /**
     * The `dealProvider` parameter is fed a CommonDealsProvider, and GetInfoStoreUseCase is the
     * single that wraps StorageInteractor.
     */
    private fun provideGetCampaignTilesByLocationUseCase(scope: Scope, parameters: ParametersHolder): GetCampaignTilesByLocationUseCase {
        return GetCampaignTilesByLocationUseCaseImpl(
            dealProvider = scope.get<CommonDealsProvider>(),
            getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>()
        )
    }

    private fun provideEstimatedWaitMinutesFlagUseCase(scope: Scope, parameters: ParametersHolder): EstimatedWaitMinutesFlagUseCase {
        return EstimatedWaitMinutesFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideCartAwareEstimatedFlagUseCase(scope: Scope, parameters: ParametersHolder): CartAwareEstimatedFlagUseCase {
        return CartAwareEstimatedFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * Writes through the shared StorageInteractor. CartDataUseCase and GetCartQuantityUseCase are
     * the consumers here, both via this single.
     */
    private fun provideSaveCartEstimatedWaitMinutesUseCase(scope: Scope, parameters: ParametersHolder): SaveCartEstimatedWaitMinutesUseCase {
        return SaveCartEstimatedWaitMinutesUseCaseImpl(
            storageInteractor = scope.get<StorageInteractor>()
        )
    }

    private fun provideNetworkMonitorFlagUseCase(scope: Scope, parameters: ParametersHolder): NetworkMonitorFlagUseCase {
        return NetworkMonitorFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * Reads through the same StorageInteractor single the save use case writes to, so both act on
     * one storage object.
     */
    private fun provideGetCartEstimatedWaitMinutesUseCase(scope: Scope, parameters: ParametersHolder): GetCartEstimatedWaitMinutesUseCase {
        return GetCartEstimatedWaitMinutesUseCaseImpl(
            storageInteractor = scope.get<StorageInteractor>()
        )
    }

    /**
     * Combines five singles: time wanted, cart wait minutes, the two wait-time flags and store
     * info. Because it is a single, they are resolved once at its first lookup.
     */
    private fun provideGetStoredTimeUseCase(scope: Scope, parameters: ParametersHolder): GetStoredTimeUseCase {
        return GetStoredTimeInfoUseCaseImpl(
            getTimeWantedUseCase = scope.get<GetTimeWantedUseCase>(),
            getCartEstimatedWaitMinutesUseCase = scope.get<GetCartEstimatedWaitMinutesUseCase>(),
            cartAwareEstimatedFlagUseCase = scope.get<CartAwareEstimatedFlagUseCase>(),
            estimatedWaitMinutesFlagUseCase = scope.get<EstimatedWaitMinutesFlagUseCase>(),
            getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>()
        )
    }

    /**
     * Depends on the CartInteractor single and on FormatPriceUseCase. A first lookup of this use
     * case therefore also builds CartInteractorImplV2 if nothing else has yet.
     */
    private fun provideGetDeliveryFeeUseCase(scope: Scope, parameters: ParametersHolder): GetDeliveryFeeUseCase {
        return GetDeliveryFeeUseCaseImpl(
            marketConfigRepository = scope.get<MarketConfigRepository>(),
            getInfoStoreUseCase = scope.get<GetInfoStoreUseCase>(),
            formatPriceUseCase = scope.get<FormatPriceUseCase>(),
            cartInteractor = scope.get<CartInteractor>()
        )
    }

    private fun provideCartCheckoutSavingsEnhancementsFlagUseCase(scope: Scope, parameters: ParametersHolder): CartCheckoutSavingsEnhancementsFlagUseCase {
        return CartCheckoutSavingsEnhancementsFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideTechTesterFeatureFlagUseCase(scope: Scope, parameters: ParametersHolder): TechTesterFeatureFlagUseCase {
        return TechTesterFeatureFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    /**
     * Registered as a single in useCases, so one LocalOrderUseCase wraps the shared
     * StorageInteractor.
     */
    private fun provideLocalOrderUseCase(scope: Scope, parameters: ParametersHolder): LocalOrderUseCase {
        return LocalOrderUseCaseImpl(
            storageInteractor = scope.get<StorageInteractor>(),
        )
    }

    private fun provideStepAndWaterfallUpsellNewTagUseCase(scope: Scope, parameters: ParametersHolder): StepAndWaterfallUpsellNewTagUseCase {
        return StepAndWaterfallUpsellNewTagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideRemoveClearDraftDealFlagUseCase(scope: Scope, parameters: ParametersHolder): RemoveClearDraftDealFlagUseCase {
        return RemoveClearDraftDealFlagUseCaseImpl(
            featureFlagProvider = scope.get<FeatureFlagProvider>(),
            featureSettingsProvider = scope.get<FeatureSettingsProvider>()
        )
    }

    private fun provideCMSMarketImageUseCase(scope: Scope, parameters: ParametersHolder): CMSMarketImageUseCase {
        return CMSMarketImageUseCaseImpl(
            marketConfigRepository = scope.get<MarketConfigRepository>()
        )
    }

    /**
     * The implementation comes from the tracker package while the interface is in usecase.
     * StoreInfoFromStoreQueryMapper and GetDeliveryFeeUseCase both resolve this single by its
     * interface type.
     */
    private fun provideFormatPriceUseCase(scope: Scope, parameters: ParametersHolder): FormatPriceUseCase {
        return FormatPriceUseCaseImpl(
            marketConfigRepository = scope.get<MarketConfigRepository>()
        )
    }

    /**
     * The repository is passed under the parameter name marketInfoProvider, so the constructor
     * takes it as that interface or a supertype of MarketConfigRepository.
     */
    private fun provideFormatPhoneNumberUseCase(scope: Scope, parameters: ParametersHolder): FormatPhoneNumberUseCase {
        return FormatPhoneNumberUseCaseImpl(
            marketInfoProvider = scope.get<MarketConfigRepository>()
        )
    }

    /**
     * Injecting semaphore interface
     */
    private fun semaphore() =
        module {
            // Destructures the first definition parameter as an Int, so a caller must pass a value
            // with parametersOf, or the definition cannot be built. Being a factory, each lookup
            // creates a separate semaphore, and permits are never shared between consumers. For
            // example, CartOperationsUseCase passes 1 and gets a semaphore allowing one holder at
            // a time.
            factory<DOMSemaphore> { (maxAmount: Int) ->
                DOMSemaphoreImpl(maxAmount)
            }
        }

    /**
     * Groups the data-access providers. The same-type choice of single or factory here affects
     * every single consumer, since a single keeps whichever factory instance it got first.
     */
    private fun providers(): Module =
        module {

            // One DealProvider for the Koin application, built from the resolved NetworkProvider.
            // NonCriticalLoyaltyErrorUseCase resolves it by this type.
            single<DealProvider> {
                DealProviderImpl(get<NetworkProvider>())
            }

            // A factory, so factories such as GetCartQuantityUseCase and UpdateCartUseCase get a
            // new CartProviderImpl per build, while the single CartDataUseCase keeps the first it
            // receives.
            factory<CartProvider> {
                // The storage interactor is resolved before the network provider
                val storageInteractor = get<StorageInteractor>()
                val networkProvider = get<NetworkProvider>()
                // The arguments are positional, so their order must follow CartProviderImpl's
                // constructor parameters exactly. The two flag use cases are singles shared with
                // other consumers.
                CartProviderImpl(
                    networkProvider,
                    storageInteractor,
                    get<GetInfoStoreUseCase>(),
                    get<CAAllergenLinkReleaseFlagUseCase>(),
                    get<MinSpendDealProgressReleaseFlagUseCase>()
                )
            }

            // A new StoreProfileProviderImpl per lookup, but StoreProfileUseCase is a single and
            // so keeps one.
            factory<StoreProfileProvider> {
                StoreProfileProviderImpl(get<NetworkProvider>())
            }

            // Factory wrapping the NetworkProvider, giving a new CustomerProviderImpl for each
            // request.
            factory<CustomerProvider> {
                CustomerProviderImpl(get<NetworkProvider>())
            }

            // androidApplication() needs Koin to have been started with an Application context, so
            // this single cannot be built otherwise. Being a single, one token provider serves
            // GetRecaptchaTokenUseCase for the whole app.
            single<RecaptchaTokenProvider> {
                RecaptchaTokenProviderImpl(
                    application = androidApplication(),
                    marketThirdPartyConfig = get<MarketThirdPartyConfig>()
                )
            }

            // A factory that combines two singles, the CookiesInteractor and the
            // CustomerInfoInteractor, so each new UserSessionProvider works on the same two
            // objects.
            factory<UserSessionProvider> {
                UserSessionProviderImpl(
                    cookiesInteractor = get<CookiesInteractor>(),
                    customerInfoInteractor = get<CustomerInfoInteractor>()
                )
            }

            // Each SignInUseCase and SignUpCustomerUseCase (both factories) gets its own
            // ProfileDataProviderImpl. All of them share the single GetRecaptchaTokenUseCase.
            factory<ProfileDataProvider> {
                ProfileDataProviderImpl(
                    networkProvider = get<NetworkProvider>(),
                    getRecaptchaTokenUseCase = get<GetRecaptchaTokenUseCase>()
                )
            }

            // One cookies interactor for the app, storing through the shared StorageInteractor.
            single<CookiesInteractor> {
                CookiesInteractorImpl(
                    storageInteractor = get<StorageInteractor>(),
                )
            }

            // The cookie jar is the shared cookies interactor
            single<CookieJar> {
                // Returns the already-registered object instead of building another, so either key
                // yields the identical instance. This compiles only because CookiesInteractor is a
                // subtype of okhttp3.CookieJar.
                get<CookiesInteractor>()
            }

            // Both arguments are inferred from CartDataProviderImpl's parameter types and resolved
            // unqualified.
            factory<CartDataProvider> {
                CartDataProviderImpl(
                    networkProvider = get(),
                    storageInteractor = get()
                )
            }

            // Registered in providers() though it is a use case. It resolves the DealProvider
            // single by type.
            single<NonCriticalLoyaltyErrorUseCase> {
                NonCriticalLoyaltyErrorUseCaseImpl(
                    dealsProvider = get<DealProvider>()
                )
            }

            // Delegates to storeProvider, passing the resolving scope and the definition
            // parameters, which the builder ignores.
            factory<StoreProvider> {
                storeProvider(this, it)
            }

            // The explicit type argument and qualifier must match the UpsellForOrderMapper single
            // in the mappers module. Changing either side breaks this lookup. As a single, this
            // provider is shared by GetWaterfallUpsellUseCase and AddStJudeToCartUseCase.
            single<WaterfallUpsellProvider> {
                WaterfallUpsellProviderImpl(
                    networkProvider = get(),
                    storageInteractor = get(),
                    getInfoStoreUseCase = get(),
                    upsellForOrderMapper = get<UpsellForOrderMapper>(named(upsellForOrderMapperNamed))
                )
            }
        }

    /**
     * Public so callers can load these three UI helpers on their own. `module` also calls it,
     * building a fresh Module object each time.
     */
    fun other(): Module {
        return module {
            // Unqualified single, so each get<FullScreenDelegate>() in the same Koin application
            // returns one shared delegate.
            single {
                FullScreenDelegate()
            }
            single {
                dialogListenerHandler(this, it)
            }
            single {
                toastQueueHandler(this, it)
            }
        }
    }

    // Registers the mapper definitions, each under the qualifier named by its top-level key.
    private val mappers = module {
        // A single resolved by CartMapper type plus cartMapperNamed, the same pair CartDataUseCase
        // asks for.
        single<CartMapper>(named(cartMapperNamed)) {
            createCartMapper(it)
        }

        single<OrderUpsellToProductUpsellDataMapper>(named(orderUpsellToProductUpsellDataMapper)) {
            createOrderUpsellToProductUpsellDataMapper(it)
        }

        single<WaterfallUpsellProductToProductUpsellCellUIModelMapper>(named(waterfallUpsellProductToProductUpsellCellUIModelMapper)) {
            createWaterfallUpsellProductToProductUpsellCellUIModelMapper(it)
        }

        single<UpsellProductVariantToDonationOptionMapper>(named(upsellProductVariantToDonationOptionMapper)) {
            createUpsellProductVariantToDonationOptionMapper(it)
        }

        single<OrderUpsellToStJudeDataMapper>(named(orderUpsellToStJudeDataMapper)) {
            createOrderUpsellToStJudeDataMapper(it)
        }

        // Declared as Mapper<*, *>, so the key is the Mapper class with this qualifier. A lookup
        // asking for CartDealProductMapper by its own class would not match.
        factory<Mapper<*, *>>(named(cartDealProductMapper)) {
            createCartDealProductMapper(it)
        }

        factory<Mapper<*, *>>(named(cartUpsellDealProductMapper)) {
            createCartUpsellDealProductMapper(it)
        }

        single<CartUpsellDealMapper>(named(cartUpsellDealMapperNamed)) {
            createCartUpsellDealMapper(it)
        }

        factory<Mapper<*, *>>(named(cartDealMapper)) {
            createCartDealMapper(it)
        }

        factory<Mapper<*, *>>(named(surchargesMapperNamed)) {
            createSurchargesMapper(it)
        }

        factory<Mapper<*, *>>(named(orderSummaryDetailMapper)) {
            createOrderSummaryDetailMapper(it)
        }

        factory<Mapper<*, *>>(named(orderSummaryMapper)) {
            createOrderSummaryMapper(it)
        }

        factory<Mapper<*, *>>(named(orderChargesMapper)) {
            createOrderChargesMapper(it)
        }

        // Registered under its concrete class instead of Mapper. CartMapper's productMapper
        // parameter must therefore be typed as CartProductsMapper for the qualified lookup to
        // succeed.
        factory<CartProductsMapper>(named(cartProductsMapper)) {
            createCartProductsMapper(it)
        }

        factory<Mapper<*, *>>(named(sideMapperNamed)) {
            createSideMapper(it)
        }

        // The only single among the inline-upsell path, so CartDealMapper and
        // CartProductFragmentMapper share one instance.
        single<Mapper<*, *>>(named(inlineUpsellMapperNamed)) {
            createInlineUpsellMapper(this, it)
        }

        factory<Mapper<*, *>>(named(regularRenderedProductMapper)) {
            createRegularRenderedProductMapper(this, it)
        }

        factory<Mapper<*, *>>(named(nutritionMapperNamed)) {
            createNutritionMapper(this, it)
        }

        single<StepUpsellMapper>(named(stepUpsellMapperNamed)) {
            createStepUpsellMapper(this, it)
        }

        single<StepMapper>(named(stepMapperNamed)) {
            createStepMapper(this, it)
        }

        single<UpsellProductMapper>(named(upsellProductMapperNamed)) {
            createUpsellProductMapper(this, it)
        }

        // Declared here under createCartResultMapperNamed, a public qualifier, so code elsewhere
        // can resolve it as Mapper with that name.
        factory<Mapper<*, *>>(named(createCartResultMapperNamed)) {
            createCreateCartResultMapper(this, it)
        }

        factory<Mapper<*, *>>(named(cartPaymentOptionsMapperNamed)) {
            createCartPaymentOptionsMapper(this, it)
        }

        factory<Mapper<*, *>>(named(cartOptInMapperNamed)) {
            createCartOptInMapper(this, it)
        }

        factory<Mapper<*, *>>(named(cartTimingMapperNamed)) {
            createCartTimingMapper(this, it)
        }

        single<UpsellForOrderMapper>(named(upsellForOrderMapperNamed)) {
            createUpsellForOrderMapper(this, it)
        }

        single<WaterfallUpsellProductMapper>(named(waterfallUpsellProductMapperNamed)) {
            createWaterfallUpsellProductMapper(this, it)
        }

        single<UpsellProductVariantMapper>(named(upsellProductVariantMapperNamed)) {
            createUpsellProductVariantMapper(this, it)
        }

        // The fragment mapper is a single here, while the mappers it holds are factories. See its
        // builder for what that means for instance counts.
        single<CartProductFragmentMapper>(named(cartProductFragmentMapper)) {
            createCartProductFragmentMapper(this, it)
        }

        factory<Mapper<*, *>>(named(acceptableCreditCardMapper)) {
            createAcceptableCreditCardMapper(this, it)
        }

        factory<Mapper<*, *>>(named(acceptablePaymentTypeMapper)) {
            createAcceptablePaymentTypeMapper(this, it)
        }

        // A factory keyed by Mapper and the public storeProfileInfoMapper qualifier, the pair the
        // StoreProfileUseCase single requests.
        factory<Mapper<*, *>>(named(storeProfileInfoMapper)) {
            createStoreProfileInfoMapper(this, it)
        }

        factory<Mapper<*, *>>(named(signUpMapper)) {
            createSignUpMapper(this, it)
        }

        factory<Mapper<*, *>>(named(customerSignUpMapper)) {
            createCustomerSignUpMapper(this, it)
        }

        factory<Mapper<*, *>>(named(loyaltySignUpMapperNamed)) {
            createLoyaltySignUpMapper(this, it)
        }

        factory<Mapper<*, *>>(named(emailChangeWarningMapperNamed)) {
            createEmailChangeWarningMapper(this, it)
        }

        factory<Mapper<*, *>>(named(customerInfoMapper)) {
            createCustomerInfoMapper(this, it)
        }

        factory<Mapper<*, *>>(
            named(signUpClaimMessageMapperNamed)
        ) {
            createSignUpClaimMessageMapper(this, it)
        }

        factory<Mapper<*, *>>(named(autoAssignStoreLocationMapper)) {
            createAutoAssignStoreLocationMapper(this, it)
        }

        factory<Mapper<*, *>>(named(storeCoordinateMapperNamed)) {
            createStoreCoordinateMapper(this, it)
        }

        // Keyed by its own class, not Mapper, so AutoAssignStoreUseCase must request
        // StoreInfoFromStoreQueryMapper with this qualifier.
        factory<StoreInfoFromStoreQueryMapper>(named(
            storeInfoFromStoreQueryMapper)) {
            createStoreInfoFromStoreQueryMapper(it)
        }

        factory<Mapper<*, *>>(named(addressMapperNamed)) {
            createAddressMapper(it)
        }

        factory<Mapper<*, *>>(named(addressListMapperNamed)) {
            createAddressListMapper(it)
        }

        factory<Mapper<*, *>>(named(tagDataMapperNamed)) {
            createTagDataMapper(it)
        }

        // A single, unlike the neighbouring factories, so all UpsellForOrderMapper builds share
        // it.
        single<Mapper<*, *>>(named(stJudeDonationTrackerMapperNamed)) {
            createStJudeDonationTrackerMapper(it)
        }

        factory<SelectedOptionsToOptionInputMapper>(named(selectedOptionsToOptionInputMapper)) {
            createSelectedOptionsToOptionInputMapper(it)
        }

        factory<SelectedCookingOptionToProductInstructionInputMapper>(named(selectedCookingOptionToProductInstructionInputMapper)) {
            createSelectedCookingOptionToProductInstructionInputMapper(it)
        }

        factory<SelectedSideOptionsToSideOptionInputMapper>(named(selectedSideOptionsToSideOptionInputMapper)) {
            createSelectedSideOptionsToSideOptionInputMapper(it)
        }

        factory<SelectedValueItemToSideOptionInputMapper>(named(selectedValueItemToSideOptionInputMapper)) {
            createSelectedValueItemToSideOptionInputMapper(it)
        }

        // Unqualified, so UpdateCartUseCase finds it by type alone. A second unqualified
        // AddToCartMappers definition would clash with this key.
        factory<AddToCartMappers> {
            createAddToCartMappers(it)
        }

        // Unqualified single. Any consumer asking by type receives this one instance.
        single<CampaignTileUIModelMapper> {
            createCampaignTileUIModelMapper(it)
        }
    }

    /**
     * Use cases plus the core storage and interactor singles. Most are singles, so any factory
     * dependency they pull is captured once.
     */
    private val useCases = module {
        // Reads password rules from the MarketConfigRepository resolved by type.
        single<GetPasswordPolicyUseCase> {
            GetPasswordPolicyUseCaseImpl(marketConfigRepository = get())
        }

        // Pulls the StoreProfileProvider factory once and the store profile mapper by its public
        // qualifier, keeping both for its lifetime.
        single<StoreProfileUseCase> {
            StoreProfileUseCaseImpl(
                storeProfileProvider = get(),
                storeProfileInfoMapper = get(named(storeProfileInfoMapper))
            )
        }

        // Gets both the storage provider and the network provider by constructor type,
        // unqualified.
        single<ClearSessionUseCase> {
            ClearSessionUseCaseImpl(domStorageProvider = get(), networkProvider = get())
        }

        // Captures one CartProvider, the single SaveCartEstimatedWaitMinutesUseCase, and the
        // CartMapper single via cartMapperNamed.
        single<CartDataUseCase> {
            CartDataUseCaseImpl(
                cartProvider = get(),
                saveCartEstimatedWaitMinutesUseCase = get(),
                cartMapper = get(named(cartMapperNamed))
            )
        }

        // Every get<StorageInteractor>() in these modules returns this one instance, so the use
        // cases, providers and interactors that take it all work on the same storage object.
        single<StorageInteractor> {
            StorageInteractorImpl(domStorageProvider = get())
        }

        // Wraps the shared StorageInteractor. Many definitions above and below depend on this
        // single.
        single<GetInfoStoreUseCase> {
            GetInfoStoreUseCaseImpl(storageInteractor = get())
        }

        // The process lifecycle owner is a single, so every consumer shares the app's one owner.
        single<LifecycleOwner> {
            ProcessLifecycleOwner.get()
        }
        single<AddressInfoUseCase> {
            AddressInfoUseCaseImpl(storageInteractor = get())
        }

        single<GetRecaptchaTokenUseCase> {
            GetRecaptchaTokenUseCaseImpl(recaptchaTokenProvider = get())
        }

        // A factory, so each request gets a new GetCustomerUseCaseImpl over the shared storage.
        factory<GetCustomerUseCase> {
            GetCustomerUseCaseImpl(storageInteractor = get())
        }

        // One interactor for the app. UserSessionProvider, SignInUseCase and SignUpCustomerUseCase
        // all receive it.
        single<CustomerInfoInteractor> {
            CustomerInfoInteractorImpl(
                storageInteractor = get(),
                networkProvider = get()
            )
        }

        // A factory: each build brings a new ProfileDataProvider and a new CustomerInfoMapper
        // tree. autoAssignStoreUseCase is a factory too, so it is rebuilt here. The remaining
        // arguments are resolved by constructor type.
        factory<SignInUseCase> {
            SignInUseCaseImpl(profileDataProvider = get(), customerInfoInteractor = get(),
                customerInfoMapper = get(named(customerInfoMapper)), autoAssignStoreUseCase = get(),
                customerTrackerUseCase = get(), getLoyaltyAvailabilityCountersUseCase = get())
        }

        factory<SignUpCustomerUseCase> {
            // The config is resolved on every factory build, and only its organizationUri is kept,
            // as a plain value inside the use case.
            val marketSpecConfig = get<MarketSpecConfig>()
            // signInUseCase is a factory, so each SignUpCustomerUseCase carries its own
            // SignInUseCase with its own mapper tree.
            SignUpCustomerUseCaseImpl(profileDataProvider = get(), customerInfoInteractor = get(),
                signUpMapper = get(named(signUpMapper)), signInUseCase = get(),
                organizationUri = marketSpecConfig.organizationUri)
        }
        // A factory combining the qualified store-query mapper, a new StoreProvider and the shared
        // CartInteractor. createCartUseCase and updateDispatchInfoUseCase are resolved by their
        // constructor types.
        factory<AutoAssignStoreUseCase> {
            AutoAssignStoreUseCaseImpl(createCartUseCase = get(),
                storageInteractor = get(),
                cartInteractor = get(),
                storeInfoMapper = get(named(storeInfoFromStoreQueryMapper)),
                storeProvider = get(),
                updateDispatchInfoUseCase = get())
        }

        // The `dealsProvider` argument is resolved by the constructor's parameter type. Alongside
        // it sits the shared StorageInteractor.
        single<DealValidationsUseCase> {
            DealValidationsUseCaseImpl(
                dealsProvider = get(),
                storageInteractor = get()
            )
        }
        // Built the same way as DealValidationsUseCase, from a deals provider and the shared
        // storage, each resolved by type.
        single<RemoveConflictingDealsFromCartUseCase> {
            RemoveConflictingDealsFromCartUseCaseImpl(
                dealsProvider = get(),
                storageInteractor = get()
            )
        }

        // A factory over the shared storage, so a new checker comes with each request.
        factory<VerifyUserIsProfiledUseCase> {
            VerifyUserIsProfiledUseCaseImpl(
                storageInteractor = get()
            )
        }

        // Gets a new CartProvider per build, since both it and CartProvider are factories, plus
        // the single save-wait-minutes use case.
        factory<GetCartQuantityUseCase> {
            GetCartQuantityUseCaseImpl(
                cartProvider = get(),
                saveCartEstimatedWaitMinutesUseCase = get()
            )
        }
        // A single over the shared storage, so every cart reader uses the same GetCartUseCase
        // instance.
        single<GetCartUseCase> {
            GetCartUseCaseImpl(
                storageInteractor = get()
            )
        }
        single<CartOperationsUseCase> {
           // The semaphore lookup passes SINGLE_PERMIT through parametersOf, which the semaphore
           // factory destructures as maxAmount, giving DOMSemaphoreImpl(1). Because this use case
           // is a single, it keeps that one semaphore for its lifetime, and the other arguments
           // are resolved by constructor type.
           CartOperationsUseCaseImpl(
               updateCartUseCase = get(),
               cartDataUseCase = get(),
               cartQuantityUseCase = get(),
               addStJudeToCartUseCase = get(),
               storageInteractor = get(),
               domSemaphore = get { parametersOf(SINGLE_PERMIT) },
               cartAnalyticsCallback = get())
        }
        // Shares the WaterfallUpsellProvider single with GetWaterfallUpsellUseCase.
        single<AddStJudeToCartUseCase> {
            AddStJudeToCartUseCaseImpl(
                waterfallUpsellProvider = get()
            )
        }
        // No dependencies. CartOperationsUseCase receives this single.
        single<CartQuantityUseCase> {
            CartQuantityUseCaseImpl()
        }

        // Delegates to the public provideTermsProvider, passing the resolving scope and
        // parameters.
        factory<TermsDataProvider> { provideTermsProvider(this, it) }

        // Keeps the one TermsDataProvider it receives at first lookup, even though that provider
        // is a factory.
        single<GetTermsUseCase> {
            GetTermsUseCaseImpl(
                termsDataProvider = get()
            )
        }

        // Five unqualified, positional gets, each typed by CartInteractorImplV2's parameter at
        // that position. Changing that constructor changes what is resolved here without any edit
        // to this line.
        single<CartInteractor>{ CartInteractorImplV2(get(), get(), get(), get(), get()) }
        single<RemoveDealUseCase> { RemoveDealUseCaseImpl(dealsProvider = get(), storageInteractor = get(), getInfoStoreUseCase = get()) }
        // A factory. Each build creates a new CartProvider and a new AddToCartMappers bundle.
        factory<UpdateCartUseCase> { UpdateCartUseCaseImpl(cartProvider = get(), addToCartMappers = get()) }
        single<UserLocationUseCase> { UserLocationUseCaseImpl(storageInteractor = get()) }
        single<AddressInfoUseCase> { AddressInfoUseCaseImpl(storageInteractor = get()) }
        single<LocalOrderUseCase> { provideLocalOrderUseCase(this, it) }
        // Same FeatureFlagProvider-plus-FeatureSettingsProvider shape as the flag builders,
        // written inline and resolved by type.
        single<CAAllergenLinkReleaseFlagUseCase> {
            CAAllergenLinkReleaseFlagUseCaseImpl(
                featureFlagProvider = get(),
                featureSettingsProvider = get(),
            )
        }

        single<EstimatedWaitMinutesFlagUseCase> {
            EstimatedWaitMinutesFlagUseCaseImpl(
                featureFlagProvider = get(),
                featureSettingsProvider = get(),
            )
        }

        // Read by CartMapper through an unqualified get, so this single must stay registered by
        // this interface type.
        single<SliceSauceMenuPriceUseCase> {
            SliceSauceMenuPriceUseCaseImpl(
                featureFlagProvider = get(),
                featureSettingsProvider = get(),
            )
        }

        single<SliceSauceMenuPriceDescriptionUseCase> {
            SliceSauceMenuPriceDescriptionUseCaseImpl(
                featureFlagProvider = get(),
                featureSettingsProvider = get(),
            )
        }

        // Shares the single WaterfallUpsellProvider, so upsell loading here and the St. Jude
        // add-to-cart path use one provider.
        single<GetWaterfallUpsellUseCase> {
            GetWaterfallUpsellUseCaseImpl(
                waterfallUpsellProvider = get()
            )
        }

        single<CAALSACDisclosureFeatureFlagUseCase> {
            CAALSACDisclosureFeatureFlagUseCaseImpl(
                featureFlagProvider = get(),
                featureSettingsProvider = get()
            )
        }

        // From here each single forwards its scope and parameters to a builder function above. The
        // builders ignore the parameters, so no lookup needs to pass any.
        single<ClearDraftDealUseCase> { provideClearDraftDealUseCase(this, it) }
        single<NotificationsPermissionUseCase> { provideNotificationsPermissionUseCase(this, it) }
        single<AutoTrackerOrderPageReleaseFlagUseCase> { provideAutoTrackerOrderPageReleaseFlagUseCase(this, it) }
        single<MinSpendDealProgressReleaseFlagUseCase> { provideMinSpendDealProgressReleaseFlagUseCase(this, it) }
        single<GetTimeWantedUseCase> { provideGetTimeWantedUseCase(this, it) }
        single<OrderSettingsFeatureFlagUseCase> { provideOrderSettingsFeatureFlagUseCase(this, it) }
        single<ResolveTrackerThemeOptionUseCase> { provideResolveTrackerThemeOptionUseCase(this, it) }
        single<ResolveTrackerActiveThemeUseCase> { provideResolveTrackerActiveThemeUseCase(this, it) }
        single<AuthStateUseCase> { provideAuthStateUseCase(this, it) }
        single<GetCampaignTilesByLocationUseCase> { provideGetCampaignTilesByLocationUseCase(this, it) }
        single<CartAwareEstimatedFlagUseCase> { provideCartAwareEstimatedFlagUseCase(this, it) }
        single<SaveCartEstimatedWaitMinutesUseCase> { provideSaveCartEstimatedWaitMinutesUseCase(this, it) }
        single<NetworkMonitorFlagUseCase> { provideNetworkMonitorFlagUseCase(this, it) }
        single<GetCartEstimatedWaitMinutesUseCase> { provideGetCartEstimatedWaitMinutesUseCase(this, it) }
        // GetStoredTimeUseCase's first lookup also builds any of its five dependencies not yet
        // created.
        single<GetStoredTimeUseCase> { provideGetStoredTimeUseCase(this, it) }
        // The first lookup of this single can also create CartInteractorImplV2 and
        // FormatPriceUseCaseImpl.
        single<GetDeliveryFeeUseCase> { provideGetDeliveryFeeUseCase(this, it) }
        single<CartCheckoutSavingsEnhancementsFlagUseCase> { provideCartCheckoutSavingsEnhancementsFlagUseCase(this, it) }
        single<TechTesterFeatureFlagUseCase> { provideTechTesterFeatureFlagUseCase(this, it) }
        single<StepAndWaterfallUpsellNewTagUseCase> { provideStepAndWaterfallUpsellNewTagUseCase(this, it) }
        single<RemoveClearDraftDealFlagUseCase> { provideRemoveClearDraftDealFlagUseCase(this, it) }
        single<CMSMarketImageUseCase> { provideCMSMarketImageUseCase(this, it) }
        single<FormatPriceUseCase> { provideFormatPriceUseCase(this, it) }
        single<FormatPhoneNumberUseCase> { provideFormatPhoneNumberUseCase(this, it) }
    }

    /**
     * View models resolved through Koin's viewModel DSL. Each request builds a new instance, and
     * Android's view-model store decides reuse.
     */
    private val viewModels = module {
        // Both arguments are unqualified gets, typed by LocatorViewModel's constructor.
        viewModel{ LocatorViewModel(get(), get()) }
        // Takes one dependency resolved by constructor type.
        viewModel{ TermsOfUseViewModel(get()) }
        // Expects the analytic action as the first definition parameter, so a caller must supply
        // parametersOf(action), or building fails. The two upsell data mappers come by qualifier,
        // and the unnamed gets are typed by constructor position.
        viewModel { (action: WaterfallUpsellAnalyticAction) -> WaterfallUpsellViewModel(
            get(),
            productUpsellDataMapper = get(named(orderUpsellToProductUpsellDataMapper)),
            stJudeUpsellDataMapper = get(named(orderUpsellToStJudeDataMapper)),
            get(),
            analyticAction = action,
            waterfallUpsellUseCase = get(),
            waterfallUpsellExperimentProvider = get(),
        ) }
    }

    /**
     * Collects the modules for loading. providers(), other() and semaphore() create new Module
     * objects when this value initializes. These modules consume NetworkProvider,
     * FeatureFlagProvider, FeatureSettingsProvider, MarketConfigRepository and others without
     * declaring them, so the Koin application loading this list must declare them as well.
     */
    val module: List<Module> = listOf(providers(), other(), useCases, mappers, viewModels, semaphore())
}

const val PUSH_TOKEN_KEY = "push_token_key"
/**
 * Passed as the semaphore's permit count by CartOperationsUseCase, so at most one holder acquires
 * that semaphore at a time.
 */
private const val SINGLE_PERMIT = 1

/**
 * Each qualifier is the class's JVM binary name, for example
 * "com.bralenor.domcommons.domain.mappers.StoreCoordinateMapper", so renaming or moving a class
 * changes its key. The registration and every lookup read the same value, so they stay matched.
 */
internal val storeCoordinateMapperNamed = StoreCoordinateMapper::class.java.name

internal val cartMapperNamed = CartMapper::class.java.name

internal val cartUpsellDealMapperNamed = CartUpsellDealMapper::class.java.name

internal val cartProductsMapper = CartProductsMapper::class.java.name

internal val cartDealMapper = CartDealMapper::class.java.name

internal val orderSummaryMapper = OrderSummaryMapper::class.java.name

internal val orderSummaryDetailMapper = OrderSummaryDetailMapper::class.java.name

internal val cartDealProductMapper = CartDealProductMapper::class.java.name

internal val cartUpsellDealProductMapper = CartUpsellDealProductMapper::class.java.name

/**
 * Public, unlike most qualifiers, so code outside this module can resolve the store profile mapper
 * with the same key.
 */
val storeProfileInfoMapper = StoreProfileInfoMapper::class.java.name
internal val acceptableCreditCardMapper = AcceptableCreditCardMapper::class.java.name

internal val acceptablePaymentTypeMapper = AcceptablePaymentTypeMapper::class.java.name

internal val orderChargesMapper = OrderChargesMapper::class.java.name

internal val nutritionMapperNamed = NutritionMapper::class.java.name

internal val sideMapperNamed = SideMapper::class.java.name

internal val inlineUpsellMapperNamed = InlineUpsellMapper::class.java.name

internal val regularRenderedProductMapper = RegularRenderedProductMapper::class.java.name

internal val signUpMapper = SignUpMapper::class.java.name

internal val customerSignUpMapper = CustomerSignUpMapper::class.java.name

/**
 * Public, so other modules can resolve the customer info mapper as Mapper under this name.
 */
val customerInfoMapper = CustomerInfoMapper::class.java.name

val autoAssignStoreLocationMapper = AutoAssignStoreLocationMapper::class.java.name

internal val storeInfoFromStoreQueryMapper = StoreInfoFromStoreQueryMapper::class.java.name

val addressMapperNamed = AddressMapper::class.java.name

internal val addressListMapperNamed = AddressListMapper::class.java.name

internal val stepUpsellMapperNamed = StepUpsellMapper::class.java.name

internal val stepMapperNamed = StepMapper::class.java.name

internal val upsellProductMapperNamed = UpsellProductMapper::class.java.name

internal val surchargesMapperNamed = SurchargesMapper::class.java.name

/**
 * Public qualifier for the create-cart result mapper, which is registered here but resolved by no
 * definition in these modules.
 */
val createCartResultMapperNamed = CreateCartResultMapper::class.java.name

internal val cartPaymentOptionsMapperNamed = CartPaymentOptionsMapper::class.java.name

internal val cartOptInMapperNamed = CartOptInMapper::class.java.name

internal val cartTimingMapperNamed = CartTimingMapper::class.java.name

/**
 * Public. WaterfallUpsellProvider and the mappers module use it, and outside code can too.
 */
val upsellForOrderMapperNamed = UpsellForOrderMapper::class.java.name

val upsellProductVariantMapperNamed = UpsellProductVariantMapper::class.java.name

val waterfallUpsellProductMapperNamed = WaterfallUpsellProductMapper::class.java.name

internal val signUpClaimMessageMapperNamed = SignUpClaimMessageMapper::class.java.name

internal val loyaltySignUpMapperNamed = LoyaltySignUpMapper::class.java.name

val tagDataMapperNamed = TagDataMapper::class.java.name

val stJudeDonationTrackerMapperNamed = StJudeDonationTrackerMapper::class.java.name

/**
 * Like the other selected-option qualifiers below, this name holds a class-name string, not a
 * mapper. The same value keys the registration and AddToCartMappers' lookup.
 */
internal val selectedCookingOptionToProductInstructionInputMapper = SelectedCookingOptionToProductInstructionInputMapper::class.java.name

internal val selectedSideOptionsToSideOptionInputMapper = SelectedSideOptionsToSideOptionInputMapper::class.java.name

internal val selectedValueItemToSideOptionInputMapper = SelectedValueItemToSideOptionInputMapper::class.java.name

internal val selectedOptionsToOptionInputMapper = SelectedOptionsToOptionInputMapper::class.java.name

internal val orderUpsellToProductUpsellDataMapper = OrderUpsellToProductUpsellDataMapper::class.java.name

internal val waterfallUpsellProductToProductUpsellCellUIModelMapper = WaterfallUpsellProductToProductUpsellCellUIModelMapper::class.java.name

internal val upsellProductVariantToDonationOptionMapper = UpsellProductVariantToDonationOptionMapper::class.java.name

internal val orderUpsellToStJudeDataMapper = OrderUpsellToStJudeDataMapper::class.java.name

internal val emailChangeWarningMapperNamed =  EmailChangeWarningMapper::class.java.name

/**
 * Keys the single CartProductFragmentMapper requested by CartProductsMapper, CartDealProductMapper
 * and RegularRenderedProductMapper.
 */
internal val cartProductFragmentMapper = CartProductFragmentMapper::class.java.name
