package com.bralenor.domproduct.infrastructure

import com.bralenor.domproduct.domain.fieldStrippingRule.ProductBuilderDominoSwitchOptionComponentImageFieldStrippingRule
import com.bralenor.domproduct.domain.fieldStrippingRule.ProductBuilderDominoSwitchTypeFieldStrippingRule
import com.bralenor.domproduct.domain.mapper.AddMoreToppingsMapper
import com.bralenor.domproduct.domain.mapper.BasesMapper
import com.bralenor.domproduct.domain.mapper.CategoryMapper
import com.bralenor.domproduct.domain.mapper.CookingInstructionsMapper
import com.bralenor.domproduct.domain.mapper.CookingOptionsMapper
import com.bralenor.domproduct.domain.mapper.ItemSummaryMapper
import com.bralenor.domproduct.domain.mapper.MenuOptionMapper
import com.bralenor.domproduct.domain.mapper.MenuOptionsMapper
import com.bralenor.domproduct.domain.mapper.OptInMapper
import com.bralenor.domproduct.domain.mapper.OptionsMapper
import com.bralenor.domproduct.domain.mapper.PartOptionMapper
import com.bralenor.domproduct.domain.mapper.PortionOptionsMapper
import com.bralenor.domproduct.domain.mapper.PreviousOrderCategoriesMapper
import com.bralenor.domproduct.domain.mapper.PreviousOrderPizzaModalMapper
import com.bralenor.domproduct.domain.mapper.ProductListMapper
import com.bralenor.domproduct.domain.mapper.SelectedCookingInstructionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedCookingInstructionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedFlightOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedOptionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedSideOptionsMapper
import com.bralenor.domproduct.domain.mapper.SelectedSideOptionsToQueryMapper
import com.bralenor.domproduct.domain.mapper.SelectedValueMapper
import com.bralenor.domproduct.domain.mapper.SelectedValueToQueryMapper
import com.bralenor.domproduct.domain.mapper.SideOptionMapper
import com.bralenor.domproduct.domain.mapper.SideOptionsMapper
import com.bralenor.domproduct.domain.mapper.SizeMapper
import com.bralenor.domproduct.domain.usecase.releaseFlag.EarlyAccessProductBuilderReleaseFlagUseCase
import com.bralenor.domproduct.presentation.mappers.PreviousOrderViewDataMapper
import com.bralenor.domproduct.presentation.mappers.RePizzaViewDataMapper
import com.bralenor.domproduct.presentation.mappers.UpsellItemMapper
import com.bralenor.domproduct.presentation.mappers.builder.BuilderToppingsUiModelMapper
import com.bralenor.domproduct.presentation.mappers.builder.UpsellItemResponseToBuilderUpsellUiModelMapper
import com.bralenor.domproduct.productBuilder.presentation.mappers.UpsellMapper

/**
 * Each value is the fully qualified JVM class name, read at runtime, so renaming or moving a class
 * changes its key. Any lookup done by name must agree with these strings.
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
 * The name refers to a pizza modal UI model, but the key holds PreviousOrderViewDataMapper's class
 * name, so lookups by this key resolve to that class.
 */
val previousOrderPizzaModalUiModelMapper : String = PreviousOrderViewDataMapper::class.java.name

val builderToppingsUiModelMapper: String = BuilderToppingsUiModelMapper::class.java.name

val upsellItemResponseToBuilderUpsellUiModelMapper: String = UpsellItemResponseToBuilderUpsellUiModelMapper::class.java.name

val addMoreToppingsMapper: String = AddMoreToppingsMapper::class.java.name

val earlyAccessProductBuilderReleaseFlagUseCase: String = EarlyAccessProductBuilderReleaseFlagUseCase::class.java.name

/**
 * Field stripping rules get keys in the same way as the mappers, so each rule class yields a
 * distinct key.
 */
val productBuilderDominoSwitchTypeFieldStrippingRule: String = ProductBuilderDominoSwitchTypeFieldStrippingRule::class.java.name

val productBuilderDominoSwitchOptionComponentImageFieldStrippingRule: String = ProductBuilderDominoSwitchOptionComponentImageFieldStrippingRule::class.java.name
