/*
 * Wires the deals feature into Koin. It declares four modules (view models, use cases, mappers and
 * providers) and exposes them as one list for the app to load. Mappers are singletons, most of
 * them under string qualifiers. The provider singletons are built from those mappers, and the use
 * cases wrap the providers together with storage, analytics and flag sources. The two view model
 * builders pull everything together. Koin runs each definition lambda only on first resolution, so
 * declaration order does not matter, but every requested type and qualifier must be bound in some
 * loaded module.
 */
package com.bralenor.domdeals.infrastructure

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.data.deal.CommonDealsProvider
import com.bralenor.domcommons.data.deal.RemoveDealResponseMapper
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.deal.AddDealToCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.AddPendingDealUpsellUseCase
import com.bralenor.domcommons.domain.usecase.deal.CheckDraftDealUseCase
import com.bralenor.domcommons.domain.usecase.deal.CheckDraftDealUseCaseImpl
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.PremiumSeriesTagFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.PremiumSeriesTagFeatureFlagUseCaseImpl
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCase
import com.bralenor.domcommons.infrastructure.di.tagDataMapperNamed
import com.bralenor.domcommons.presentation.mappers.CampaignTileUIModelMapper
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domdeals.data.DealsProvider
import com.bralenor.domdeals.data.DealsProviderImpl
import com.bralenor.domdeals.domain.mapper.AddDealResponseMapper
import com.bralenor.domdeals.domain.mapper.AddPendingDealUpsellResponseMapper
import com.bralenor.domdeals.domain.mapper.BundleDealMapper
import com.bralenor.domdeals.domain.mapper.CampaignTilesByLocationMapper
import com.bralenor.domdeals.domain.mapper.CheckDraftDealResponseMapper
import com.bralenor.domdeals.domain.mapper.DealValidationResponseMapper
import com.bralenor.domdeals.domain.mapper.DealsListMapper
import com.bralenor.domdeals.domain.mapper.LockupMapper
import com.bralenor.domdeals.domain.mapper.PriceMapper
import com.bralenor.domdeals.domain.mapper.ProductGroupMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealDetailsMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealPopupUpsellMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealPriceMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealProductGroupListMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealSelectedProductMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealSlotListMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.DealSlotRedirectionMapper
import com.bralenor.domdeals.domain.mapper.dealDetails.SidesMapper
import com.bralenor.domdeals.domain.releaseFlag.AddMoreItemsToDealFlagUseCase
import com.bralenor.domdeals.domain.releaseFlag.AddMoreItemsToDealFlagUseCaseImpl
import com.bralenor.domdeals.domain.releaseFlag.DealFulfillmentUseCase
import com.bralenor.domdeals.domain.releaseFlag.DealFulfillmentUseCaseImpl
import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCase
import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCaseImpl
import com.bralenor.domdeals.domain.releaseFlag.DealsPageRevampUseCase
import com.bralenor.domdeals.domain.releaseFlag.DealsPageRevampUseCaseImpl
import com.bralenor.domdeals.domain.releaseFlag.LavaCakeUpsellPendingSlotUseCase
import com.bralenor.domdeals.domain.releaseFlag.LavaCakeUpsellPendingSlotUseCaseImpl
import com.bralenor.domdeals.domain.releaseFlag.LavaCakeUpsellUseCase
import com.bralenor.domdeals.domain.releaseFlag.LavaCakeUpsellUseCaseImpl
import com.bralenor.domdeals.domain.releaseFlag.NationalDealsComponentImagesUseCase
import com.bralenor.domdeals.domain.releaseFlag.NationalDealsComponentImagesUseCaseImpl
import com.bralenor.domdeals.domain.usecase.AddDealToCartUseCaseImpl
import com.bralenor.domdeals.domain.usecase.AddDealWithProductsUseCase
import com.bralenor.domdeals.domain.usecase.AddDealWithProductsUseCaseImpl
import com.bralenor.domdeals.domain.usecase.AddPendingDealUpsellUseCaseImpl
import com.bralenor.domdeals.domain.usecase.CartUseCase
import com.bralenor.domdeals.domain.usecase.CartUseCaseImp
import com.bralenor.domdeals.domain.usecase.GetDealDetailsErrorMessageUseCase
import com.bralenor.domdeals.domain.usecase.GetDealDetailsErrorMessageUseCaseImpl
import com.bralenor.domdeals.domain.usecase.GetDealDetailsUseCase
import com.bralenor.domdeals.domain.usecase.GetDealDetailsUseCaseImpl
import com.bralenor.domdeals.domain.usecase.GetDealsErrorMessageUseCase
import com.bralenor.domdeals.domain.usecase.GetDealsErrorMessageUseCaseImpl
import com.bralenor.domdeals.domain.usecase.GetDealsListUseCase
import com.bralenor.domdeals.domain.usecase.GetDealsListUseCaseImpl
import com.bralenor.domdeals.domain.usecase.GetProductUpsellUseCase
import com.bralenor.domdeals.domain.usecase.GetProductUpsellUseCaseImpl
import com.bralenor.domdeals.domain.usecase.RemoveItemFromDealUseCase
import com.bralenor.domdeals.domain.usecase.RemoveItemFromDealUseCaseImpl
import com.bralenor.domdeals.presentation.mappers.DealDetailsToSlotRedirectUIModelMapper
import com.bralenor.domdeals.presentation.mappers.DealDetailsToUIModelMapper
import com.bralenor.domdeals.presentation.mappers.DealSelectedProductUIModelMapper
import com.bralenor.domdeals.presentation.mappers.DealSlotsToUIModelMapper
import com.bralenor.domdeals.presentation.mappers.DealsToUIModelMapper
import com.bralenor.domdeals.presentation.mappers.PriceToUIModelMapper
import com.bralenor.domdeals.presentation.mappers.ProductUpsellCellUIModelMapper
import com.bralenor.domdeals.presentation.mappers.ProductUpsellUIModelMapper
import com.bralenor.domdeals.presentation.mappers.SidesUIModelMapper
import com.bralenor.domdeals.presentation.viewModel.DealDetailsViewModel
import com.bralenor.domdeals.presentation.viewModel.DealsOperationsUseCases
import com.bralenor.domdeals.presentation.viewModel.DealsViewModel
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import org.koin.core.module.dsl.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import com.bralenor.domcommons.domain.mappers.cart.CreateCartResultMapper

/**
 * Keeps the module definitions private and publishes only the combined list. The two builder
 * functions keep the long constructor calls out of the module DSL.
 */
object DOMDealsDI {

    /**
     * Koin's viewModel factory builds these, and the Android ViewModelStore caches one per owner
     * instead of one app-wide. Here `this` is the resolving Scope and `it` is the caller's
     * ParametersHolder, both handed to the builders below.
     */
    private val viewModels = module {
        viewModel { getDealsViewModel(this, it) }
        viewModel { getDealDetailsViewModel(this, it) }
    }

    /**
     * Every entry is a single, so all consumers share one instance of each. Each binding is
     * declared against its interface, and that interface is the type a consumer must request.
     */
    private val useCases = module {
        single<AddDealToCartUseCase> {
            AddDealToCartUseCaseImpl(
                get<DealsProvider>(),
                get<StorageInteractor>(),
                get<AnalyticsInteractor>()
            )
        }
        single<GetDealsListUseCase> {
            GetDealsListUseCaseImpl(
                get<DealsProvider>(),
                get<StorageInteractor>()
            )
        }
        single<GetDealDetailsUseCase> {
            GetDealDetailsUseCaseImpl(
                get<DealsProvider>(),
                get<StorageInteractor>()
            )
        }
        single<GetProductUpsellUseCase> {
            GetProductUpsellUseCaseImpl(get<DealsProvider>())
        }
        single<RemoveItemFromDealUseCase> {
            RemoveItemFromDealUseCaseImpl(get<CartProvider>())
        }
        // The third dependency is looked up by qualifier alone, with its type inferred from the
        // CartUseCaseImp constructor. A binding of that type under createCartResultMapperNamed
        // must exist in a loaded module, or creation fails the first time CartUseCase is resolved.
        single<CartUseCase> {
            CartUseCaseImp(
                get<StorageInteractor>(),
                get<CartDataProvider>(),
                get(named(createCartResultMapperNamed))
            )
        }
        // Takes no dependencies, so the single only avoids building a new instance per consumer.
        single<GetDealDetailsErrorMessageUseCase> {
            GetDealDetailsErrorMessageUseCaseImpl()
        }
        single<GetDealsErrorMessageUseCase> {
            GetDealsErrorMessageUseCaseImpl(get<GetInfoStoreUseCase>())
        }
        // This flag use case and every one declared below it are built from the same pair,
        // FeatureFlagProvider and FeatureSettingsProvider. Changing how either is bound affects
        // every one of these flag checks at once.
        single<NationalDealsComponentImagesUseCase> {
            NationalDealsComponentImagesUseCaseImpl(
                get<FeatureFlagProvider>(),
                get<FeatureSettingsProvider>()
            )
        }
        // Bundles four deal operations for DealsViewModel. It is registered under its concrete
        // class with no interface, so consumers request DealsOperationsUseCases itself. The
        // validation and conflict-removal use cases it takes are not bound in these modules and
        // must come from another loaded module.
        single {
            DealsOperationsUseCases(
                get<GetDealsListUseCase>(),
                get<AddDealToCartUseCase>(),
                get<DealValidationsUseCase>(),
                get<RemoveConflictingDealsFromCartUseCase>()
            )
        }
        // Takes CommonDealsProvider, which the providers module binds as a DealsProviderImpl
        // instance separate from the one served for DealsProvider.
        single<CheckDraftDealUseCase> {
            CheckDraftDealUseCaseImpl(
                get<CommonDealsProvider>(),
                get<StorageInteractor>()
            )
        }

        single<AddDealWithProductsUseCase> {
            AddDealWithProductsUseCaseImpl(
                get<CartProvider>()
            )
        }

        single<AddPendingDealUpsellUseCase> {
            AddPendingDealUpsellUseCaseImpl(
                get<DealsProvider>(),
                get<StorageInteractor>()
            )
        }

        single<LavaCakeUpsellUseCase> {
            LavaCakeUpsellUseCaseImpl(
                get<FeatureFlagProvider>(),
                get<FeatureSettingsProvider>()
            )
        }

        single<DealsCompletionNavigateToCartUseCase> {
            DealsCompletionNavigateToCartUseCaseImpl(
                get<FeatureFlagProvider>(),
                get<FeatureSettingsProvider>()
            )
        }

        single<DealsPageRevampUseCase> {
            DealsPageRevampUseCaseImpl(
                get<FeatureFlagProvider>(),
                get<FeatureSettingsProvider>()
            )
        }

        single<PremiumSeriesTagFeatureFlagUseCase> {
            PremiumSeriesTagFeatureFlagUseCaseImpl(
                get<FeatureFlagProvider>(),
                get<FeatureSettingsProvider>()
            )
        }

        single<DealFulfillmentUseCase> {
            DealFulfillmentUseCaseImpl(
                get<FeatureFlagProvider>(),
                get<FeatureSettingsProvider>(),
            )
        }

        single<AddMoreItemsToDealFlagUseCase>{
            AddMoreItemsToDealFlagUseCaseImpl(
                get<FeatureFlagProvider>(),
                get<FeatureSettingsProvider>(),
            )
        }

        single<LavaCakeUpsellPendingSlotUseCase>{
            LavaCakeUpsellPendingSlotUseCaseImpl(
                get<FeatureFlagProvider>(),
                get<FeatureSettingsProvider>(),
            )
        }
    }

    /**
     * Named entries are keyed by both qualifier and their concrete class, so a lookup must use the
     * same qualifier string and request that class. The unqualified presentation mappers in the
     * middle group are found by type alone.
     */
    private val mappers = module {
        single(named(priceMapper)) { PriceMapper() }
        single(named(dealPriceMapper)) { DealPriceMapper() }
        // Refers to sidesMapper before it is declared on the next line. This works because the
        // definition lambda runs only on the first get, after the whole module is loaded.
        single(named(selectedProductMapper)) { DealSelectedProductMapper(get(named(sidesMapper))) }
        single(named(sidesMapper)) { SidesMapper() }
        single(named(dealPopupUpsellMapper)) { DealPopupUpsellMapper() }
        // tagDataMapperNamed is a qualifier imported from the commons DI, so the tag mapper comes
        // from a binding in that module.
        single(named(bundleDealMapper)) { BundleDealMapper(get(named(productGroupMapper)), get(named(tagDataMapperNamed))) }
        single(named(productGroupMapper)) { ProductGroupMapper() }
        single(named(productUpsellCellUIModelMapper)) { ProductUpsellCellUIModelMapper() }
        // Fetches the cell mapper by the same qualifier it is registered under on the line above.
        // An unqualified get of that type would not find it.
        single(named(productUpsellUIModelMapper)) { ProductUpsellUIModelMapper(get(named(productUpsellCellUIModelMapper))) }
        single(named(lockupMapper)) { LockupMapper() }
        single(named(dealSlotListMapper)) { DealSlotListMapper(get(named(selectedProductMapper))) }
        single(named(dealSlotRedirectionMapper)) { DealSlotRedirectionMapper() }
        single(named(dealProductGroupListMapper)) { DealProductGroupListMapper() }

        // These bindings are unqualified, so each bare get() inside them resolves by the parameter
        // type the constructor declares. A second unqualified binding of the same type in any
        // loaded module would collide with these.
        single { PriceToUIModelMapper() }
        single { DealsToUIModelMapper(get(), get<CampaignTileUIModelMapper>()) }
        single { DealSelectedProductUIModelMapper(get()) }
        single { SidesUIModelMapper() }
        single { DealSlotsToUIModelMapper(get()) }
        single { DealDetailsToUIModelMapper(get(), get()) }
        single { DealDetailsToSlotRedirectUIModelMapper(get()) }

        // Built from the price and lockup mappers, both fetched by qualifier. The providers then
        // receive this instance through the dealListMapper qualifier.
        single(named(dealListMapper)) { DealsListMapper(get(named(priceMapper)), get(named(lockupMapper))) }
        // Composes five detail mappers, each resolved by its own qualifier. Every one must be
        // registered under the same qualifier value used here.
        single(named(dealDetailsMapper)) {
            DealDetailsMapper(
                get(named(dealPriceMapper)),
                get(named(dealSlotListMapper)),
                get(named(dealProductGroupListMapper)),
                get(named(dealPopupUpsellMapper)),
                get(named(dealSlotRedirectionMapper))
            )
        }
        single(named(dealValidationResponseMapper)) { DealValidationResponseMapper() }
        single(named(addDealResponseMapper)) { AddDealResponseMapper() }
        single(named(addPendingDealUpsellResponseMapper)) { AddPendingDealUpsellResponseMapper() }
        single(named(removeDealResponseMapper)) { RemoveDealResponseMapper() }

        single(named(checkDraftDealResponseMapper)) { CheckDraftDealResponseMapper() }
        // Bound under the generic Mapper type instead of its class, so a consumer must request
        // Mapper together with this qualifier. Requesting CampaignTilesByLocationMapper with the
        // same qualifier would miss this key.
        single<Mapper<*, *>>(named(campaignTilesByLocationMapperNamed)) { CampaignTilesByLocationMapper() }
    }

    /**
     * The two bindings make identical constructor calls but are separate singles. Koin therefore
     * builds two DealsProviderImpl objects, one for CommonDealsProvider requests and one for
     * DealsProvider requests, and any state inside one is not seen by the other.
     */
    private val providers = module {
        // The first argument is unqualified and resolved only by the type DealsProviderImpl
        // declares for it. The other nine are picked by qualifier in constructor order, so
        // reordering the constructor parameters means reordering these lookups in both bindings.
        single<CommonDealsProvider> { DealsProviderImpl(get(), get(named(removeDealResponseMapper)), get(named(dealListMapper)), get(named(dealDetailsMapper)), get(named(addDealResponseMapper)), get(named(dealValidationResponseMapper)), get(named(checkDraftDealResponseMapper)), get(named(bundleDealMapper)), get(named(campaignTilesByLocationMapperNamed)), get(named(addPendingDealUpsellResponseMapper)))}
        single<DealsProvider> { DealsProviderImpl(get(), get(named(removeDealResponseMapper)), get(named(dealListMapper)), get(named(dealDetailsMapper)), get(named(addDealResponseMapper)), get(named(dealValidationResponseMapper)), get(named(checkDraftDealResponseMapper)), get(named(bundleDealMapper)), get(named(campaignTilesByLocationMapperNamed)), get(named(addPendingDealUpsellResponseMapper))) }
    }

    /**
     * Mixes positional and named arguments. The first thirteen fill DealsViewModel's leading
     * parameters in order, so inserting a constructor parameter among them shifts every later
     * lookup, while the named ones stay matched by name.
     */
    private fun getDealsViewModel(
        scope: Scope,
        params: ParametersHolder
    ) = DealsViewModel(
        scope.get<DealsOperationsUseCases>(),
        scope.get<GetInfoStoreUseCase>(),
        scope.get<AddressInfoUseCase>(),
        scope.get<UserLocationUseCase>(),
        scope.get<StoreProfileUseCase>(),
        scope.get<DealsToUIModelMapper>(),
        scope.get<CartInteractor>(),
        scope.get<CartUseCase>(),
        scope.get<GetDealsErrorMessageUseCase>(),
        scope.get<GetDealDetailsUseCase>(),
        scope.get<AnalyticsInteractor>(),
        scope.get<AddDealWithProductsUseCase>(),
        scope.get<GetStoredTimeUseCase>(),
        // the parameter after the stored time use case keeps its default value
        getCampaignTilesByLocationUseCase = scope.get<GetCampaignTilesByLocationUseCase>(),
        orderSettingsFeatureFlagUseCase = scope.get<OrderSettingsFeatureFlagUseCase>(),
        dealsPageRevampUseCase = scope.get<DealsPageRevampUseCase>(),
        cartNavBarFlagUseCase = scope.get<CartNavBarFlagUseCase>(),
        getDeliveryFeeUseCase = scope.get<GetDeliveryFeeUseCase>()
    )

    /**
     * Every argument is positional, so these lookups must follow DealDetailsViewModel's
     * constructor order exactly. Only the product upsell mapper needs a qualifier, because the
     * mappers module binds it only under one.
     */
    private fun getDealDetailsViewModel(
        scope: Scope,
        params: ParametersHolder
    ) = DealDetailsViewModel(
        scope.get<AddDealToCartUseCase>(),
        scope.get<GetDealDetailsUseCase>(),
        scope.get<GetInfoStoreUseCase>(),
        scope.get<DealDetailsToUIModelMapper>(),
        scope.get<RemoveItemFromDealUseCase>(),
        scope.get<GetDealDetailsErrorMessageUseCase>(),
        scope.get<CartInteractor>(),
        scope.get<NationalDealsComponentImagesUseCase>(),
        scope.get<LavaCakeUpsellUseCase>(),
        scope.get<GetProductUpsellUseCase>(),
        scope.get<ProductUpsellUIModelMapper>(named(productUpsellUIModelMapper)),
        scope.get<AnalyticsInteractor>(),
        scope.get<DealDetailsToSlotRedirectUIModelMapper>(),
        scope.get<DealFulfillmentUseCase>(),
        scope.get<AddMoreItemsToDealFlagUseCase>(),
        scope.get<AddPendingDealUpsellUseCase>(),
        scope.get<LavaCakeUpsellPendingSlotUseCase>(),
        scope.get<DealsCompletionNavigateToCartUseCase>(),
        scope.get<CartNavBarFlagUseCase>(),
        scope.get<MarketConfigRepository>(),
        scope.get<MinSpendDealProgressReleaseFlagUseCase>()
    )

    /**
     * `listOf(mappers, providers)` plus the two single modules gives, through List.plus, a
     * four-element list. Koin merges them all on load, so this order plays no part in dependency
     * resolution.
     */
    val module: List<org.koin.core.module.Module> = listOf(
        mappers,
        providers
    ) + useCases + viewModels
}

/**
 * Qualifier strings come from the JVM name of a mapper class; for example, this one is
 * "com.bralenor.domdeals.domain.mapper.PriceMapper". Registration and lookup both read the same
 * val, so renaming or moving a class changes both sides together. As top-level vals, they are
 * initialised when the module blocks first read them.
 */
val priceMapper: String = PriceMapper::class.java.name
val lockupMapper: String = LockupMapper::class.java.name
val dealListMapper: String = DealsListMapper::class.java.name
val dealDetailsMapper: String = DealDetailsMapper::class.java.name
val dealPriceMapper: String = DealPriceMapper::class.java.name
val dealSlotListMapper: String = DealSlotListMapper::class.java.name
val dealSlotRedirectionMapper: String = DealSlotRedirectionMapper::class.java.name
val dealProductGroupListMapper: String = DealProductGroupListMapper::class.java.name
val selectedProductMapper: String = DealSelectedProductMapper::class.java.name
val sidesMapper: String = SidesMapper::class.java.name
val dealPopupUpsellMapper: String =
    DealDetailsMapper::class.java.name
val bundleDealMapper: String = BundleDealMapper::class.java.name
val campaignTilesByLocationMapperNamed: String = CampaignTilesByLocationMapper::class.java.name

val productGroupMapper: String = ProductGroupMapper::class.java.name
val productUpsellUIModelMapper: String = ProductUpsellUIModelMapper::class.java.name
val productUpsellCellUIModelMapper:
        String = ProductUpsellCellUIModelMapper::class.java.name
val removeDealResponseMapper: String = RemoveDealResponseMapper::class.java.name
val addDealResponseMapper: String = AddDealResponseMapper::class.java.name
val addPendingDealUpsellResponseMapper: String = AddPendingDealUpsellResponseMapper::class.java.name
val dealValidationResponseMapper: String = DealValidationResponseMapper::class.java.name
/**
 * In these modules it is used only by the CartUseCaseImp lookup. The mapper stored under this name
 * is bound outside these modules.
 */
val createCartResultMapperNamed: String = CreateCartResultMapper::class.java.name
val checkDraftDealResponseMapper: String = CheckDraftDealResponseMapper::class.java.name
