/*
 * Turns a ProductBuilder into the builder's topping sections: seasoning, sauce, cheese, meat,
 * veggies and more, add-on cheese, included items and toppings. Each section's map gets the
 * builder and the flags that section needs, plus a lambda that passes the mapped state to three
 * caller-supplied callbacks. The state's current selection, converted by GetSelectedOptionUseCase,
 * goes to addToSelectedOptions. The state itself goes to addToListInvoke, and a title with its tab
 * goes to addToAnchorInvoked. Nothing is returned, so all output flows through those callbacks,
 * and the blocks below always run in the same order.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.usecase.releaseFlag.DominoBuilderUseCase
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.states.builder.BuilderAddOnCheeseState
import com.bralenor.domproduct.presentation.states.builder.BuilderCheeseState
import com.bralenor.domproduct.presentation.states.builder.BuilderIncludedState
import com.bralenor.domproduct.presentation.states.builder.BuilderMeatState
import com.bralenor.domproduct.presentation.states.builder.BuilderSauceState
import com.bralenor.domproduct.presentation.states.builder.BuilderSeasoningState
import com.bralenor.domproduct.presentation.states.builder.BuilderToppingsState
import com.bralenor.domproduct.presentation.states.builder.BuilderVeggiesAndMoreState
import com.bralenor.domproduct.presentation.states.builder.TabItemEnum

/**
 * The release-flag use case is read only for the sauce and cheese sections, while meat, veggies,
 * add-on cheese, included and toppings take showToppingHelperText instead.
 */
class MapToppingsStateUseCaseImpl(
    private val getSelectedOptionsUseCase: GetSelectedOptionUseCase,
    private val dominoBuilderUseCase: DominoBuilderUseCase
) :
    MapToppingsStateUseCase {

    /**
     * isCheckboxEnabledForPizzaBuilders goes to every map call except seasoning and add-on cheese,
     * and showToppingHelperText goes to the meat, veggies, add-on cheese, included and toppings
     * sections.
     */
    override suspend fun execute(
        productBuilder: ProductBuilder,
        addToAnchorInvoked: AnchorPositionInvokeToggle,
        addToSelectedOptions: AddToSelectedOptionsInvoke,
        addToListInvoke: AddToListToppingsInvoke,
        isCheckboxEnabledForPizzaBuilders: Boolean,
        showToppingHelperText: Boolean
    ) {

        BuilderSeasoningState.map(productBuilder) { seasoning ->
            addToSelectedOptions(getSelectedOptionsUseCase.execute(seasoning.selected, BuilderOptionsEnum.SEASONING))
            addToListInvoke.invoke(seasoning)
            addToAnchorInvoked(seasoning.title, TabItemEnum.CRUST_SEASONING)
        }
        // isFeatureEnabled is called once here for sauce and again below for cheese, not read once
        // and shared.
        BuilderSauceState.map(
            productBuilder,
            isCheckboxEnabledForPizzaBuilders,
            dominoBuilderUseCase.isFeatureEnabled()
        ) { sauce ->
            addToSelectedOptions(getSelectedOptionsUseCase.execute(sauce.selectedSauces.orEmpty(), sauce.optionGroup))
            addToListInvoke.invoke(sauce)
            addToAnchorInvoked(sauce.title, TabItemEnum.SAUCE)
        }
        BuilderCheeseState.map(
            productBuilder,
            isCheckboxEnabledForPizzaBuilders,
            dominoBuilderUseCase.isFeatureEnabled()
        ) { cheese ->
            addToSelectedOptions(getSelectedOptionsUseCase.execute(listOfNotNull(cheese.selectedCheese), BuilderOptionsEnum.CHEESE))
            addToListInvoke.invoke(cheese)
            // The cheese anchor is labelled with the first available cheese instead of a section
            // title, and it is null when no cheeses are available.
            addToAnchorInvoked(cheese.availableCheeses.firstOrNull()?.label, TabItemEnum.CHEESE)
        }

        BuilderMeatState.map(
            productBuilder,
            isCheckboxEnabledForPizzaBuilders,
            showToppingHelperText
        ) { meat ->
            addToSelectedOptions(getSelectedOptionsUseCase.execute(meat.selected, BuilderOptionsEnum.MEAT))
            addToListInvoke.invoke(meat)
            addToAnchorInvoked(meat.title, TabItemEnum.MEAT)
        }

        BuilderVeggiesAndMoreState.map(
            productBuilder,
            isCheckboxEnabledForPizzaBuilders,
            showToppingHelperText
        ) { veggiesAndMore ->
            addToSelectedOptions(getSelectedOptionsUseCase.execute(veggiesAndMore.selected, BuilderOptionsEnum.VEGEMORE))
            addToListInvoke.invoke(veggiesAndMore)
            addToAnchorInvoked(veggiesAndMore.title, TabItemEnum.VEGEMORE)
        }

        BuilderAddOnCheeseState.map(
            productBuilder,
            showToppingHelperText
        ) { addOnCheese ->
            addToSelectedOptions(getSelectedOptionsUseCase.execute(addOnCheese.selected, BuilderOptionsEnum.ADDONCHEESES))
            addToListInvoke.invoke(addOnCheese)
            addToAnchorInvoked(addOnCheese.title, TabItemEnum.ADDONCHEESES)
        }

        // Included items get no anchor tab.
        BuilderIncludedState.map(
            productBuilder,
            isCheckboxEnabledForPizzaBuilders,
            showToppingHelperText
        ) { included ->
            addToSelectedOptions(getSelectedOptionsUseCase.execute(included.selected, BuilderOptionsEnum.INCLUDED))
            addToListInvoke.invoke(included)
        }

        BuilderToppingsState.map(
            productBuilder,
            isCheckboxEnabledForPizzaBuilders,
            showToppingHelperText
        ) { toppings ->
            addToSelectedOptions(getSelectedOptionsUseCase.execute(toppings.selected, BuilderOptionsEnum.TOPPINGS))
            addToListInvoke.invoke(toppings)
            addToAnchorInvoked(toppings.title, TabItemEnum.TOPPINGS)
        }
    }
}
