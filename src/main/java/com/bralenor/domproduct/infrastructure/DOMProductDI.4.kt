package com.bralenor.domproduct.infrastructure

import com.bralenor.domcommons.infrastructure.di.tagDataMapperNamed
import com.bralenor.domproduct.domain.mapper.AddMoreToppingsMapper
import com.bralenor.domproduct.domain.mapper.BasesMapper
import com.bralenor.domproduct.domain.mapper.CategoryMapper
import com.bralenor.domproduct.domain.mapper.CookingInstructionsMapper
import com.bralenor.domproduct.domain.mapper.CookingOptionsMapper
import com.bralenor.domproduct.domain.mapper.ItemSummaryMapper
import com.bralenor.domproduct.domain.mapper.OptInMapper
import com.bralenor.domproduct.domain.mapper.OptionsMapper
import com.bralenor.domproduct.domain.mapper.PartOptionMapper
import com.bralenor.domproduct.domain.mapper.PortionOptionsMapper
import com.bralenor.domproduct.domain.mapper.PreviousOrderCategoriesMapper
import com.bralenor.domproduct.domain.mapper.PreviousOrderPizzaModalMapper
import com.bralenor.domproduct.domain.mapper.ProductListMapper
import com.bralenor.domproduct.domain.mapper.SelectedCookingInstructionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedCookingInstructionsToQueryMapper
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
import com.bralenor.domproduct.domain.usecase.releaseFlag.CaloriesCounterFeatureFlagUseCase
import com.bralenor.domproduct.presentation.mappers.PreviousOrderViewDataMapper
import com.bralenor.domproduct.presentation.mappers.RePizzaViewDataMapper
import com.bralenor.domproduct.presentation.mappers.RecentItemsProductsMapper
import com.bralenor.domproduct.presentation.mappers.builder.BuilderToppingsUiModelMapper
import com.bralenor.domproduct.presentation.mappers.builder.UpsellItemResponseToBuilderUpsellUiModelMapper
import com.bralenor.domproduct.productBuilder.domain.GetValidCookingInstructionsUseCase
import com.bralenor.domproduct.productBuilder.presentation.mappers.BaseSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.CheeseSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.CookingInstructionSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.ItemSummarySectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.MenuOptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.OptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.ProductBuilderToAddMoreUIModelMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.ProductBuilderToUIModelMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.ProductNotificationInfoMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.QuantitySectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SauceSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SideOptionSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SideOptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SizeSectionMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Dependency Injection for product feature
 */
object DOMProductDI {

    /**
     * Factory functions in this object take the Koin scope as receiver so that get() resolves
     * collaborators from the same scope the definition is created in; the params holder is
     * accepted by every factory to keep one signature, even where nothing is read from it.
     */
    private fun Scope.productNotificationInfoMapper(params: ParametersHolder) =
        ProductNotificationInfoMapper()

    /**
     * Resolved by type only, so exactly one unqualified GetValidCookingInstructionsUseCase must be
     * reachable from this scope, or creation fails at resolution time.
     */
    private fun Scope.cookingInstructionSectionMapper(params: ParametersHolder) =
        CookingInstructionSectionMapper(get<GetValidCookingInstructionsUseCase>())

    private fun Scope.sideOptionSectionMapper(params: ParametersHolder) =
        SideOptionSectionMapper()

    /**
     * The item summary section builds on the side option section mapper, so the latter must be
     * resolvable whenever this one is requested.
     */
    private fun Scope.itemSummarySectionMapper(params: ParametersHolder) =
        ItemSummarySectionMapper(get<SideOptionSectionMapper>())

    /**
     * Argument order must match the constructor's parameter order: each collaborator is looked up
     * by its own type, so swapping two lines changes only readability, but changing a type changes
     * which definition is injected. Every one of these eleven section mappers has to be
     * registered, and a single missing one makes the whole builder mapper fail to resolve.
     */
    private fun Scope.productBuilderToUIModelMapper(params: ParametersHolder) =
        ProductBuilderToUIModelMapper(
            get<QuantitySectionMapper>(),
            get<SizeSectionMapper>(),
            get<BaseSectionMapper>(),
            get<SauceSectionMapper>(),
            get<CheeseSectionMapper>(),
            get<OptionsSectionMapper>(),
            get<SideOptionsSectionMapper>(),
            get<CookingInstructionSectionMapper>(),
            get<ItemSummarySectionMapper>(),
            get<ProductNotificationInfoMapper>(),
            get<MenuOptionsSectionMapper>()
        )


    private fun Scope.productBuilderToAddMoreUIModelMapper(params: ParametersHolder) =
        ProductBuilderToAddMoreUIModelMapper(get<OptionsSectionMapper>())

    private fun Scope.optionsMapper(params: ParametersHolder) = OptionsMapper()

    private fun Scope.recentItemsProductsMapper(params: ParametersHolder) =
        RecentItemsProductsMapper()

    private fun Scope.previousOrderPizzaModalMapper(params: ParametersHolder) =
        PreviousOrderPizzaModalMapper()

    /**
     * Looked up with a qualifier, so a PreviousOrderViewDataMapper registered without that name
     * will not satisfy this request; the name used here has to match the one the mapper was
     * declared with.
     */
    private fun Scope.rePizzaViewDataMapper(params: ParametersHolder) = RePizzaViewDataMapper(
        get<PreviousOrderViewDataMapper>(qualifier = named(previousOrderPizzaModalUiModelMapper)),
    )

    private fun Scope.previousOrderViewDataMapper(params: ParametersHolder) =
        PreviousOrderViewDataMapper()

    private fun Scope.builderToppingsUiModelMapper(params: ParametersHolder) =
        BuilderToppingsUiModelMapper()

    private fun Scope.upsellItemResponseToBuilderUpsellUiModelMapper(params: ParametersHolder) =
        UpsellItemResponseToBuilderUpsellUiModelMapper()

    private fun Scope.addMoreToppingsMapper(params: ParametersHolder) = AddMoreToppingsMapper()

    /**
     * The tag data mapper is requested by name with its type inferred from the constructor
     * parameter, so the shared definition must be declared under the same qualifier in the commons
     * module.
     */
    private fun Scope.categoryMapper(params: ParametersHolder) = CategoryMapper(
        get(qualifier = named(tagDataMapperNamed))
    )

    private fun Scope.previousOrderCategoriesMapper(params: ParametersHolder) =
        PreviousOrderCategoriesMapper()

    private fun Scope.optInMapper(params: ParametersHolder) = OptInMapper()

    /**
     * Mixes qualified and unqualified lookups: the tag data and opt-in mappers are found by name,
     * while the calories feature flag use case is found by type alone.
     */
    private fun Scope.productListMapper(params: ParametersHolder) = ProductListMapper(
        get(qualifier = named(tagDataMapperNamed)),
        get<OptInMapper>(qualifier = named(optInMapper)),
        get<CaloriesCounterFeatureFlagUseCase>(),
    )

    private fun Scope.portionOptionsMapper(params: ParametersHolder) = PortionOptionsMapper()
    private fun Scope.partOptionMapper(params: ParametersHolder) = PartOptionMapper()
    /**
     * Shares the same named tag data mapper as the category, product list and side options
     * mappers.
     */
    private fun Scope.basesMapper(params: ParametersHolder) =
        BasesMapper(
            get(qualifier = named(tagDataMapperNamed))
        )

    private fun Scope.sizeMapper(params: ParametersHolder) = SizeMapper()

    /**
     * Builds the same type as optionsMapper, so if both are registered for OptionsMapper they need
     * distinct qualifiers to avoid one replacing the other.
     */
    private fun Scope.optionsMapperFactory(params: ParametersHolder) = OptionsMapper()
    private fun Scope.sideOptionsMapper(params: ParametersHolder) = SideOptionsMapper(
        get(qualifier = named(tagDataMapperNamed))
    )
    /**
     * Same construction as portionOptionsMapper; the two can only coexist in the container under
     * different qualifiers.
     */
    private fun Scope.portionOptionsMapperAlt(params: ParametersHolder) = PortionOptionsMapper()

    private fun Scope.selectedValueMapper(params: ParametersHolder) = SelectedValueMapper()
    private fun Scope.selectedValueToQueryMapper(params: ParametersHolder) =
        SelectedValueToQueryMapper()

    /**
     * The selected value mapper must be registered under the qualifier passed here, not just by
     * type.
     */
    private fun Scope.selectedOptionsMapper(params: ParametersHolder) =
        SelectedOptionsMapper(get<SelectedValueMapper>(qualifier = named(selectedValueMapper)))

    private fun Scope.selectedSideOptionsMapper(params: ParametersHolder) =
        SelectedSideOptionsMapper(
            get<SelectedValueSideOptionMapper>()
        )

    private fun Scope.selectedValueSideOptionMapper(params: ParametersHolder) =
        SelectedValueSideOptionMapper()

    /**
     * Depends on the query-side value mapper by name, keeping it apart from the non-query selected
     * value mapper.
     */
    private fun Scope.selectedOptionsToQueryMapper(params: ParametersHolder) =
        SelectedOptionsToQueryMapper(get<SelectedValueToQueryMapper>(qualifier = named(selectedValueToQueryMapper)))

    private fun Scope.selectedCookingInstructionsToQueryMapper(params: ParametersHolder) =
        SelectedCookingInstructionsToQueryMapper()

    private fun Scope.selectedCookingInstructionsMapper(params: ParametersHolder) =
        SelectedCookingInstructionsMapper()

    private fun Scope.cookingOptionsMapper(params: ParametersHolder) = CookingOptionsMapper()

    /**
     * Cooking options are resolved through a qualifier, so an unqualified CookingOptionsMapper
     * definition would not be picked up here.
     */
    private fun Scope.cookingInstructionsMapper(params: ParametersHolder) =
        CookingInstructionsMapper(
            get<CookingOptionsMapper>(qualifier = named(cookingOptionsMapper))
        )

    /**
     * The explicit return type pins the definition to ItemSummaryMapper, which is the type the
     * container will register it under.
     */
    private fun Scope.itemSummaryMapper(params: ParametersHolder): ItemSummaryMapper =
        ItemSummaryMapper(
            get<SideOptionMapper>(qualifier = named(sideOptionMapper))
        )
    private fun Scope.selectedSideOptionsToQueryMapper(params: ParametersHolder) =
        SelectedSideOptionsToQueryMapper()

}
