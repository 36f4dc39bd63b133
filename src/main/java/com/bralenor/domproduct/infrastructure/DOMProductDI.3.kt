package com.bralenor.domproduct.infrastructure

import com.bralenor.dompiecraftdsm.components.topNavigation.data.ComposableDispatchLambda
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
import com.bralenor.domproduct.presentation.mappers.PreviousOrderViewDataMapper
import com.bralenor.domproduct.presentation.mappers.RePizzaViewDataMapper
import com.bralenor.domproduct.presentation.mappers.RecentItemsProductsMapper
import com.bralenor.domproduct.presentation.mappers.UpsellItemMapper
import com.bralenor.domproduct.presentation.mappers.builder.BuilderToppingsUiModelMapper
import com.bralenor.domproduct.presentation.mappers.builder.UpsellItemResponseToBuilderUpsellUiModelMapper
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
import com.bralenor.domproduct.productBuilder.presentation.mappers.SelectedValueItemToSelectedOptionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SideOptionSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SideOptionsSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.SizeSectionMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.UpsellMapper

/**
 * Registers the product feature's domain and presentation mappers in one module, so each mapper is
 * resolved by its class rather than built by hand at the call site.
 */
object DOMProductDI {

    /**
     * Every entry has the same shape: scope, bound class, a third argument that tells apart
     * entries for one class, a construction lambda chosen by an integer, the definition kind, and
     * an empty list of extra bound types. With no extra types, each mapper resolves only under its
     * own class, never under an interface or supertype.
     */
    private fun registerMappers(module: org.koin.core.module.a) {
        // Singleton entries share one instance for the life of the container. Factory entries
        // build a new instance on every resolution, so a Factory mapper should not hold state that
        // callers expect to persist between lookups.
        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CategoryMapper::class.java),
                com.bumptech.glide.d.p(categoryMapper),
                ProductDiDispatchB(23),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreviousOrderCategoriesMapper::class.java),
                com.bumptech.glide.d.p(previousOrderCategoriesMapper),
                ProductDiDispatchC(5),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // OptInMapper is a Factory, so each injection site gets its own instance even though the
        // list mappers around it are Singletons.
        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OptInMapper::class.java),
                com.bumptech.glide.d.p(optInMapper),
                ProductDiDispatchC(17),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProductListMapper::class.java),
                com.bumptech.glide.d.p(productListMapper),
                ProductDiDispatchC(29),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // The integer passed to each dispatch lambda picks what gets constructed. Within one
        // dispatch class no integer is used twice in this module, so a new entry needs an index
        // not already taken in the class it uses.
        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PortionOptionsMapper::class.java),
                com.bumptech.glide.d.p(portionOptionsMapper),
                ComposableDispatchLambda(15),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PartOptionMapper::class.java),
                com.bumptech.glide.d.p(partOptionMapper),
                ComposableDispatchLambda(21),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BasesMapper::class.java),
                com.bumptech.glide.d.p(basesMapper),
                ComposableDispatchLambda(22),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SizeMapper::class.java),
                com.bumptech.glide.d.p(sizeMapper),
                ComposableDispatchLambda(23),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        // This OptionsMapper entry passes a non-null third argument, while a later OptionsMapper
        // entry passes null. That difference keeps the two apart, so a lookup only reaches this
        // Factory entry when it supplies the matching value.
        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OptionsMapper::class.java),
                com.bumptech.glide.d.p(optionsMapper),
                ComposableDispatchLambda(24),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        // Unlike its neighbours, SideOptionsMapper is a Singleton, so every consumer receives the
        // same instance.
        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SideOptionsMapper::class.java),
                com.bumptech.glide.d.p(sideOptionsMapper),
                ComposableDispatchLambda(25),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // PortionOptionsMapper is registered a second time here, with a different dispatch class
        // and index.
        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PortionOptionsMapper::class.java),
                com.bumptech.glide.d.p(portionOptionsMapper),
                ProductDiDispatchB(24),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedValueMapper::class.java),
                com.bumptech.glide.d.p(selectedValueMapper),
                ProductDiDispatchB(25),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedValueToQueryMapper::class.java),
                com.bumptech.glide.d.p(selectedValueToQueryMapper),
                ProductDiDispatchB(26),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedOptionsMapper::class.java),
                com.bumptech.glide.d.p(selectedOptionsMapper),
                ProductDiDispatchB(27),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedSideOptionsMapper::class.java),
                com.bumptech.glide.d.p(selectedSideOptionsMapper),
                ProductDiDispatchB(28),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // A null third argument means this entry is found by its class alone, with nothing else to
        // match.
        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedValueSideOptionMapper::class.java),
                null,
                ProductDiDispatchB(29),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // The query-building mappers are mostly Singletons, but
        // SelectedCookingInstructionsToQueryMapper, just below, is a Factory. Changing a kind
        // changes whether consumers share one instance.
        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedOptionsToQueryMapper::class.java),
                com.bumptech.glide.d.p(selectedOptionsToQueryMapper),
                ProductDiDispatchC(1),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedCookingInstructionsToQueryMapper::class.java),
                com.bumptech.glide.d.p(selectedCookingInstructionsToQueryMapper),
                ProductDiDispatchC(2),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedCookingInstructionsMapper::class.java),
                com.bumptech.glide.d.p(selectedCookingInstructionsMapper),
                ProductDiDispatchC(3),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CookingOptionsMapper::class.java),
                com.bumptech.glide.d.p(cookingOptionsMapper),
                ProductDiDispatchC(4),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CookingInstructionsMapper::class.java),
                com.bumptech.glide.d.p(cookingInstructionsMapper),
                ProductDiDispatchC(6),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.a(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemSummaryMapper::class.java),
                com.bumptech.glide.d.p(itemSummaryMapper),
                ProductDiDispatchC(7),
                org.koin.core.definition.d.Factory,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedSideOptionsToQueryMapper::class.java),
                com.bumptech.glide.d.p(selectedSideOptionsToQueryMapper),
                ProductDiDispatchC(8),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedFlightOptionsToQueryMapper::class.java),
                com.bumptech.glide.d.p(selectedFlightOptionsToQueryMapper),
                ProductDiDispatchC(9),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SideOptionMapper::class.java),
                com.bumptech.glide.d.p(sideOptionMapper),
                ProductDiDispatchC(10),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UpsellMapper::class.java),
                com.bumptech.glide.d.p(upsellMapper),
                ProductDiDispatchC(12),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UpsellItemMapper::class.java),
                com.bumptech.glide.d.p(upsellItemMapper),
                ProductDiDispatchC(13),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MenuOptionsMapper::class.java),
                com.bumptech.glide.d.p(menuOptionsMapper),
                ProductDiDispatchC(14),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MenuOptionMapper::class.java),
                com.bumptech.glide.d.p(menuOptionMapper),
                ProductDiDispatchC(15),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // From here on, the builder and section mappers all pass null as the third argument and
        // are Singletons, so each is resolved by class alone and shared.
        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LavaCakeFlightBuilderMapper::class.java),
                null,
                ProductDiDispatchC(16),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProductBuilderMapper::class.java),
                null,
                ProductDiDispatchC(18),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SelectedValueItemToSelectedOptionMapper::class.java),
                null,
                ProductDiDispatchC(19),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(QuantitySectionMapper::class.java),
                null,
                ProductDiDispatchC(20),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SizeSectionMapper::class.java),
                null,
                ProductDiDispatchC(21),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BaseSectionMapper::class.java),
                null,
                ProductDiDispatchC(23),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SauceSectionMapper::class.java),
                null,
                ProductDiDispatchC(24),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CheeseSectionMapper::class.java),
                null,
                ProductDiDispatchC(25),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OptionsSectionMapper::class.java),
                null,
                ProductDiDispatchC(26),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MenuOptionsSectionMapper::class.java),
                null,
                ProductDiDispatchC(27),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SideOptionsSectionMapper::class.java),
                null,
                ProductDiDispatchC(28),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // These three entries use a separate dispatch class whose indices start again at 0. An
        // index is only unique within its own dispatch class, not across classes.
        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProductNotificationInfoMapper::class.java),
                null,
                ProductViewDiDispatch(0),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CookingInstructionSectionMapper::class.java),
                null,
                ProductViewDiDispatch(1),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SideOptionSectionMapper::class.java),
                null,
                ProductViewDiDispatch(2),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemSummarySectionMapper::class.java),
                null,
                ComposableDispatchLambda(8),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProductBuilderToUIModelMapper::class.java),
                null,
                ComposableDispatchLambda(9),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProductBuilderToAddMoreUIModelMapper::class.java),
                null,
                ComposableDispatchLambda(10),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // This second OptionsMapper entry passes null and is a Singleton. A lookup without a third
        // argument reaches this entry, not the earlier Factory one.
        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(OptionsMapper::class.java),
                null,
                ComposableDispatchLambda(11),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RecentItemsProductsMapper::class.java),
                null,
                ComposableDispatchLambda(12),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // The remaining presentation mappers go back to passing a non-null third argument, so a
        // lookup by class alone does not reach them.
        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreviousOrderPizzaModalMapper::class.java),
                com.bumptech.glide.d.p(previousOrderPizzaModalMapper),
                ComposableDispatchLambda(13),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RePizzaViewDataMapper::class.java),
                com.bumptech.glide.d.p(rePizzaViewDataMapper),
                ComposableDispatchLambda(14),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // The bound class is PreviousOrderViewDataMapper, but the third argument is built from
        // previousOrderPizzaModalUiModelMapper. Lookups have to pass that same value to resolve
        // this entry.
        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PreviousOrderViewDataMapper::class.java),
                com.bumptech.glide.d.p(previousOrderPizzaModalUiModelMapper),
                ComposableDispatchLambda(16),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BuilderToppingsUiModelMapper::class.java),
                com.bumptech.glide.d.p(builderToppingsUiModelMapper),
                ComposableDispatchLambda(17),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        module.a(
            org.koin.core.instance.d(org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(UpsellItemResponseToBuilderUpsellUiModelMapper::class.java),
                com.bumptech.glide.d.p(upsellItemResponseToBuilderUpsellUiModelMapper),
                ComposableDispatchLambda(19),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ))
        )

        // The last registration goes through a different call, with the module passed as the
        // second argument instead of being the receiver. It still describes a Singleton bound only
        // to AddMoreToppingsMapper.
        androidx.versionedparcelable.a.B(
            org.koin.core.definition.b(
                org.koin.core.registry.a.e,
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AddMoreToppingsMapper::class.java),
                com.bumptech.glide.d.p(addMoreToppingsMapper),
                ComposableDispatchLambda(20),
                org.koin.core.definition.d.Singleton,
                emptyList(),
            ),
            module,
        )
    }
}
