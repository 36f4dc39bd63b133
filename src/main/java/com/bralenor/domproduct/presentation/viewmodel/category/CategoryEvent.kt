/*
 * Lists, as a sealed hierarchy, every input the category presentation layer can receive, so a
 * `when` over it can be exhaustive without an else branch. The data objects carry no payload,
 * while the data classes carry deal or slot codes, a message, a tapped category or a label.
 */
package com.bralenor.domproduct.presentation.viewmodel.category

import com.bralenor.domproduct.domain.model.Category

sealed class CategoryEvent {
    /**
     * Every field defaults to null, so `Initialize()` with no arguments is valid.
     */
    data class Initialize(
        val dealCode: String? = null,
        val slotCode: String? = null,
        val externalMessage: String? = null,
    ) : CategoryEvent()

    /**
     * Unlike Initialize and OnResume, this and the next event require a non-null deal code.
     */
    data class OnFeaturedDealClicked(val dealCode: String) : CategoryEvent()
    data class RemoveFeaturedDealFromCart(val dealCode: String) : CategoryEvent()
    data class OnResume(val dealCode: String? = null, val slotCode: String? = null) : CategoryEvent()

    data object OnCheckoutClicked : CategoryEvent()
    data object OnBrowseDealsClicked : CategoryEvent()
    data object OnLocalDealBannerClicked : CategoryEvent()
    data object ClearActionState : CategoryEvent()
    data object ClearNotificationState : CategoryEvent()
    data object OnAddressBarClicked : CategoryEvent()
    data class CategoryTileClicked(val category: Category) : CategoryEvent()
    data class TrackOnCartButtonClicked(val label: String) : CategoryEvent()
    data object FetchUserLocationState : CategoryEvent()
    data object ShowWaterfall : CategoryEvent()
    data object HideWaterfall : CategoryEvent()
}
