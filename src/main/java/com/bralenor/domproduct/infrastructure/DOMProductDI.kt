/*
 * Registers the product feature's objects with Koin: five private declaration functions each fill
 * one Module, and DOMProductDI wraps them and exposes the set as one list. Dependencies run
 * upward: providers take a network provider plus the mappers that convert its data, use cases take
 * providers and flags, and view models take use cases and mappers. Koin's module() runs each
 * declaration at once, but singles and factories are only built when first resolved, so a get()
 * with no matching definition fails at that moment rather than at startup. The trailing string
 * constants hold JVM class names, three of which qualify the field stripping rules.
 */
package com.bralenor.domproduct.infrastructure

import com.bralenor.domcommons.infrastructure.di.tagDataMapperNamed
import com.bralenor.domnetworksdk.interceptor.FieldStrippingRule
import com.bralenor.domproduct.data.provider.FeaturedDealProvider
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.data.provider.ProductProviderImpl
import com.bralenor.domproduct.domain.fieldStrippingRule.GetProductBuilderFieldStrippingRule
import com.bralenor.domproduct.domain.fieldStrippingRule.ProductBuilderDominoSwitchOptionComponentImageFieldStrippingRule
import com.bralenor.domproduct.domain.fieldStrippingRule.ProductBuilderDominoSwitchTypeFieldStrippingRule
import com.bralenor.domproduct.domain.mapper.AddMoreToppingsMapper
import com.bralenor.domproduct.domain.mapper.BasesMapper
import com.bralenor.domproduct.domain.mapper.CategoryMapper
import com.bralenor.domproduct.domain.mapper.CookingInstructionsMapper
import com.bralenor.domproduct.domain.mapper.CookingOptionsMapper
import com.bralenor.domproduct.domain.mapper.ItemSummaryMapper
import com.bralenor.domproduct.domain.mapper.LavaCakeFlightBuilderMapper
import com.bralenor.domproduct.domain.mapper.MenuOptionMapper
import com.bralenor.domproduct.domain.mapper.MenuOptionsMapper
import com.bralenor.domproduct.domain.mapper.OptInMapper
import com.bralenor.domproduct.domain.mapper.OptionsMapper
import com.bralenor.domproduct.domain.mapper.PartOptionMapper
import com.bralenor.domproduct.domain.mapper.PortionOptionsMapper
import com.bralenor.domproduct.domain.mapper.PreviousOrderCategoriesMapper
import com.bralenor.domproduct.domain.mapper.PreviousOrderPizzaModalMapper
import com.bralenor.domproduct.domain.mapper.ProductBuilderMapper
import com.bralenor.domproduct.domain.mapper.ProductListMapper
import com.bralenor.domproduct.domain.mapper.SelectedCookingInstructionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedCookingInstructionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedFlightOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedOptionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedSideOptionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedSideOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedValueMapper
import com.bralenor.domproduct.domain.mapper.SelectedValueSideOptionMapper
import com.bralenor.domproduct.domain.mapper.SelectedValueToQueryMapper
import com.bralenor.domproduct.domain.mapper.SideOptionMapper
import com.bralenor.domproduct.domain.mapper.SideOptionsMapper
import com.bralenor.domproduct.domain.mapper.SizeMapper
import com.bralenor.domproduct.domain.usecase.AddCouponToCartUseCase
import com.bralenor.domproduct.domain.usecase.AddCouponToCartUseCaseImpl
import com.bralenor.domproduct.domain.usecase.GetBuilderDetailsUseCase
import com.bralenor.domproduct.domain.usecase.GetBuilderDetailsUseCaseImpl
import com.bralenor.domproduct.domain.usecase.PreviousOrderPizzaModalUseCase
import com.bralenor.domproduct.domain.usecase.PreviousOrderPizzaModalUseCaseImpl
import com.bralenor.domproduct.domain.usecase.QuickAddCouponToCartUseCase
import com.bralenor.domproduct.domain.usecase.QuickAddCouponToCartUseCaseImpl
import com.bralenor.domproduct.domain.usecase.featureflag.CrustGridViewExperimentUseCase
import com.bralenor.domproduct.domain.usecase.featureflag.CrustGridViewExperimentUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.BdeCrustSizeValidationUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.BdeCrustSizeValidationUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.DipCupPscUpsellUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.DipCupPscUpsellUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.DominoBuilderUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.DominoBuilderUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EnablePreSelectedPaymentFeatureFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.HideSizesForLoadedChickenUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.HideSizesForLoadedChickenUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.LavaCakeFlightBuilderFlightBuilderUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.LavaCakeFlightBuilderUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.PDPV2ToggleFeatureFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.RePizzaReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RePizzaReleaseFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.RemoveRewardDetailHeroImageFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RemoveRewardDetailHeroImageFlagUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.SingleBannerMenuOptionsUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.ToppingCheckboxExperimentUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.ToppingCheckboxExperimentUseCaseImpl
import com.bralenor.domproduct.presentation.mappers.PreviousOrderViewDataMapper
import com.bralenor.domproduct.presentation.mappers.RePizzaViewDataMapper
import com.bralenor.domproduct.presentation.mappers.RecentItemsProductsMapper
import com.bralenor.domproduct.presentation.mappers.UpsellItemMapper
import com.bralenor.domproduct.presentation.mappers.builder.BuilderToppingsUiModelMapper
import com.bralenor.domproduct.presentation.mappers.builder.UpsellItemResponseToBuilderUpsellUiModelMapper
import com.bralenor.domproduct.presentation.usecase.AddItemToCartUseCase
import com.bralenor.domproduct.presentation.usecase.AddItemToCartUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.BuildYourOwnMatcherUseCase
import com.bralenor.domproduct.presentation.usecase.BuildYourOwnMatcherUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.GetAnchorNavigationTabItemUseCase
import com.bralenor.domproduct.presentation.usecase.GetAnchorNavigationTabItemUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionUseCase
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionsToAddToCartUseCase
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionsToAddToCartUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.MapAdditionalToppingsStateUseCase
import com.bralenor.domproduct.presentation.usecase.MapAdditionalToppingsStateUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.RemoveSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.RemoveSelectedOptionsUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.UpdateItemToCartUseCase
import com.bralenor.domproduct.presentation.usecase.UpdateItemToCartUseCaseImpl
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel
import com.bralenor.domproduct.presentation.viewmodel.recentItems.RecentItemsViewModel
import com.bralenor.domproduct.presentation.viewmodel.repizza.RePizzaViewModel
import com.bralenor.domproduct.productBuilder.data.category.CategoryListProvider
import com.bralenor.domproduct.productBuilder.data.category.CategoryListProviderImpl
import com.bralenor.domproduct.productBuilder.data.category.PreviousOrderCategoriesProvider
import com.bralenor.domproduct.productBuilder.data.category.PreviousOrderCategoriesProviderImpl
import com.bralenor.domproduct.productBuilder.data.featuredDeal.FeaturedDealProviderImpl
import com.bralenor.domproduct.productBuilder.data.product.GetProductListUseCase
import com.bralenor.domproduct.productBuilder.data.product.GetProductListUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.AddProductToCartUseCase
import com.bralenor.domproduct.productBuilder.domain.AddProductToCartUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.ChangeCookingInstructionUseCase
import com.bralenor.domproduct.productBuilder.domain.ChangeCookingInstructionUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.ChangeSelectedOptionUseCase
import com.bralenor.domproduct.productBuilder.domain.ChangeSelectedOptionUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderErrorMessageUseCase
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderErrorMessageUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderUseCase
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.GetSelectedOptionsUseCase
import com.bralenor.domproduct.productBuilder.domain.GetSelectedOptionsUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.GetUpsellProductOptionsUseCase
import com.bralenor.domproduct.productBuilder.domain.GetUpsellProductOptionsUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.GetValidCookingInstructionsUseCase
import com.bralenor.domproduct.productBuilder.domain.GetValidSizesUseCase
import com.bralenor.domproduct.productBuilder.domain.MatchSelectedOptionsUseCase
import com.bralenor.domproduct.productBuilder.domain.MatchSelectedOptionsUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderOperationsUseCases
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderOptionsUseCases
import com.bralenor.domproduct.productBuilder.domain.RemoveSideOptionUseCase
import com.bralenor.domproduct.productBuilder.domain.RemoveSideOptionUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.SetSideOptionUseCase
import com.bralenor.domproduct.productBuilder.domain.SetSideOptionUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.SideOptionManagerUseCase
import com.bralenor.domproduct.productBuilder.domain.UpdateCartProductUseCase
import com.bralenor.domproduct.productBuilder.domain.UpdateCartProductUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.UpdateSideOptionQuantityUseCase
import com.bralenor.domproduct.productBuilder.domain.UpdateSideOptionQuantityUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.ValidateSizeUseCase
import com.bralenor.domproduct.productBuilder.domain.ValidateSizeUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.category.GetCategoryListUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetCategoryListUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.category.GetPreviousOrderCategoriesUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetPreviousOrderCategoriesUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.featuredDeal.GetFeaturedDealUseCase
import com.bralenor.domproduct.productBuilder.domain.featuredDeal.GetFeaturedDealUseCaseImpl
import com.bralenor.domproduct.productBuilder.presentation.mappers.BaseSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.CheeseSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.CookingInstructionSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.ItemSummarySectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.MenuOptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.OptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.ProductBuilderToAddMoreUIModelMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.ProductNotificationInfoMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.QuantitySectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SauceSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SelectedValueItemToSelectedOptionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SideOptionSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SideOptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SizeSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.UpsellMapper
import com.bralenor.domproduct.presentation.usecase.MapToppingsStateUseCase
import com.bralenor.domproduct.presentation.usecase.MapToppingsStateUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.SetSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.SetSelectedOptionsUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.UpdateSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.UpdateSelectedOptionsUseCaseImpl
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsViewModel
import com.bralenor.domproduct.presentation.viewmodel.category.CategoryListViewModel
import com.bralenor.domproduct.productBuilder.presentation.mappers.ProductBuilderToUIModelMapper
import com.bralenor.domproduct.productBuilder.presentation.viewModel.ProductBuilderViewModel
import com.bralenor.domproduct.presentation.usecase.GetUpsellProductOptionsUseCase as BuilderUpsellProductOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.GetUpsellProductOptionsUseCaseImpl as BuilderUpsellProductOptionsUseCaseImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Each private field wraps one declaration function in a Koin Module. Because module() invokes its
 * declaration immediately, every definition below is recorded the first time DOMProductDI is
 * touched. Recording a definition constructs no product object.
 */
object DOMProductDI {
    /**
     * The viewModel DSL keeps instances in an Android ViewModelStore rather than in the Koin
     * container, so these definitions need Koin's Android ViewModel support to be resolved.
     */
    private val viewModels: Module = module(moduleDeclaration = ::viewModelsModule)

    /**
     * Every use case in it is a single except PDPV2ToggleFeatureFlagUseCase, which is a factory. A
     * single is shared by every view model, mapper and provider that injects it for as long as the
     * Koin container lives.
     */
    private val useCases: Module = module(moduleDeclaration = ::useCasesModule)

    /**
     * Mixes singles and factories. A factory mapper injected into a single is fetched once, when
     * that single is built, so in practice it lives as long as the single. It is only recreated
     * for consumers that are themselves recreated.
     */
    private val mappers: Module = module(moduleDeclaration = ::mappersModule)

    /**
     * All four definitions in it are singles, so each provider is built once and keeps the network
     * provider and mappers it received for the container's lifetime.
     */
    private val providers: Module = module(moduleDeclaration = ::providersModule)

    /**
     * Holds three FieldStrippingRule singles that are told apart only by their string qualifiers.
     */
    private val fieldStrippingRule: Module = module(moduleDeclaration = ::fieldStrippingRuleModule)

    // All Koin modules of the product feature, providers and use cases first.
    val module: List<Module> = listOf(providers, useCases) + viewModels + mappers + fieldStrippingRule
}

/**
 * module() calls this with the Module being filled, and with(module) makes that Module the
 * receiver so viewModel, single and factory can be called unqualified. The other four declaration
 * functions follow the same pattern.
 */
private fun viewModelsModule(module: Module) = with(module) {
    // Koin runs this lambda when a ViewModelStoreOwner first asks for ProductListViewModel. The
    // instance then lives in that owner's store and survives configuration changes. The lambda
    // runs again only for a new owner or after the old one is cleared.
    viewModel {
        ProductListViewModel(
            userLocationUseCase = get(),
            getProductListUseCase = get(),
            getCategoryListUseCase = get(),
            quickAddCouponToCartUseCase = get(),
            cartInteractor = get(),
            analyticsInteractor = get(),
            addressInfoUseCase = get(),
            getInfoStoreUseCase = get(),
            getStoredTimeUseCase = get(),
            orderSettingsFeatureFlagUseCase = get(),
            premiumSeriesTagFeatureFlagUseCase = get(),
            cartNavBarFlagUseCase = get(),
            getDeliveryFeeUseCase = get(),
            buildYourOwnMatcherUseCase = get(),
        )
    }
    // Each argument is fetched with an untyped get(), so Koin picks the definition from the
    // constructor parameter's declared type. Retyping a parameter in the ViewModel changes which
    // definition is looked up without any edit to this block.
    viewModel {
        RecentItemsViewModel(
            getPreviousOrderCategoriesUseCase = get(),
            verifyUserIsProfiledUseCase = get(),
            getInfoStoreUseCase = get(),
            addressInfoUseCase = get(),
            recentItemsProductsMapper = get(),
            analyticsInteractor = get(),
            cartInteractor = get(),
            getSelectedOptionsUseCase = get(),
            getStoredTimeUseCase = get(),
            orderSettingsFeatureFlagUseCase = get(),
            getDeliveryFeeUseCase = get(),
        )
    }
    // All three arguments are fetched when the ViewModel is first requested. If one has no
    // definition in the running container, Koin throws at that point, not when the modules load.
    viewModel {
        RePizzaViewModel(
            cartInteractor = get(),
            analyticsInteractor = get(),
            premiumSeriesTagFeatureFlagUseCase = get(),
        )
    }
    // With 18 arguments this is the second largest constructor here, after BuilderViewModel.
    // getCategoryListUseCase and buildYourOwnMatcherUseCase also appear by name in
    // ProductListViewModel; where they resolve to singles, both view models hold the same objects.
    viewModel {
        CategoryListViewModel(
            userLocationUseCase = get(),
            getInfoStoreUseCase = get(),
            getCategoryListUseCase = get(),
            cartInteractor = get(),
            dealValidationsUseCase = get(),
            removeConflictingDealsFromCartUseCase = get(),
            addressInfoUseCase = get(),
            previousOrderPizzaModalUseCase = get(),
            rePizzaViewDataMapper = get(),
            analyticsInteractor = get(),
            getCampaignTilesByLocationUseCase = get(),
            campaignTileUIModelMapper = get(),
            getStoredTimeUseCase = get(),
            orderSettingsFeatureFlagUseCase = get(),
            cartNavBarFlagUseCase = get(),
            premiumSeriesTagFeatureFlagUseCase = get(),
            getDeliveryFeeUseCase = get(),
            buildYourOwnMatcherUseCase = get(),
        )
    }
    // Takes 27 arguments. Koin keeps the ViewModel itself per owner, but any single among its
    // arguments is one shared instance. Two builder screens alive at the same time therefore see
    // the same object for each such argument.
    viewModel {
        BuilderViewModel(
            getBuilderDetailsUseCase = get(),
            analyticsInteractor = get(),
            setSelectedOptionsUseCase = get(),
            updateSelectedOptionsUseCase = get(),
            removeSelectedOptionsUseCase = get(),
            addItemToCartUseCase = get(),
            getUpsellProductOptionsUseCase = get(),
            updateItemToCartUseCase = get(),
            addCouponToCartUseCase = get(),
            mapToppingsStateUseCase = get(),
            changeCookingInstructionUseCase = get(),
            sideOptionManagerUseCase = get(),
            matchSelectedOptionsUseCase = get(),
            premiumSeriesTagFeatureFlagUseCase = get(),
            builderToppingsUiModelMapper = get(),
            getSelectedOptionsToAddToCartUseCase = get(),
            getProductBuilderErrorMessageUseCase = get(),
            upsellItemResponseToBuilderUpsellUiModelMapper = get(),
            dipCupPscUpsellUseCase = get(),
            bdeCrustSizeValidationUseCase = get(),
            removeRewardDetailHeroImageFlagUseCase = get(),
            caAllergenDisclosureUseCase = get(),
            crustGridViewExperimentUseCase = get(),
            verifyUserIsProfiledUseCase = get(),
            toppingCheckboxExperimentUseCase = get(),
            earlyAccessProductBuilderReleaseFlagUseCase = get(),
            buildYourOwnMatcherUseCase = get(),
        )
    }
    // Takes mapAdditionalToppingsStateUseCase and getAnchorNavigationTabItemUseCase, which no
    // other view model here takes by name. It shares its builder detail, selection and toppings
    // mapper arguments by name with BuilderViewModel.
    viewModel {
        BuilderAddMoreToppingsViewModel(
            getBuilderDetailsUseCase = get(),
            setSelectedOptionsUseCase = get(),
            getSelectedOptionUseCase = get(),
            removeSelectedOptionsUseCase = get(),
            mapAdditionalToppingsStateUseCase = get(),
            builderToppingsUiModelMapper = get(),
            updateSelectedOptionsUseCase = get(),
            getAnchorNavigationTabItemUseCase = get(),
            analyticsInteractor = get(),
        )
    }
    // Receives its builder use cases through the two bundle objects rather than one argument each.
    // Adding an operation to a bundle therefore means editing the bundle's definition in
    // useCasesModule, not this block.
    viewModel {
        ProductBuilderViewModel(
            productBuilderOperationsUseCases = get(),
            productBuilderOptionsUseCases = get(),
            productBuilderToUIModelMapper = get(),
            userLocationUseCase = get(),
            analyticsInteractor = get(),
            premiumSeriesTagFeatureFlagUseCase = get(),
            getProductBuilderErrorMessageUseCase = get(),
            toastQueueHandler = get(),
            dipCupPscUpsellUseCase = get(),
        )
    }
}

/**
 * Most interfaces are bound to their Impl with single<Interface> { Impl(...) }, so callers must
 * request the interface; requesting the Impl class finds no definition.
 * GetValidCookingInstructionsUseCase, GetValidSizesUseCase, SideOptionManagerUseCase and the two
 * bundles are instead registered under their own concrete type.
 */
private fun useCasesModule(module: Module) = with(module) {
    // Built with no arguments. It is injected by name into both BuilderViewModel and
    // BuilderAddMoreToppingsViewModel, so as a single it is the same instance on both screens, and
    // any state it held would be visible to both.
    single<SetSelectedOptionsUseCase> { SetSelectedOptionsUseCaseImpl() }
    single<UpdateSelectedOptionsUseCase> { UpdateSelectedOptionsUseCaseImpl() }
    // This is the aliased presentation-layer GetUpsellProductOptionsUseCase. Koin keys definitions
    // by class, so it and the productBuilder.domain GetUpsellProductOptionsUseCase declared later
    // are separate entries even though both types share a simple name.
    single<BuilderUpsellProductOptionsUseCase> {
        BuilderUpsellProductOptionsUseCaseImpl(
            provider = get(),
            storageInteractor = get(),
            getInfoStoreUseCase = get(),
        )
    }
    // Takes DominoBuilderUseCase, which is itself a single, so this use case keeps one flag
    // instance for its whole lifetime.
    single<MapToppingsStateUseCase> {
        MapToppingsStateUseCaseImpl(
            getSelectedOptionsUseCase = get(),
            dominoBuilderUseCase = get(),
        )
    }
    // Takes the same three arguments as QuickAddCouponToCartUseCaseImpl further down. The two
    // remain separate definitions keyed by separate interfaces.
    single<AddCouponToCartUseCase> {
        AddCouponToCartUseCaseImpl(
            getInfoStoreUseCase = get(),
            productProvider = get(),
            storageInteractor = get(),
        )
    }
    // AddProductToCartUseCaseImpl below takes these same four arguments plus cartInteractor.
    single<AddItemToCartUseCase> {
        AddItemToCartUseCaseImpl(
            provider = get(),
            getInfoStoreUseCase = get(),
            saveCartEstimatedWaitMinutesUseCase = get(),
            cartProvider = get(),
        )
    }
    single<AddProductToCartUseCase> {
        AddProductToCartUseCaseImpl(
            provider = get(),
            getInfoStoreUseCase = get(),
            saveCartEstimatedWaitMinutesUseCase = get(),
            cartProvider = get(),
            cartInteractor = get(),
        )
    }
    // Like most flag use cases here, it takes featureFlagProvider and featureSettingsProvider.
    // CrustGridViewExperimentUseCaseImpl and ToppingCheckboxExperimentUseCaseImpl instead pair
    // featureFlagProvider with analyticsInteractor.
    single<BdeCrustSizeValidationUseCase> {
        BdeCrustSizeValidationUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    // Injected by name into ProductListViewModel, CategoryListViewModel and BuilderViewModel. As a
    // single, the same matcher instance serves all three.
    single<BuildYourOwnMatcherUseCase> {
        BuildYourOwnMatcherUseCaseImpl(
            marketConfigRepository = get(),
        )
    }
    // Also consumed by name by ProductBuilderMapper and ProductListMapper in mappersModule.
    // Building either mapper therefore first builds this use case and its two providers.
    single<CaloriesCounterFeatureFlagUseCase> {
        CaloriesCounterFeatureFlagUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    // Takes no arguments. It is requested by name both by BuilderViewModel directly and by the
    // ProductBuilderOptionsUseCases bundle, and being a single, both paths receive one instance.
    single<ChangeCookingInstructionUseCase> { ChangeCookingInstructionUseCaseImpl() }
    single<ChangeSelectedOptionUseCase> { ChangeSelectedOptionUseCaseImpl() }
    single<CrustGridViewExperimentUseCase> {
        CrustGridViewExperimentUseCaseImpl(
            featureFlagProvider = get(),
            analyticsInteractor = get(),
        )
    }
    // Requested by name in BuilderViewModel, ProductBuilderViewModel and ProductProviderImpl. As a
    // single, it is one object across the view model and provider layers.
    single<DipCupPscUpsellUseCase> {
        DipCupPscUpsellUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    single<DominoBuilderUseCase> {
        DominoBuilderUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    // Resolved twice: by name in BuilderViewModel, and by explicit type in
    // fieldStrippingRuleModule, where it feeds GetProductBuilderFieldStrippingRule. Both receive
    // this same single.
    single<EarlyAccessProductBuilderReleaseFlagUseCase> {
        EarlyAccessProductBuilderReleaseFlagUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    single<EnablePreSelectedPaymentFeatureFlagUseCase> {
        EnablePreSelectedPaymentFeatureFlagUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    single<GetAnchorNavigationTabItemUseCase> { GetAnchorNavigationTabItemUseCaseImpl() }
    single<GetBuilderDetailsUseCase> {
        GetBuilderDetailsUseCaseImpl(
            provider = get(),
            getInfoStoreUseCase = get(),
            storageInteractor = get(),
            caALSACDisclosureFeatureFlagUseCase = get(),
        )
    }
    // Koin builds dependencies depth-first on the first request. Resolving this use case first
    // builds whatever its categoryListProvider argument resolves to, along with that provider's
    // own arguments.
    single<GetCategoryListUseCase> {
        GetCategoryListUseCaseImpl(
            categoryListProvider = get(),
            getInfoStoreUseCase = get(),
        )
    }
    single<GetPreviousOrderCategoriesUseCase> {
        GetPreviousOrderCategoriesUseCaseImpl(
            productProvider = get(),
            getInfoStoreUseCase = get(),
            getCartUseCase = get(),
        )
    }
    single<GetProductBuilderErrorMessageUseCase> {
        GetProductBuilderErrorMessageUseCaseImpl(
            getInfoStoreUseCase = get(),
        )
    }
    // Not requested directly by any view model here. It reaches ProductBuilderViewModel through
    // the ProductBuilderOperationsUseCases bundle.
    single<GetProductBuilderUseCase> {
        GetProductBuilderUseCaseImpl(
            provider = get(),
            getInfoStoreUseCase = get(),
            storageInteractor = get(),
        )
    }
    single<GetProductListUseCase> {
        GetProductListUseCaseImpl(
            productProvider = get(),
            getInfoStoreUseCase = get(),
            getCartUseCase = get(),
        )
    }
    // This singular GetSelectedOptionUseCase from the presentation layer and the plural
    // GetSelectedOptionsUseCase below are separate definitions. Both receive the
    // SelectedValueItemToSelectedOptionMapper single, so they share one mapper instance.
    single<GetSelectedOptionUseCase> {
        GetSelectedOptionUseCaseImpl(
            selectedValueItemToSelectedOptionMapper = get(),
        )
    }
    single<GetSelectedOptionsToAddToCartUseCase> { GetSelectedOptionsToAddToCartUseCaseImpl() }
    single<GetSelectedOptionsUseCase> {
        GetSelectedOptionsUseCaseImpl(
            selectedValueItemToSelectedOptionMapper = get(),
        )
    }
    // This is the productBuilder.domain upsell options use case. It takes only provider and
    // getInfoStoreUseCase, while the aliased presentation version also takes storageInteractor.
    single<GetUpsellProductOptionsUseCase> {
        GetUpsellProductOptionsUseCaseImpl(
            provider = get(),
            getInfoStoreUseCase = get(),
        )
    }
    single<GetValidCookingInstructionsUseCase> { GetValidCookingInstructionsUseCase() }
    // Depends on ValidateSizeUseCase, which is declared near the end of this module. Order inside
    // a module is irrelevant because lookup happens at get() time.
    single<GetValidSizesUseCase> {
        GetValidSizesUseCase(
            validateSizeUseCase = get(),
        )
    }
    single<HideSizesForLoadedChickenUseCase> {
        HideSizesForLoadedChickenUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    // Unlike the other flag-style use cases it takes provider rather than featureFlagProvider.
    // LavaCakeFlightBuilderMapper in mappersModule requests it by name.
    single<LavaCakeFlightBuilderUseCase> {
        LavaCakeFlightBuilderFlightBuilderUseCaseImpl(
            provider = get(),
            featureSettingsProvider = get(),
        )
    }
    single<MapAdditionalToppingsStateUseCase> {
        MapAdditionalToppingsStateUseCaseImpl(
            getSelectedOptionsUseCase = get(),
        )
    }
    single<MatchSelectedOptionsUseCase> {
        MatchSelectedOptionsUseCaseImpl(
            getSelectedOptionUseCase = get(),
        )
    }
    // Declared with factory, so each get() constructs a new PDPV2ToggleFeatureFlagUseCaseImpl from
    // the same two providers. It is the only factory among these use cases.
    factory<PDPV2ToggleFeatureFlagUseCase> {
        PDPV2ToggleFeatureFlagUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    // Pulls in rePizzaReleaseFlagUseCase, which is declared further down. That works because
    // nothing is resolved until this use case is first requested.
    single<PreviousOrderPizzaModalUseCase> {
        PreviousOrderPizzaModalUseCaseImpl(
            productProvider = get(),
            storageInteractor = get(),
            verifyUserIsProfiledUseCase = get(),
            rePizzaReleaseFlagUseCase = get(),
        )
    }
    // A plain holder built from four use cases. Being a single, the holder and the singles inside
    // it live for the whole container, so every ProductBuilderViewModel instance reaches the same
    // objects through it.
    single<ProductBuilderOperationsUseCases> {
        ProductBuilderOperationsUseCases(
            updateCartProductUseCase = get(),
            getProductBuilderUseCase = get(),
            addProductToCartUseCase = get(),
            addCouponToCartUseCase = get(),
        )
    }
    // updateSideOptionQuantityUseCase is also requested by name by SideOptionManagerUseCase. When
    // both parameters are typed UpdateSideOptionQuantityUseCase, they receive the same single.
    single<ProductBuilderOptionsUseCases> {
        ProductBuilderOptionsUseCases(
            getSelectedOptionsUseCase = get(),
            changeSelectedOptionUseCase = get(),
            updateSideOptionQuantityUseCase = get(),
            changeCookingInstructionUseCase = get(),
            getUpsellProductOptionsUseCase = get(),
        )
    }
    single<QuickAddCouponToCartUseCase> {
        QuickAddCouponToCartUseCaseImpl(
            getInfoStoreUseCase = get(),
            productProvider = get(),
            storageInteractor = get(),
        )
    }
    single<RePizzaReleaseFlagUseCase> {
        RePizzaReleaseFlagUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    single<RemoveRewardDetailHeroImageFlagUseCase> {
        RemoveRewardDetailHeroImageFlagUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    single<RemoveSelectedOptionsUseCase> { RemoveSelectedOptionsUseCaseImpl() }
    single<RemoveSideOptionUseCase> { RemoveSideOptionUseCaseImpl() }
    single<SetSideOptionUseCase> { SetSideOptionUseCaseImpl() }
    // Composes the set, update-quantity and remove side option use cases into one object.
    // BuilderViewModel takes this composite, while the ProductBuilderOptionsUseCases bundle takes
    // only the quantity updater.
    single<SideOptionManagerUseCase> {
        SideOptionManagerUseCase(
            setSideOptionUseCase = get(),
            updateSideOptionQuantityUseCase = get(),
            removeSideOptionUseCase = get(),
        )
    }
    // Feeds both Domino switch field stripping rules. Because it is a single, both rules consult
    // the same instance.
    single<SingleBannerMenuOptionsUseCase> {
        SingleBannerMenuOptionsUseCaseImpl(
            featureFlagProvider = get(),
            featureSettingsProvider = get(),
        )
    }
    single<ToppingCheckboxExperimentUseCase> {
        ToppingCheckboxExperimentUseCaseImpl(
            featureFlagProvider = get(),
            analyticsInteractor = get(),
        )
    }
    // Takes UpdateItemToCartUseCaseImpl's three arguments plus cartInteractor.
    single<UpdateCartProductUseCase> {
        UpdateCartProductUseCaseImpl(
            provider = get(),
            getInfoStoreUseCase = get(),
            cartInteractor = get(),
            storageInteractor = get(),
        )
    }
    single<UpdateItemToCartUseCase> {
        UpdateItemToCartUseCaseImpl(
            provider = get(),
            getInfoStoreUseCase = get(),
            storageInteractor = get(),
        )
    }
    // Its only dependency is analyticsInteractor.
    single<UpdateSideOptionQuantityUseCase> {
        UpdateSideOptionQuantityUseCaseImpl(
            analyticsInteractor = get(),
        )
    }
    // Needed by GetValidSizesUseCase, which SizeSectionMapper takes by name. Building the size
    // section mapper therefore builds this validator first.
    single<ValidateSizeUseCase> { ValidateSizeUseCaseImpl() }
    // Reads through the FeaturedDealProvider single declared in providersModule.
    single<GetFeaturedDealUseCase> {
        GetFeaturedDealUseCaseImpl(
            featuredDealProvider = get(),
            getInfoStoreUseCase = get(),
        )
    }
    single<GetPreviousOrderCategoriesUseCase> {
        GetPreviousOrderCategoriesUseCaseImpl(
            productProvider = get(),
            getInfoStoreUseCase = get(),
            getCartUseCase = get(),
        )
    }
}

/** Mappers are resolved by their class; the tag mapper comes from the commons module under its name. */
private fun mappersModule(module: Module) = with(module) {
    // Assembles eleven section mappers, and each one requested by name matches a single declared
    // below. This mapper therefore holds one instance of each section mapper for its lifetime.
    single<ProductBuilderToUIModelMapper> {
        ProductBuilderToUIModelMapper(
            quantitySectionMapper = get(),
            sizeSectionMapper = get(),
            baseSectionMapper = get(),
            sauceSectionMapper = get(),
            cheeseSectionMapper = get(),
            optionsSectionMapper = get(),
            sideOptionsSectionMapper = get(),
            cookingInstructionSectionMapper = get(),
            itemSummarySectionMapper = get(),
            productNotificationInfoMapper = get(),
            menuOptionsSectionMapper = get(),
        )
    }
    single<AddMoreToppingsMapper> { AddMoreToppingsMapper() }
    single<BaseSectionMapper> { BaseSectionMapper() }
    // A factory, so every get() makes a new BasesMapper. In this file only the
    // ProductBuilderMapper single asks for basesMapper, so in practice that one instance lives as
    // long as ProductBuilderMapper.
    factory<BasesMapper> {
        BasesMapper(
            tagDataMapper = get(named(tagDataMapperNamed)),
        )
    }
    single<BuilderToppingsUiModelMapper> { BuilderToppingsUiModelMapper() }
    // The tag data mapper is fetched with the named(tagDataMapperNamed) qualifier. An unqualified
    // get() would not match that qualified definition.
    single<CategoryMapper> {
        CategoryMapper(
            tagDataMapper = get(named(tagDataMapperNamed)),
        )
    }
    single<CheeseSectionMapper> { CheeseSectionMapper() }
    // getValidCookingInstructions is requested by name from the GetValidCookingInstructionsUseCase
    // single in useCasesModule, so a presentation mapper depends on a use case definition.
    single<CookingInstructionSectionMapper> {
        CookingInstructionSectionMapper(
            getValidCookingInstructions = get(),
        )
    }
    // Both this mapper and CookingOptionsMapper are factories, so each new
    // CookingInstructionsMapper gets its own fresh CookingOptionsMapper.
    factory<CookingInstructionsMapper> {
        CookingInstructionsMapper(
            cookingOptionsMapper = get(),
        )
    }
    factory<CookingOptionsMapper> { CookingOptionsMapper() }
    // ItemSummaryMapper is a factory but SideOptionMapper is a single. Every new ItemSummaryMapper
    // therefore shares the one SideOptionMapper instance.
    factory<ItemSummaryMapper> {
        ItemSummaryMapper(
            sideOptionMapper = get(),
        )
    }
    single<ItemSummarySectionMapper> {
        ItemSummarySectionMapper(
            sideOptionSectionMapper = get(),
        )
    }
    // A mapper that reaches back into the use cases module. It is built no earlier than the first
    // consumer that requests it by name, such as ProductBuilderMapper.
    single<LavaCakeFlightBuilderMapper> {
        LavaCakeFlightBuilderMapper(
            lavaCakeFlightBuilderUseCase = get(),
        )
    }
    single<MenuOptionMapper> {
        MenuOptionMapper(
            tagDataMapper = get(named(tagDataMapperNamed)),
        )
    }
    // Wraps the MenuOptionMapper single, which itself needs the qualified tag data mapper.
    // Resolving this mapper builds that chain.
    single<MenuOptionsMapper> {
        MenuOptionsMapper(
            menuOptionMapper = get(),
        )
    }
    single<MenuOptionsSectionMapper> { MenuOptionsSectionMapper() }
    factory<OptInMapper> { OptInMapper() }
    factory<OptionsMapper> { OptionsMapper() }
    single<OptionsSectionMapper> { OptionsSectionMapper() }
    factory<PartOptionMapper> { PartOptionMapper() }
    factory<PortionOptionsMapper> { PortionOptionsMapper() }
    single<PreviousOrderCategoriesMapper> { PreviousOrderCategoriesMapper() }
    single<PreviousOrderPizzaModalMapper> { PreviousOrderPizzaModalMapper() }
    single<PreviousOrderViewDataMapper> { PreviousOrderViewDataMapper() }
    // Takes sixteen collaborators, nine of them factory mappers. Because this is a single, each
    // factory contributes one instance for the container's life. Its arguments also include the
    // HideSizesForLoadedChicken and CaloriesCounter flag use cases from useCasesModule.
    single<ProductBuilderMapper> {
        ProductBuilderMapper(
            selectedCookingInstructionsMapper = get(),
            cookingInstructionsMapper = get(),
            selectedOptionsMapper = get(),
            selectedSideOptionsMapper = get(),
            portionOptionsMapper = get(),
            partOptionsMapper = get(),
            optionsMapper = get(),
            sideOptionsMapper = get(),
            basesMapper = get(),
            sizeMapper = get(),
            itemSummaryMapper = get(),
            menuOptionsMapper = get(),
            lavaCakeFlightBuilderMapper = get(),
            hideSizesForLoadedChickenUseCase = get(),
            caloriesCounterFeatureFlagUseCase = get(),
            addMoreToppingsMapper = get(),
        )
    }
    // Reuses the OptionsSectionMapper single that ProductBuilderToUIModelMapper also receives, so
    // both UI model mappers share one instance.
    single<ProductBuilderToAddMoreUIModelMapper> {
        ProductBuilderToAddMoreUIModelMapper(
            optionsSectionMapper = get(),
        )
    }
    // Combines the qualified tag data mapper, a factory OptInMapper and the CaloriesCounter flag
    // use case. The OptInMapper it receives is fixed once this single is built.
    single<ProductListMapper> {
        ProductListMapper(
            tagDataMapper = get(named(tagDataMapperNamed)),
            optInMapper = get(),
            caloriesCounterFeatureFlagUseCase = get(),
        )
    }
    single<ProductNotificationInfoMapper> { ProductNotificationInfoMapper() }
    single<QuantitySectionMapper> { QuantitySectionMapper() }
    single<RecentItemsProductsMapper> { RecentItemsProductsMapper() }
    single<RePizzaViewDataMapper> {
        RePizzaViewDataMapper(
            previousOrderPizzaMapper = get(),
        )
    }
    single<SauceSectionMapper> { SauceSectionMapper() }
    factory<SelectedCookingInstructionsMapper> { SelectedCookingInstructionsMapper() }
    factory<SelectedCookingInstructionsToQueryMapper> { SelectedCookingInstructionsToQueryMapper() }
    single<SelectedFlightOptionsToQueryMapper> { SelectedFlightOptionsToQueryMapper() }
    // A factory depending on another factory, so each new SelectedOptionsMapper gets its own
    // SelectedValueMapper.
    factory<SelectedOptionsMapper> {
        SelectedOptionsMapper(
            selectedValueMapper = get(),
        )
    }
    // This and the other *ToQueryMapper definitions are requested by name by ProductProviderImpl.
    single<SelectedOptionsToQueryMapper> {
        SelectedOptionsToQueryMapper(
            selectedValueToQueryMapper = get(),
        )
    }
    single<SelectedSideOptionsMapper> {
        SelectedSideOptionsMapper(
            selectedValueSideOptionMapper = get(),
        )
    }
    single<SelectedSideOptionsToQueryMapper> { SelectedSideOptionsToQueryMapper() }
    single<SelectedValueItemToSelectedOptionMapper> { SelectedValueItemToSelectedOptionMapper() }
    factory<SelectedValueMapper> { SelectedValueMapper() }
    single<SelectedValueSideOptionMapper> { SelectedValueSideOptionMapper() }
    single<SelectedValueToQueryMapper> { SelectedValueToQueryMapper() }
    single<SideOptionMapper> { SideOptionMapper() }
    single<SideOptionSectionMapper> { SideOptionSectionMapper() }
    single<SideOptionsMapper> { SideOptionsMapper(tagDataMapper = get(named(tagDataMapperNamed))) }
    single<SideOptionsSectionMapper> { SideOptionsSectionMapper() }
    factory<SizeMapper> { SizeMapper() }
    // Pulls in GetValidSizesUseCase, and through it ValidateSizeUseCase, from the use cases
    // module.
    single<SizeSectionMapper> {
        SizeSectionMapper(
            getValidSizesUseCase = get(),
        )
    }
    single<UpsellItemMapper> { UpsellItemMapper() }
    single<UpsellItemResponseToBuilderUpsellUiModelMapper> { UpsellItemResponseToBuilderUpsellUiModelMapper() }
    single<UpsellMapper> { UpsellMapper() }
}

/**
 * Each provider takes networkProvider plus the mappers that convert its data. Resolving a provider
 * therefore builds those mappers first.
 */
private fun providersModule(module: Module) = with(module) {
    // Takes fifteen arguments, including four *ToQueryMapper arguments, the product builder and
    // list mappers, the upsell mappers and two flag use cases. Its first resolution builds
    // ProductBuilderMapper and everything beneath it. The factory
    // SelectedCookingInstructionsToQueryMapper it receives is fixed for the provider's lifetime.
    single<ProductProvider> {
        ProductProviderImpl(
            networkProvider = get(),
            selectedOptionsToQueryMapper = get(),
            selectedCookingInstructionsToQueryMapper = get(),
            selectedSideOptionsToQueryMapper = get(),
            selectedFlightOptionsToQueryMapper = get(),
            addToCartMappers = get(),
            productBuilderMapper = get(),
            productListMapper = get(),
            upsellMapper = get(),
            upsellItemMapper = get(),
            previousOrderCategoriesMapper = get(),
            previousOrderPizzaModalMapper = get(),
            dipCupPscUpsellUseCase = get(),
            analyticsInteractor = get(),
            caAllergenLinkReleaseFlagUseCase = get(),
        )
    }
    // Requests categoryMapper by name, which matches the CategoryMapper single built with the
    // qualified tag data mapper.
    single<CategoryListProvider> {
        CategoryListProviderImpl(
            networkProvider = get(),
            categoryMapper = get(),
        )
    }
    single<FeaturedDealProvider> {
        FeaturedDealProviderImpl(
            networkProvider = get(),
            featureDealMapper = get(),
        )
    }
    // previousOrderCategoriesMapper is also requested by name by ProductProviderImpl. As a single,
    // one PreviousOrderCategoriesMapper would serve both providers.
    single<PreviousOrderCategoriesProvider> {
        PreviousOrderCategoriesProviderImpl(
            networkProvider = get(),
            previousOrderCategoriesMapper = get(),
        )
    }
}

// Registers the product builder field stripping rules as named singletons.
private fun fieldStrippingRuleModule(module: Module) = with(module) {
    // This rule is qualified with the flag use case's class name, not its own. It must be fetched
    // with named(earlyAccessProductBuilderReleaseFlagUseCase). The explicit type argument ties the
    // dependency to the interface bound in useCasesModule.
    single<FieldStrippingRule>(named(earlyAccessProductBuilderReleaseFlagUseCase)) {
        GetProductBuilderFieldStrippingRule(
            earlyAccessProductBuilderReleaseFlagUseCase = get<EarlyAccessProductBuilderReleaseFlagUseCase>(),
        )
    }
    // Each of these three definitions carries a qualifier, so an unqualified
    // get<FieldStrippingRule>() matches none of them. This one is keyed by its own class name.
    single<FieldStrippingRule>(named(productBuilderDominoSwitchTypeFieldStrippingRule)) {
        ProductBuilderDominoSwitchTypeFieldStrippingRule(singleBannerMenuOptionsUseCase = get<SingleBannerMenuOptionsUseCase>())
    }
    // Shares the SingleBannerMenuOptionsUseCase single with the Domino switch type rule above.
    single<FieldStrippingRule>(named(productBuilderDominoSwitchOptionComponentImageFieldStrippingRule)) {
        ProductBuilderDominoSwitchOptionComponentImageFieldStrippingRule(
            singleBannerMenuOptionsUseCase = get<SingleBannerMenuOptionsUseCase>()
        )
    }
}

/**
 * Because it is internal, it is visible only inside this Kotlin module. Its value is the JVM class
 * name of EarlyAccessProductBuilderReleaseFlagUseCase, not of GetProductBuilderFieldStrippingRule,
 * so it is the qualifier for that rule. Top-level vals are initialized when the file facade class
 * loads, which happens when fieldStrippingRuleModule first reads them.
 */
internal val earlyAccessProductBuilderReleaseFlagUseCase: String = EarlyAccessProductBuilderReleaseFlagUseCase::class.java.name

/**
 * Holds the rule class's own JVM name. Renaming or moving that class changes this qualifier
 * string, and the definition and any lookup using this constant change with it.
 */
internal val productBuilderDominoSwitchTypeFieldStrippingRule: String = ProductBuilderDominoSwitchTypeFieldStrippingRule::class.java.name

internal val productBuilderDominoSwitchOptionComponentImageFieldStrippingRule: String = ProductBuilderDominoSwitchOptionComponentImageFieldStrippingRule::class.java.name

/**
 * Each public constant from here down holds a mapper's JVM class name. For a top-level class that
 * is the package plus the simple name, so for CategoryMapper it would be
 * com.bralenor.domproduct.domain.mapper.CategoryMapper.
 */
val categoryMapper: String = CategoryMapper::class.java.name

val previousOrderCategoriesMapper: String = PreviousOrderCategoriesMapper::class.java.name

val previousOrderPizzaModalMapper: String = PreviousOrderPizzaModalMapper::class.java.name

val optInMapper: String = OptInMapper::class.java.name

val productListMapper: String = ProductListMapper::class.java.name

val sizeMapper : String = SizeMapper::class.java.name

val optionsMapper : String = OptionsMapper::class.java.name

val sideOptionsMapper : String = SideOptionsMapper::class.java.name

val partOptionMapper : String = PartOptionMapper::class.java.name

val selectedOptionsMapper : String = SelectedOptionsMapper::class.java.name

val selectedSideOptionsMapper : String = SelectedSideOptionsMapper::class.java.name

val selectedOptionsToQueryMapper : String = SelectedOptionsToQueryMapper::class.java.name

val selectedCookingInstructionsToQueryMapper : String = SelectedCookingInstructionsToQueryMapper::class.java.name

val selectedCookingInstructionsMapper : String = SelectedCookingInstructionsMapper::class.java.name

val selectedSideOptionsToQueryMapper : String = SelectedSideOptionsToQueryMapper::class.java.name

val selectedFlightOptionsToQueryMapper : String = SelectedFlightOptionsToQueryMapper::class.java.name

val cookingInstructionsMapper : String = CookingInstructionsMapper::class.java.name

val cookingOptionsMapper : String = CookingOptionsMapper::class.java.name

val basesMapper : String = BasesMapper::class.java.name

val portionOptionsMapper : String = PortionOptionsMapper::class.java.name

val selectedValueMapper : String = SelectedValueMapper::class.java.name

val selectedValueToQueryMapper : String = SelectedValueToQueryMapper::class.java.name

val itemSummaryMapper : String = ItemSummaryMapper::class.java.name

val sideOptionMapper : String = SideOptionMapper::class.java.name

val upsellMapper : String = UpsellMapper::class.java.name

val upsellItemMapper : String = UpsellItemMapper::class.java.name

val menuOptionsMapper : String = MenuOptionsMapper::class.java.name

val menuOptionMapper : String = MenuOptionMapper::class.java.name

val rePizzaViewDataMapper : String = RePizzaViewDataMapper::class.java.name

/**
 * The value comes from PreviousOrderViewDataMapper, not from a class named after this constant.
 */
val previousOrderPizzaModalUiModelMapper : String = PreviousOrderViewDataMapper::class.java.name

val builderToppingsUiModelMapper: String = BuilderToppingsUiModelMapper::class.java.name

val upsellItemResponseToBuilderUpsellUiModelMapper: String = UpsellItemResponseToBuilderUpsellUiModelMapper::class.java.name

/**
 * Like the others, its value follows the class. Moving AddMoreToppingsMapper to another package
 * changes this string.
 */
val addMoreToppingsMapper: String = AddMoreToppingsMapper::class.java.name
