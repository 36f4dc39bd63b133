/*
 * Renders one row of a lazy list of builder options. The entry at the given index is cast to
 * BuilderBaseToppingState and checked as a seasoning, sauce, cheese or standard topping. The first
 * check it passes picks the section composable that draws it. Each section gets data mapped from
 * the state and a bundle of action objects built around onBuilderEvent; only the add-more-toppings
 * action is built on the view model instead. An item that passes none of the checks draws nothing.
 */
package com.bralenor.domproduct.presentation.sections.builder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bralenor.domproduct.presentation.data.builder.cheese.BuilderCheeseViewAction
import com.bralenor.domproduct.presentation.data.builder.sauce.BuilderSauceSectionAction
import com.bralenor.domproduct.presentation.data.builder.toppings.BuilderToppingsSectionAction
import com.bralenor.domproduct.presentation.data.builder.section.toBuilderCheeseSectionData
import com.bralenor.domproduct.presentation.data.builder.section.toBuilderSauceSectionData
import com.bralenor.domproduct.presentation.data.builder.toppings.toBuilderToppingsSectionData
import com.bralenor.domproduct.presentation.extensions.isCheese
import com.bralenor.domproduct.presentation.extensions.isIncluded
import com.bralenor.domproduct.presentation.extensions.isSauce
import com.bralenor.domproduct.presentation.extensions.isSeasoning
import com.bralenor.domproduct.presentation.extensions.isStandardTopping
import com.bralenor.domproduct.presentation.sections.builder.cheese.BuilderCheeseSection
import com.bralenor.domproduct.presentation.sections.builder.crust.CrustSeasoningSection
import com.bralenor.domproduct.presentation.sections.builder.sauce.BuilderSauceSection
import com.bralenor.domproduct.presentation.sections.builder.toppings.BuilderToppingsSection
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import com.bralenor.domproduct.presentation.states.builder.BuilderCheeseState
import com.bralenor.domproduct.presentation.states.builder.BuilderSauceState
import com.bralenor.domproduct.presentation.states.builder.BuilderSeasoningState
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderEvent
import com.bralenor.domproduct.presentation.viewmodel.builder.BuilderViewModel

/**
 * Holds the whole list, so one instance serves every index; the caller passes only the index,
 * never the item.
 */
class BuilderItemContent(
    private val items: List<Any?>,
    private val onBuilderEvent: (BuilderEvent) -> Unit,
    private val builderViewModel: BuilderViewModel
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // Throws if the entry is null or not a BuilderBaseToppingState, and an index outside items
        // throws as well.
        val item =
            items[index] as BuilderBaseToppingState

        // Order matters: the chain stops at the first check that passes, so an item matching
        // several kinds is shown only as the earliest one.
        if (item.isSeasoning()) {
            CrustSeasoningSection(
                item as BuilderSeasoningState,
                SeasoningOptionSelectedAction(onBuilderEvent))
        } else if (item.isSauce()) {
            val data = (item as BuilderSauceState).toBuilderSauceSectionData()
            // Sauce actions, unlike the cheese ones, are given the item itself alongside the event
            // callback.
            BuilderSauceSection(data,
                BuilderSauceSectionAction(
                    SauceOptionSelectedAction(onBuilderEvent, item),
                    SauceOptionUpdatedAction(onBuilderEvent, item),
                    SauceOptionRemovedAction(onBuilderEvent, item),
                    SauceNotifyClickAction(onBuilderEvent),
                ))

        } else if (item.isCheese()) {
            val cheeseData = (item as BuilderCheeseState).toBuilderCheeseSectionData()
            BuilderCheeseSection(
                cheeseData,
                BuilderCheeseViewAction(
                    CheeseOptionSelectedAction(onBuilderEvent),
                    CheeseOptionUpdatedAction(onBuilderEvent),
                    CheeseOptionRemovedAction(onBuilderEvent),
                    NotifyClickHandler(onBuilderEvent)
                )
            )
        } else if (item.isStandardTopping()) {
            // The mapper receives the item's included flag, which is computed here from the same
            // item.
            val data = item.toBuilderToppingsSectionData(item.isIncluded())
            // Add-more is the one action here that is built on builderViewModel rather than
            // onBuilderEvent.
            BuilderToppingsSection(
                data,
                BuilderToppingsSectionAction(
                    ToppingOptionSelectedAction(onBuilderEvent, item),
                    ToppingOptionUpdatedAction(onBuilderEvent, item),
                    ToppingOptionRemovedAction(onBuilderEvent, item),
                    AddMoreToppingsAction(builderViewModel),
                    NotifyClickAction(onBuilderEvent)
                )
            )
        }

    }


}
