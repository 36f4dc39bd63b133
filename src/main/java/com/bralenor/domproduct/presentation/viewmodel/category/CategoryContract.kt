package com.bralenor.domproduct.presentation.viewmodel.category

import com.bralenor.domproduct.presentation.states.CartState
import com.bralenor.domproduct.presentation.states.CategoryListState
import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.presentation.states.SAMLocationState
import com.bralenor.domproduct.presentation.states.category.CategoryFeaturedDealState
import com.bralenor.domproduct.presentation.states.category.CategoryHighlightItemState
import com.bralenor.domproduct.presentation.states.common.CheckoutCTAState
import kotlinx.coroutines.flow.StateFlow

/**
 * Screen contract for the category view: seven observable state flows plus one entry point for UI
 * events.
 */
interface CategoryContract {

    /**
     * The Value state flow that UI should listen to get Location State changes
     */
    val locationState: StateFlow<LocationState>
    /**
     * The Value state flow that UI should listen to get SAM location State
     */
    val samLocationState: StateFlow<SAMLocationState>
    /**
     * The Value state flow that UI should listen to get Cart State changes
     */
    val cartState: StateFlow<CartState>
    /**
     * The Value state flow that UI should listen to get Category List  State changes
     */
    val categoryListState: StateFlow<CategoryListState>
    /**
     * The Value state flow that UI should listen to get Featured Deal  State changes
     */
    val featuredDealState: StateFlow<CategoryFeaturedDealState>
    /**
     * The Value state flow that UI should listen to get Highlight Item   State changes
     */
    val highlightItemState: StateFlow<CategoryHighlightItemState>
    /**
     * The Value state flow that UI should listen to get Checkout CTA  State changes
     */
    val checkoutCTAState: StateFlow<CheckoutCTAState>

    /**
     * Event(s) that will be sent to ViewModel
     */
    fun dispatch(event: CategoryEvent)


}
