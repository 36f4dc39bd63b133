package com.bralenor.domproduct.infrastructure

import com.bralenor.dompiecraftdsm.components.topNavigation.data.ComposableDispatchLambda
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.infrastructure.di.tagDataMapperNamed
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.mapper.AddMoreToppingsMapper
import com.bralenor.domproduct.domain.mapper.BasesMapper
import com.bralenor.domproduct.domain.mapper.CookingInstructionsMapper
import com.bralenor.domproduct.domain.mapper.ItemSummaryMapper
import com.bralenor.domproduct.domain.mapper.LavaCakeFlightBuilderMapper
import com.bralenor.domproduct.domain.mapper.MenuOptionMapper
import com.bralenor.domproduct.domain.mapper.MenuOptionsMapper
import com.bralenor.domproduct.domain.mapper.OptionsMapper
import com.bralenor.domproduct.domain.mapper.PartOptionMapper
import com.bralenor.domproduct.domain.mapper.PortionOptionsMapper
import com.bralenor.domproduct.domain.mapper.ProductBuilderMapper
import com.bralenor.domproduct.domain.mapper.SelectedCookingInstructionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedFlightOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedOptionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedSideOptionsMapper
import com.bralenor.domproduct.domain.mapper.SideOptionMapper
import com.bralenor.domproduct.domain.mapper.SideOptionsMapper
import com.bralenor.domproduct.domain.mapper.SizeMapper
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.HideSizesForLoadedChickenUseCase
import com.bralenor.domproduct.domain.usecase.releaseFlag.LavaCakeFlightBuilderUseCase
import com.bralenor.domproduct.presentation.mappers.UpsellItemMapper
import com.bralenor.domproduct.presentation.usecase.BuildYourOwnMatcherUseCase
import com.bralenor.domproduct.presentation.usecase.GetSelectedOptionUseCase
import com.bralenor.domproduct.presentation.viewmodel.product.ProductListViewModel
import com.bralenor.domproduct.productBuilder.data.category.CategoryListProvider
import com.bralenor.domproduct.productBuilder.domain.GetValidSizesUseCase
import com.bralenor.domproduct.productBuilder.presentation.mappers.BaseSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.CheeseSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.MenuOptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.OptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.QuantitySectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SauceSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SelectedValueItemToSelectedOptionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SideOptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SizeSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.UpsellMapper
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope

// Koin definitions for the product mappers, use cases, view models and providers.
object DOMProductDI {

    // Public entry points invoked by the shared definition dispatch lambdas.
    @JvmStatic
    fun provideBuildYourOwnMatcherUseCase(
        scope: Scope,
        parameters: ParametersHolder
    ): BuildYourOwnMatcherUseCase = useCasesLambda59Lambda26(scope, parameters)

    @JvmStatic
    fun provideProductListViewModel(
        scope: Scope,
        parameters: ParametersHolder
    ): ProductListViewModel = viewModelsLambda7Lambda0(scope, parameters)

    @JvmStatic
    fun provideGetSelectedOptionUseCase(
        scope: Scope,
        parameters: ParametersHolder
    ): GetSelectedOptionUseCase = useCasesLambda59Lambda22(scope, parameters)

    @JvmStatic
    fun provideSelectedValueItemToSelectedOptionMapper(
        scope: Scope,
        parameters: ParametersHolder
    ): SelectedValueItemToSelectedOptionMapper = mappersLambda114Lambda91(scope, parameters)

    /**
     * Returns the release flag use case that the builder screens check through DI; the flag logic
     * itself sits in the use case, not here.
     */
    @JvmStatic
    fun provideEarlyAccessProductBuilderReleaseFlagUseCase(
        scope: Scope,
        parameters: ParametersHolder
    ): EarlyAccessProductBuilderReleaseFlagUseCase =
        useCasesLambda59Lambda54(scope, parameters)

    /**
     * Exposes the same definition that ProductBuilderMapper resolves under the sizeMapper
     * qualifier. Whether the two share one instance depends on the kind the definition is
     * registered with.
     */
    @JvmStatic
    fun provideSizeMapper(scope: Scope, parameters: ParametersHolder): SizeMapper =
        mappersLambda114Lambda67(scope, parameters)

    private fun providersLambda117(module: Module) {
        // Registered in the root scope as a singleton with no secondary types, so every resolution
        // of ProductProvider returns the same instance for the lifetime of the Koin container. Its
        // factory goes through the shared ComposableDispatchLambda with case 7, so the case number
        // must stay in step with that dispatcher.
        val singleInstanceFactoryProviderLambda0 =
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                ProductProvider::class,
                null,
                ComposableDispatchLambda(7),
                Kind.Singleton,
                emptyList()
            )
        module.a(SingleInstanceFactory(singleInstanceFactoryProviderLambda0))
        // CategoryListProvider is also a root-scope singleton, but its factory is case 5 of
        // ProductDiDispatchLambda instead of the shared dispatcher, and it is added to the module
        // through a separate helper call rather than module.a.
        val singleInstanceFactoryProviderLambda1 =
            BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                CategoryListProvider::class,
                null,
                ProductDiDispatchLambda(5),
                Kind.Singleton,
                emptyList()
            )
        androidx.versionedparcelable.a.B(singleInstanceFactoryProviderLambda1, module)
    }

    /**
     * The mapper definitions from here on that take no dependencies ignore both scope and
     * parameters; they keep the same signature only so that every one can be called from a
     * dispatch lambda in the same way.
     */
    private fun mappersLambda114Lambda83(
        scope: Scope,
        parameters: ParametersHolder
    ): SelectedFlightOptionsToQueryMapper = SelectedFlightOptionsToQueryMapper()

    private fun mappersLambda114Lambda84(
        scope: Scope,
        parameters: ParametersHolder
    ): SideOptionMapper = SideOptionMapper()

    private fun mappersLambda114Lambda85(
        scope: Scope,
        parameters: ParametersHolder
    ): UpsellMapper = UpsellMapper()

    private fun mappersLambda114Lambda86(
        scope: Scope,
        parameters: ParametersHolder
    ): UpsellItemMapper = UpsellItemMapper()

    /**
     * MenuOptionsMapper needs the MenuOptionMapper registered under the menuOptionMapper name.
     * Resolving it therefore runs mappersLambda114Lambda88 first when that definition is not a
     * cached single.
     */
    private fun mappersLambda114Lambda87(
        scope: Scope,
        parameters: ParametersHolder
    ): MenuOptionsMapper = MenuOptionsMapper(
        scope.a(
            null,
            MenuOptionMapper::class,
            com.bumptech.glide.d.p(menuOptionMapper)
        )
    )

    /**
     * Looks up the generic Mapper by the tagDataMapperNamed qualifier. Without the qualifier, any
     * other Mapper definition of the same raw type could be chosen, or the lookup could be
     * ambiguous.
     */
    private fun mappersLambda114Lambda88(
        scope: Scope,
        parameters: ParametersHolder
    ): MenuOptionMapper = MenuOptionMapper(
        scope.a(
            null,
            Mapper::class,
            com.bumptech.glide.d.p(tagDataMapperNamed)
        )
    )

    /**
     * LavaCakeFlightBuilderUseCase is resolved without a qualifier, the same way
     * ProductBuilderMapper resolves this mapper itself.
     */
    private fun mappersLambda114Lambda89(
        scope: Scope,
        parameters: ParametersHolder
    ): LavaCakeFlightBuilderMapper = LavaCakeFlightBuilderMapper(
        scope.a(null, LavaCakeFlightBuilderUseCase::class, null)
    )

    /**
     * Builds ProductBuilderMapper with sixteen constructor arguments; their order must match the
     * constructor's parameter order, because several are mappers that a swap could misplace
     * without an obvious failure. Each named dependency is looked up by type together with the
     * qualifier built from its name constant, so a definition registered under a different name is
     * not found here.
     */
    private fun mappersLambda114Lambda90(
        scope: Scope,
        parameters: ParametersHolder
    ): ProductBuilderMapper {
        // Dependencies are resolved in this order; add-more-toppings is resolved before the
        // unqualified lava cake and release flag dependencies.
        val selectedCookingInstructions: SelectedCookingInstructionsMapper = scope.a(
            null,
            SelectedCookingInstructionsMapper::class,
            com.bumptech.glide.d.p(selectedCookingInstructionsMapper)
        )
        val cookingInstructions: CookingInstructionsMapper = scope.a(
            null,
            CookingInstructionsMapper::class,
            com.bumptech.glide.d.p(cookingInstructionsMapper)
        )
        val selectedOptions: SelectedOptionsMapper = scope.a(
            null,
            SelectedOptionsMapper::class,
            com.bumptech.glide.d.p(selectedOptionsMapper)
        )
        val selectedSideOptions: SelectedSideOptionsMapper = scope.a(
            null,
            SelectedSideOptionsMapper::class,
            com.bumptech.glide.d.p(selectedSideOptionsMapper)
        )
        val portionOptions: PortionOptionsMapper = scope.a(
            null,
            PortionOptionsMapper::class,
            com.bumptech.glide.d.p(portionOptionsMapper)
        )
        val partOption: PartOptionMapper =
            scope.a(null, PartOptionMapper::class, com.bumptech.glide.d.p(partOptionMapper))
        val options: OptionsMapper =
            scope.a(null, OptionsMapper::class, com.bumptech.glide.d.p(optionsMapper))
        val sideOptions: SideOptionsMapper =
            scope.a(null, SideOptionsMapper::class, com.bumptech.glide.d.p(sideOptionsMapper))
        val bases: BasesMapper =
            scope.a(null, BasesMapper::class, com.bumptech.glide.d.p(basesMapper))
        val size: SizeMapper =
            scope.a(null, SizeMapper::class, com.bumptech.glide.d.p(sizeMapper))
        val itemSummary: ItemSummaryMapper =
            scope.a(null, ItemSummaryMapper::class, com.bumptech.glide.d.p(itemSummaryMapper))
        val menuOptions: MenuOptionsMapper =
            scope.a(null, MenuOptionsMapper::class, com.bumptech.glide.d.p(menuOptionsMapper))
        val addMoreToppings: AddMoreToppingsMapper = scope.a(
            null,
            AddMoreToppingsMapper::class,
            com.bumptech.glide.d.p(addMoreToppingsMapper)
        )
        // The lava cake mapper and the two release flag use cases are resolved inline with no
        // qualifier, so exactly one unqualified definition of each type has to exist in the scope.
        // They sit between menuOptions and addMoreToppings in the argument list even though
        // addMoreToppings is resolved earlier.
        return ProductBuilderMapper(
            selectedCookingInstructions,
            cookingInstructions,
            selectedOptions,
            selectedSideOptions,
            portionOptions,
            partOption,
            options,
            sideOptions,
            bases,
            size,
            itemSummary,
            menuOptions,
            scope.a(null, LavaCakeFlightBuilderMapper::class, null),
            scope.a(null, HideSizesForLoadedChickenUseCase::class, null),
            scope.a(null, CaloriesCounterFeatureFlagUseCase::class, null),
            addMoreToppings
        )
    }

    private fun mappersLambda114Lambda91(
        scope: Scope,
        parameters: ParametersHolder
    ): SelectedValueItemToSelectedOptionMapper = SelectedValueItemToSelectedOptionMapper()

    private fun mappersLambda114Lambda92(
        scope: Scope,
        parameters: ParametersHolder
    ): QuantitySectionMapper = QuantitySectionMapper()

    /**
     * SizeSectionMapper is the only section mapper here that takes a dependency.
     * GetValidSizesUseCase must be resolvable in the calling scope, or creating the mapper fails
     * at resolution time.
     */
    private fun mappersLambda114Lambda93(
        scope: Scope,
        parameters: ParametersHolder
    ): SizeSectionMapper = SizeSectionMapper(
        scope.a(null, GetValidSizesUseCase::class, null),
    )

    private fun mappersLambda114Lambda94(
        scope: Scope,
        parameters: ParametersHolder
    ): BaseSectionMapper = BaseSectionMapper()

    private fun mappersLambda114Lambda95(
        scope: Scope,
        parameters: ParametersHolder
    ): SauceSectionMapper = SauceSectionMapper()

    private fun mappersLambda114Lambda96(
        scope: Scope,
        parameters: ParametersHolder
    ): CheeseSectionMapper = CheeseSectionMapper()

    private fun mappersLambda114Lambda97(
        scope: Scope,
        parameters: ParametersHolder
    ): OptionsSectionMapper = OptionsSectionMapper()

    private fun mappersLambda114Lambda98(
        scope: Scope,
        parameters: ParametersHolder
    ): MenuOptionsSectionMapper = MenuOptionsSectionMapper()

    private fun mappersLambda114Lambda99(
        scope: Scope,
        parameters: ParametersHolder
    ): SideOptionsSectionMapper = SideOptionsSectionMapper()
}
