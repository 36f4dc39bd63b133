package com.bralenor.domproduct.infrastructure

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.provider.FeatureSettingsProvider
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.cart.GetCartUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.usecase.AddCouponToCartUseCase
import com.bralenor.domproduct.domain.usecase.AddCouponToCartUseCaseImpl
import com.bralenor.domproduct.domain.usecase.QuickAddCouponToCartUseCase
import com.bralenor.domproduct.domain.usecase.QuickAddCouponToCartUseCaseImpl
import com.bralenor.domproduct.domain.usecase.releaseFlag.DominoBuilderUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RemoveRewardDetailHeroImageFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.RemoveRewardDetailHeroImageFlagUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.AddItemToCartUseCase
import com.bralenor.domproduct.presentation.usecase.AddItemToCartUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.BuildYourOwnMatcherUseCase
import com.bralenor.domproduct.presentation.usecase.BuildYourOwnMatcherUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionUseCase
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.GetUpsellProductOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.MapToppingsStateUseCase
import com.bralenor.domproduct.presentation.usecase.MapToppingsStateUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.RemoveSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.RemoveSelectedOptionsUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.SetSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.SetSelectedOptionsUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.UpdateItemToCartUseCase
import com.bralenor.domproduct.presentation.usecase.UpdateItemToCartUseCaseImpl
import com.bralenor.domproduct.presentation.usecase.UpdateSelectedOptionsUseCase
import com.bralenor.domproduct.presentation.usecase.UpdateSelectedOptionsUseCaseImpl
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
import com.bralenor.domproduct.productBuilder.domain.GetUpsellProductOptionsUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.GetValidCookingInstructionsUseCase
import com.bralenor.domproduct.productBuilder.domain.GetValidSizesUseCase
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderOptionsUseCases
import com.bralenor.domproduct.productBuilder.domain.UpdateCartProductUseCase
import com.bralenor.domproduct.productBuilder.domain.UpdateCartProductUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.UpdateSideOptionQuantityUseCase
import com.bralenor.domproduct.productBuilder.domain.UpdateSideOptionQuantityUseCaseImpl
import com.bralenor.domproduct.productBuilder.domain.ValidateSizeUseCase
import com.bralenor.domproduct.productBuilder.domain.ValidateSizeUseCaseImpl
import com.bralenor.domproduct.productBuilder.presentation.mappers.SelectedValueItemToSelectedOptionMapper
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import org.koin.dsl.module

class DOMProductDI {

    /**
     * Private and never returned from this class, so no Koin application can load these
     * definitions through this class as shown. Every definition is a single, so each use case is
     * created once per Koin application and shared by all callers. Implementations holding state
     * would share that state across screens.
     */
    private val useCases = module {
        // Dependencies such as ProductProvider, GetInfoStoreUseCase, StorageInteractor and
        // CartInteractor are not declared here. Another loaded module must provide them, or Koin
        // fails when the definition is first resolved.
        single<GetProductListUseCase> {
            GetProductListUseCaseImpl(
                productProvider = get<ProductProvider>(),
                getInfoStoreUseCase = get<GetInfoStoreUseCase>(),
                getCartUseCase = get<GetCartUseCase>(),
            )
        }
        single<GetProductBuilderUseCase> {
            GetProductBuilderUseCaseImpl(
                productProvider = get<ProductProvider>(),
                getInfoStoreUseCase = get<GetInfoStoreUseCase>(),
                storageInteractor = get<StorageInteractor>(),
            )
        }
        // Unlike UpdateItemToCartUseCase below, this also receives CartInteractor, so the two
        // update paths are not interchangeable.
        single<UpdateCartProductUseCase> {
            UpdateCartProductUseCaseImpl(
                productProvider = get<ProductProvider>(),
                getInfoStoreUseCase = get<GetInfoStoreUseCase>(),
                cartInteractor = get<CartInteractor>(),
                storageInteractor = get<StorageInteractor>()
            )
        }
        single<UpdateItemToCartUseCase> {
            UpdateItemToCartUseCaseImpl(
                productProvider = get<ProductProvider>(),
                getInfoStoreUseCase = get<GetInfoStoreUseCase>(),
                storageInteractor = get<StorageInteractor>(),
            )
        }
        // AddProductToCartUseCase gets both CartProvider and CartInteractor. AddItemToCartUseCase
        // below gets only CartProvider. Both save the cart's estimated wait minutes.
        single<AddProductToCartUseCase> {
            AddProductToCartUseCaseImpl(
                productProvider = get<ProductProvider>(),
                getInfoStoreUseCase = get<GetInfoStoreUseCase>(),
                cartProvider = get<CartProvider>(),
                cartInteractor = get<CartInteractor>(),
                saveCartEstimatedWaitMinutesUseCase = get<SaveCartEstimatedWaitMinutesUseCase>(),
            )
        }
        single<ValidateSizeUseCase> { ValidateSizeUseCaseImpl() }
        // GetValidSizesUseCase has no separate interface and is bound to its own class. It depends
        // on the ValidateSizeUseCase binding on the previous line.
        single<GetValidSizesUseCase> { GetValidSizesUseCase(validateSizeUseCase = get<ValidateSizeUseCase>()) }
        // Like GetValidSizesUseCase, this is bound under its concrete class, so replacing it means
        // editing this line rather than supplying another implementation.
        single<GetValidCookingInstructionsUseCase> { GetValidCookingInstructionsUseCase() }
        single<ChangeCookingInstructionUseCase> { ChangeCookingInstructionUseCaseImpl() }
        single<ChangeSelectedOptionUseCase> { ChangeSelectedOptionUseCaseImpl() }
        single<UpdateSideOptionQuantityUseCase> { UpdateSideOptionQuantityUseCaseImpl(analyticsInteractor = get<AnalyticsInteractor>()) }
        // SelectedValueItemToSelectedOptionMapper is not defined in this module. It is resolved
        // from another module and shared by this use case and GetSelectedOptionUseCase below.
        single<GetSelectedOptionsUseCase> { GetSelectedOptionsUseCaseImpl(selectedValueItemToSelectedOptionMapper = get<SelectedValueItemToSelectedOptionMapper>()) }
        single<GetSelectedOptionUseCase> { GetSelectedOptionUseCaseImpl(selectedValueItemToSelectedOptionMapper = get<SelectedValueItemToSelectedOptionMapper>()) }
        // Arguments are passed by position, so their order must match the
        // MapToppingsStateUseCaseImpl constructor. DominoBuilderUseCase comes from outside this
        // module.
        single<MapToppingsStateUseCase> { MapToppingsStateUseCaseImpl(get<GetSelectedOptionUseCase>(), get<DominoBuilderUseCase>()) }
        single<RemoveRewardDetailHeroImageFlagUseCase> {
            RemoveRewardDetailHeroImageFlagUseCaseImpl(
                featureFlagProvider = get<FeatureFlagProvider>(),
                featureSettingsProvider = get<FeatureSettingsProvider>(),
            )
        }
        single<SetSelectedOptionsUseCase> { SetSelectedOptionsUseCaseImpl() }
        single<BuildYourOwnMatcherUseCase> {
            BuildYourOwnMatcherUseCaseImpl(
                marketConfigRepository = get<MarketConfigRepository>()
            )
        }
        single<UpdateSelectedOptionsUseCase> { UpdateSelectedOptionsUseCaseImpl() }
        single<RemoveSelectedOptionsUseCase> { RemoveSelectedOptionsUseCaseImpl() }
        // Two interfaces share the simple name GetUpsellProductOptionsUseCase, so the
        // productBuilder one is bound by its fully qualified name. The imported name refers to the
        // presentation one. Removing the qualifier would register a second binding for the same
        // type and override the first.
        single<com.bralenor.domproduct.productBuilder.domain.GetUpsellProductOptionsUseCase> {
            GetUpsellProductOptionsUseCaseImpl(
                productProvider = get<ProductProvider>(),
                getInfoStoreUseCase = get<GetInfoStoreUseCase>()
            )
        }
        // This binds the presentation-layer GetUpsellProductOptionsUseCase (the imported name) to
        // the presentation implementation, which unlike the productBuilder one also takes a
        // StorageInteractor. The implementation class is qualified because the productBuilder
        // GetUpsellProductOptionsUseCaseImpl is imported under the bare name.
        single<GetUpsellProductOptionsUseCase> {
            com.bralenor.domproduct.presentation.usecase.GetUpsellProductOptionsUseCaseImpl(
                productProvider = get<ProductProvider>(),
                storageInteractor = get<StorageInteractor>(),
                getInfoStoreUseCase = get<GetInfoStoreUseCase>()
            )
        }
        single<AddItemToCartUseCase> {
            AddItemToCartUseCaseImpl(
                productProvider = get<ProductProvider>(),
                getInfoStoreUseCase = get<GetInfoStoreUseCase>(),
                cartProvider = get<CartProvider>(),
                saveCartEstimatedWaitMinutesUseCase = get<SaveCartEstimatedWaitMinutesUseCase>(),
            )
        }
        // AddCouponToCartUseCase and QuickAddCouponToCartUseCase are built from the same three
        // dependencies but remain separate singletons.
        single<AddCouponToCartUseCase> {
            AddCouponToCartUseCaseImpl(
                getInfoStoreUseCase = get<GetInfoStoreUseCase>(),
                productProvider = get<ProductProvider>(),
                storageInteractor = get<StorageInteractor>()
            )
        }
        single<QuickAddCouponToCartUseCase> {
            QuickAddCouponToCartUseCaseImpl(
                getInfoStoreUseCase = get<GetInfoStoreUseCase>(),
                productProvider = get<ProductProvider>(),
                storageInteractor = get<StorageInteractor>()
            )
        }
        single<GetProductBuilderErrorMessageUseCase> {
            GetProductBuilderErrorMessageUseCaseImpl(
                getInfoStoreUseCase = get<GetInfoStoreUseCase>()
            )
        }
        // The bundle is registered under its concrete class with no interface, so consumers must
        // ask for ProductBuilderOptionsUseCases itself. It only groups bindings defined above, and
        // each lookup is resolved on first use, so declaration order in this module does not
        // matter.
        single {
            ProductBuilderOptionsUseCases(
                getSelectedOptionsUseCase = get<GetSelectedOptionsUseCase>(),
                changeSelectedOptionUseCase = get<ChangeSelectedOptionUseCase>(),
                updateSideOptionQuantityUseCase = get<UpdateSideOptionQuantityUseCase>(),
                changeCookingInstructionUseCase = get<ChangeCookingInstructionUseCase>(),
                getUpsellProductOptionsUseCase = get<com.bralenor.domproduct.productBuilder.domain.GetUpsellProductOptionsUseCase>()
            )
        }
    }
}
