/*
 * Builds the meat, add-on cheese and veggies-and-more topping states from a ProductBuilder. Each
 * time a state's map hands back a state, its selected items go through getSelectedOptionsUseCase
 * with that group's option enum. The result, the state itself, and an anchor made of the state's
 * title and tab are then passed to the caller's callbacks. Groups run in a fixed order (meat,
 * cheese, then veggies), so callbacks arrive in that order.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum
import com.bralenor.domproduct.presentation.states.builder.BuilderAddOnCheeseState
import com.bralenor.domproduct.presentation.states.builder.BuilderMeatState
import com.bralenor.domproduct.presentation.states.builder.BuilderVeggiesAndMoreState
import com.bralenor.domproduct.presentation.states.builder.TabItemEnum

class MapAdditionalToppingsStateUseCaseImpl(
    private val getSelectedOptionsUseCase: GetSelectedOptionUseCase
) : MapAdditionalToppingsStateUseCase {

    override suspend fun execute(
        productBuilder: ProductBuilder,
        addToAnchorInvoked: (String, TabItemEnum) -> Unit,
        addToSelectedOptions: (Any) -> Unit,
        addToListInvoke: (Any) -> Unit
    ) {
        BuilderMeatState.map(productBuilder) {
            // Within each group, the callbacks fire as selected options first, then the list
            // entry, then the anchor.
            addToSelectedOptions.invoke(
                getSelectedOptionsUseCase.execute(
                    it.selected, BuilderOptionsEnum.MEAT
                )
            )
            addToListInvoke.invoke(it)
            // The tab used here must match the BuilderOptionsEnum above so that anchor and options
            // describe the same group.
            addToAnchorInvoked.invoke(it.title, TabItemEnum.MEAT)
        }
        // Runs only after the whole meat mapping has finished.
        BuilderAddOnCheeseState.map(productBuilder) {
            addToSelectedOptions.invoke(
                getSelectedOptionsUseCase.execute(
                    it.selected, BuilderOptionsEnum.ADDONCHEESES
                )
            )
            addToListInvoke.invoke(it)
            addToAnchorInvoked.invoke(it.title, TabItemEnum.ADDONCHEESES)
        }
        // Veggies-and-more comes last, so its anchor is added after the meat and cheese anchors.
        BuilderVeggiesAndMoreState.map(productBuilder) {
            addToSelectedOptions.invoke(
                getSelectedOptionsUseCase.execute(
                    it.selected, BuilderOptionsEnum.VEGEMORE
                )
            )
            addToListInvoke.invoke(it)
            addToAnchorInvoked.invoke(it.title, TabItemEnum.VEGEMORE)
        }
    }
}
