/*
 * Each predicate here sorts a builder topping state into a section by checking both its
 * optionGroup and its concrete state subtype. A state matches a section only when the two agree,
 * so a state whose group and class differ matches none of these type-checked predicates.
 * isStandardTopping is the exception: it checks only the group.
 */
package com.bralenor.domproduct.presentation.extensions

import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.states.builder.BuilderAddOnCheeseState
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.states.builder.BuilderCheeseState
import com.bralenor.domproduct.presentation.states.builder.BuilderIncludedState
import com.bralenor.domproduct.presentation.states.builder.BuilderMeatState
import com.bralenor.domproduct.presentation.states.builder.BuilderSauceState
import com.bralenor.domproduct.presentation.states.builder.BuilderSeasoningState
import com.bralenor.domproduct.presentation.states.builder.BuilderToppingsState
import com.bralenor.domproduct.presentation.states.builder.BuilderVeggiesAndMoreState

internal fun BuilderBaseToppingState.isAddOnCheese(): Boolean =
    (optionGroup == BuilderOptionsEnum.ADDONCHEESES) && this is BuilderAddOnCheeseState

/**
 * True when any of the five list-style sections matches. Cheese, sauce and seasoning states never
 * qualify here.
 */
internal fun BuilderBaseToppingState.isCheckboxEligibleSection(): Boolean =
    isToppings() || isMeat() || isVeggieOrMore() || isAddOnCheese() || isIncluded()

internal fun BuilderBaseToppingState.isCheese(): Boolean =
    (optionGroup == BuilderOptionsEnum.CHEESE) && this is BuilderCheeseState

internal fun BuilderBaseToppingState.isIncluded(): Boolean =
    (optionGroup == BuilderOptionsEnum.INCLUDED) && this is BuilderIncludedState

internal fun BuilderBaseToppingState.isMeat(): Boolean =
    (optionGroup == BuilderOptionsEnum.MEAT) && this is BuilderMeatState

/**
 * Two group values, SAUCE and SAUCES, both count as sauce, but only for a BuilderSauceState.
 */
internal fun BuilderBaseToppingState.isSauce(): Boolean =
    (optionGroup == BuilderOptionsEnum.SAUCE || optionGroup == BuilderOptionsEnum.SAUCES) && this is BuilderSauceState

internal fun BuilderBaseToppingState.isSeasoning(): Boolean =
    (optionGroup == BuilderOptionsEnum.SEASONING) && this is BuilderSeasoningState

/**
 * Checks group membership alone, with no subtype check. A state of any class counts as long as its
 * group is one of these five.
 */
internal fun BuilderBaseToppingState.isStandardTopping(): Boolean =
    listOf(
        BuilderOptionsEnum.INCLUDED,
        BuilderOptionsEnum.MEAT,
        BuilderOptionsEnum.ADDONCHEESES,
        BuilderOptionsEnum.VEGEMORE,
        BuilderOptionsEnum.TOPPINGS
    ).contains(optionGroup)

internal fun BuilderBaseToppingState.isToppings(): Boolean =
    (optionGroup == BuilderOptionsEnum.TOPPINGS) && this is BuilderToppingsState

internal fun BuilderBaseToppingState.isVeggieOrMore(): Boolean =
    (optionGroup == BuilderOptionsEnum.VEGEMORE) && this is BuilderVeggiesAndMoreState
