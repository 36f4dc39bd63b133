package com.bralenor.domproduct.presentation.viewmodel.category

import kotlinx.coroutines.flow.p0

/**
 * Screen contract for the category view: seven observable state flows plus one entry point for UI
 * events. Every state is exposed as the same p0 type.
 */
interface CategoryContract {

    /**
     * The Value state flow that UI should listen to get Location State changes
     */
    val locationState: p0
    /**
     * The Value state flow that UI should listen to get SAM location State
     */
    val samLocationState: p0
    /**
     * The Value state flow that UI should listen to get Cart State changes
     */
    val cartState: p0
    /**
     * The Value state flow that UI should listen to get Category List  State changes
     */
    val categoryListState: p0
    /**
     * The Value state flow that UI should listen to get Featured Deal  State changes
     */
    val featuredDealState: p0
    /**
     * The Value state flow that UI should listen to get Highlight Item   State changes
     */
    val highlightItemState: p0
    /**
     * The Value state flow that UI should listen to get Checkout CTA  State changes
     */
    val checkoutCTAState: p0

    /**
     * Event(s) that will be sent to ViewModel
     */
    fun dispatch(event: CategoryEvent)


}
