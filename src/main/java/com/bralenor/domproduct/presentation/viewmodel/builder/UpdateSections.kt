/*
 * Rebuilds the builder screen's published states from one ProductBuilder. updateSections clears
 * earlier selections, then runs section mappers in a fixed order. Each mapper takes a callback
 * that writes its state into a view-model flow and may append a tab item to a list shared across
 * the calls. Toppings are split into standard and additional lists as they are mapped. Only after
 * every section has run does the collected tab list become the anchor state, so tab order follows
 * call order.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseState
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState
import com.bralenor.domproduct.presentation.states.builder.BuilderFlightState
import com.bralenor.domproduct.presentation.states.builder.BuilderHeaderState
import com.bralenor.domproduct.presentation.states.builder.BuilderMenuOptionState
import com.bralenor.domproduct.presentation.states.builder.BuilderQuantityState
import com.bralenor.domproduct.presentation.states.builder.BuilderSidesState
import com.bralenor.domproduct.presentation.states.builder.BuilderSizeState
import com.bralenor.domproduct.presentation.states.builder.BuilderSummaryState
import com.bralenor.domproduct.presentation.states.builder.BuilderTabItem
import com.bralenor.domproduct.presentation.states.builder.BuilderTopBarState
import com.bralenor.domproduct.presentation.states.builder.TabItemEnum
import kotlinx.coroutines.flow.update

/**
 * update the pizza builder sections
 * @param productBuilder ProductBuilder
 */
internal suspend fun BuilderViewModel.updateSections(productBuilder: ProductBuilder) {
    // Shared by the quantity, base, size, toppings and sides steps below, so its entry order is
    // the order those steps run.
    val tabItems = mutableListOf<BuilderTabItem>()
    // Cleared before the toppings mapping refills it through addSelectedOption, so options from an
    // earlier product are not kept.
    selectedOptions.clear()
    updateProductCodeFromFlightResponse(productBuilder)

    _topBarState.update { BuilderTopBarState.map(productBuilder) }

    updateHeaderState(productBuilder)

    updateQuantityState(productBuilder, tabItems)

    updateBaseState(productBuilder, tabItems)

    updateSizeState(productBuilder, tabItems)

    val toppingsState = mutableListOf<BuilderBaseToppingState>()
    val additionalToppingsState = mutableListOf<BuilderBaseToppingState>()

    // Of the two trailing flags, the first is true when the checkbox is shown and the product is
    // build-your-own or a pizza builder. The second is true only for a pizza builder that is not
    // build-your-own. Example: checkbox shown on a build-your-own pizza gives true then false;
    // checkbox hidden gives false for both.
    mapToppingsStateUseCase.execute(
        productBuilder,
        { title, tabItemType -> tabItems.addTabItem(title, tabItemType) },
        { addSelectedOption(it) },
        { toppingState ->
            partitionToppingState(toppingState, toppingsState, additionalToppingsState)
        },
        (_showToppingCheckbox.value &&
            (buildYourOwnMatcherUseCase.isAnyBuildYourOwnProduct(builderFetchParams.productCode) || with(ProductBuilder) { productBuilder.isPizzaBuilder() })),
        (_showToppingCheckbox.value && !buildYourOwnMatcherUseCase.isAnyBuildYourOwnProduct(builderFetchParams.productCode) && with(ProductBuilder) { productBuilder.isPizzaBuilder() })
    )

    updateCookingInstructionState(productBuilder)

    // The menu option state is remapped only when productInstanceId is blank; otherwise the menu
    // option state already held is left as it was.
    if (builderFetchParams.productInstanceId.isBlank()) {
        updateMenuOptionState(productBuilder)
    }

    updateSidesState(productBuilder, tabItems)

    updateSummaryState(productBuilder)

    _allergenDescription.update { productBuilder.allergenDescription }

    updateFlightState(productBuilder)

    // Built last so that every tab appended by the earlier mappers is included.
    _anchorState.update {
        BuilderAnchorState(tabItems, buildYourOwnMatcherUseCase.isAnyBuildYourOwnProduct(builderFetchParams.productCode))
    }
    _toppingListState.update { toppingsState }
    // Only the additional list goes through the UI model mapper; the standard list is published as
    // mapped.
    _additionalToppingListState.update { builderToppingsUiModelMapper.map(additionalToppingsState, false) }
    checkIsUserProfiled()
    // Receives both lists joined, with additional toppings first.
    checkHandmadePanToppingsThreshold(additionalToppingsState + toppingsState)
}

/**
 * addSelectedOption stores an option selected while mapping the toppings
 * @param option SelectedOption
 */
private fun BuilderViewModel.addSelectedOption(option: SelectedOption) {
    selectedOptions.add(option)
}

/**
 * partitionToppingState puts a topping state into the toppings or the additional toppings list
 * @param baseToppingState BuilderBaseToppingState
 * @param toppingsState (MutableList<BuilderBaseToppingState>) product builder toppings state
 * @param additionalToppingsState (MutableList<BuilderBaseToppingState>) product builder additional toppings state
 */
private fun partitionToppingState(
    baseToppingState: BuilderBaseToppingState,
    toppingsState: MutableList<BuilderBaseToppingState>,
    additionalToppingsState: MutableList<BuilderBaseToppingState>
) {
    // A topping goes to the standard list only when isFalse holds for its additional flag; every
    // other topping goes to the additional list.
    if (baseToppingState.additional.isFalse())
        toppingsState.add(baseToppingState)
    else
        additionalToppingsState.add(baseToppingState)
}

/**
 * updateCookingInstructionState
 * @param productBuilder ProductBuilder
 */
private fun BuilderViewModel.updateCookingInstructionState(productBuilder: ProductBuilder) {
    BuilderCookingInstructionState.map(
        productBuilder
    ) { cookingInstructionState ->
        _cookingInstructionState.update { cookingInstructionState }
    }
}

/**
 * updateMenuOptionState
 * @param productBuilder ProductBuilder
 */
private fun BuilderViewModel.updateMenuOptionState(productBuilder: ProductBuilder) {
    BuilderMenuOptionState.map(productBuilder) { menuOptionState ->
        _menuOptionsState.update { menuOptionState }
    }
}

/**
 * updateSidesState
 * @param productBuilder ProductBuilder
 * @param tabItems (MutableList<BuilderTabItem>) tabItems
 */
private fun BuilderViewModel.updateSidesState(
    productBuilder: ProductBuilder,
    tabItems: MutableList<BuilderTabItem>
) {
    BuilderSidesState.map(
        productBuilder
    ) { sidesState ->
        _sidesState.update { sidesState }
        // The sides tab is added only for a visible section, and it carries the section title.
        if (sidesState.isVisible) {
            tabItems.add(BuilderTabItem(sidesState.title, TabItemEnum.SIDES))
        }
    }
}

/**
 * updateSummaryState
 * @param productBuilder ProductBuilder
 */
private fun BuilderViewModel.updateSummaryState(
    productBuilder: ProductBuilder
) {
    BuilderSummaryState.map(
        productBuilder
    ) { summaryState ->
        _summaryState.update { summaryState }
    }
}

/**
 * updateHeaderState
 * @param productBuilder ProductBuilder
 */
private fun BuilderViewModel.updateHeaderState(
    productBuilder: ProductBuilder
) {
    BuilderHeaderState.map(
        productBuilder
    ) { headerEvent ->
        _headerState.update { headerEvent }
    }
}

/**
 * updateFlightState
 * @param productBuilder ProductBuilder
 */
private fun BuilderViewModel.updateFlightState(
    productBuilder: ProductBuilder
) {
    BuilderFlightState.map(
        productBuilder
    ) { flightState ->
        _flightState.update { flightState }
    }
}

/**
 * updateQuantityState
 * @param productBuilder ProductBuilder
 * @param tabItems (MutableList<BuilderTabItem>) tabItems
 */
private fun BuilderViewModel.updateQuantityState(
    productBuilder: ProductBuilder,
    tabItems: MutableList<BuilderTabItem>
) {
    BuilderQuantityState.map(productBuilder) { quantityState ->
        _quantityState.update { quantityState }
        // Unlike base, size and sides, the quantity tab has no visibility check and no title: it
        // is added whenever this callback runs.
        tabItems.add(BuilderTabItem(image = TabItemEnum.QUANTITY))
    }
}

/**
 * updateBaseState
 * @param productBuilder ProductBuilder
 * @param tabItems (MutableList<BuilderTabItem>) tabItems
 */
private fun BuilderViewModel.updateBaseState(
    productBuilder: ProductBuilder,
    tabItems: MutableList<BuilderTabItem>
) {
    BuilderBaseState.map(productBuilder) { baseState ->
        _baseState.update { baseState.copy(isCrustGridViewAvailable = _showCrustGridView.value) }
        if (baseState.isVisible) {
            // The base tab is added only when the section is visible, titled with the base title.
            tabItems.add(BuilderTabItem(baseState.title, TabItemEnum.BASE))
        }
    }
}

/**
 * updateSizeState
 * @param productBuilder ProductBuilder
 * @param tabItems (MutableList<BuilderTabItem>) tabItems
 */
private fun BuilderViewModel.updateSizeState(
    productBuilder: ProductBuilder,
    tabItems: MutableList<BuilderTabItem>
) {
    // The size state gets the same grid-flag override as the base state, from the same
    // _showCrustGridView value.
    BuilderSizeState.map(productBuilder) { sizeState ->
        _sizeState.update { sizeState.copy(isCrustGridViewAvailable = _showCrustGridView.value) }
        if (sizeState.isVisible) {
            // Unlike the base tab, the size tab is added without a title, only the SIZE image.
            tabItems.add(BuilderTabItem(image = TabItemEnum.SIZE))
        }
    }
}

/**
 * addTabItem adds the tab item to builder tab items
 *
 * extension on BuilderTabItem list
 *
 * @param title (String) section title
 * @param tabItemType (TabItemEnum) type of item
 */
private fun MutableList<BuilderTabItem>.addTabItem(
    title: String?,
    tabItemType: TabItemEnum
) {
    // Passed to the toppings mapper as its tab callback, so topping tabs land between the size tab
    // and the sides tab.
    add(BuilderTabItem(title, tabItemType))
}
