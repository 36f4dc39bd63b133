package com.bralenor.domproduct.presentation.states.category

import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData
import com.bralenor.domproduct.presentation.data.rePizza.RePizzaViewDataParcelable

/**
 * Action state for the category page.
 */
sealed class CategoryActionState {
    /**
     * Send the user to the service method screen.
     * */
    data object ShowServiceMethodFlow : CategoryActionState()

    /**
     * Send the user to the service method screen when coming from deals.
     */
    data object ShowServiceMethodFlowForDeals : CategoryActionState()

    /**
     * Show the re-pizza flow for a menu product,
     * carrying the re-pizza data together with the product code and the product title.
     */
    data class ShowMenuRePizzaFlow(
        val data: RePizzaViewData,
        val productCode: String,
        val title: String
    ) : CategoryActionState()

    /**
     * Show the re-pizza flow for deals.
     */
    data class ShowDealsRePizzaFlow(
        val dataParcelable: RePizzaViewDataParcelable
    ) : CategoryActionState()

    /**
     * Navigate to the specific product list.
     */
    data class NavigateToProductList(val id: String, val title: String) : CategoryActionState()

    /**
     * Navigate to the Product builder page.
     */
    data class NavigateToProductBuilder(val productCode: String, val title: String) :
        CategoryActionState()

    /**
     * Navigate to the Service method page.
     */
    data object NavigateToServiceMethod : CategoryActionState()

    /**
     * Navigate to the cart page.
     */
    data object NavigateToCart : CategoryActionState()

    /**
     * Navigate to the deals page.
     */
    data object NavigateToDeals : CategoryActionState()

    /**
     * Navigate to the DDP-Deal details page.
     */
    data class NavigateToDDP(val dealCode: String) : CategoryActionState()

    /**
     * Navigate to the order settings page.
     */
    data class NavigateToOrderSettings(
        val storeInfo: StoreInfo
    ) : CategoryActionState()
}
