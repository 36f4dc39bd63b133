/*
 * Defines the closed set of events a product builder screen can send, each either a data class
 * carrying its inputs or a stateless singleton object. Because the class is sealed, a `when` over
 * it can be exhaustive, so a new event must be covered by every exhaustive handler. The one shared
 * method, skipSpecificIteration, classifies events by type alone and reads no state.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable
import com.bralenor.domcommons.data.builder.models.SelectedValueItem

@ExcludeFromJacocoGeneratedReport
sealed class ProductBuilderEvent {

    /**
     * Returns true only for FetchProductBuilder, ShowOrHideAddMoreToppings and ClearState, and
     * false for every other event, so a new event type yields false unless it is added to this
     * chain. Example: ShowOrHideAddMoreToppings(false) gives true, while OnQuantityChanged(2)
     * gives false.
     */
    fun skipSpecificIteration(): Boolean =
        this is FetchProductBuilder
                || this is ShowOrHideAddMoreToppings
                || this is ClearState

    /**
     * Only productCode is required, and every other field defaults to null or false, so callers
     * pass named arguments for just the context they have.
     */
    data class FetchProductBuilder(
        val productCode: String,
        val dealCode: String? = null,
        val virtualCode: String? = null,
        val slotCode: String? = null,
        val productInstanceId: String? = null,
        val productBuilderInfo: ProductBuilderInfoParcelable? = null,
        val shouldForceFetch: Boolean = false,
        val shouldFetchUsingCartFilter: Boolean = false
    ) : ProductBuilderEvent()

    data class RestoreProductBuilder(
        val productCode: String,
        val dealCode: String? = null,
        val virtualCode: String? = null,
        val slotCode: String? = null,
        val productInstanceId: String? = null
    ) : ProductBuilderEvent()

    /**
     * Unlike RestoreProductBuilder, virtualCode has no default here, so every caller must pass it
     * explicitly, even as null.
     */
    data class RestoreInitialProductBuilderEvent(
        val productCode: String,
        val dealCode: String? = null,
        val virtualCode: String?,
        val slotCode: String? = null,
        val productInstanceId: String? = null
    ) : ProductBuilderEvent()

    /**
     * Singleton objects carry no data, so all references to one are the same instance and handlers
     * match them by type alone.
     */
    object ForceUpdateProduct : ProductBuilderEvent()
    object ClearState : ProductBuilderEvent()
    object ClearNotificationState : ProductBuilderEvent()
    data class OnOptionSelectedChanged(
        val value: String?,
        val part: String?,
        val portion: String?,
        val group: ProductBuilderOptions,
        val analyticsLabel: String,
    ) : ProductBuilderEvent()
    /**
     * Each pair couples an options section with the values chosen in it, and the list keeps the
     * order the caller built.
     */
    data class OnConfirmToppingsClicked(val selectedItemBySection: List<Pair<ProductBuilderOptions, List<SelectedValueItem>>>) : ProductBuilderEvent()
    data class OnSelectedBaseChanged(val base: String) : ProductBuilderEvent()
    data class ShowOrHideAddMoreToppings(val status: Boolean) : ProductBuilderEvent()
    data class OnSelectedSizeChanged(val size: String) : ProductBuilderEvent()
    data class OnSideOptionQuantityChanged(
        val value: String?,
        val quantity: Int,
        val label: String?
    ) : ProductBuilderEvent()
    data class OnMenuOptionsClicked(val productName: String, val productId: String) : ProductBuilderEvent()
    data class OnQuantityChanged(val quantity: Int) : ProductBuilderEvent()
    data class OnCookingInstructionChanged(
        val value: String,
        val group: String,
    ) : ProductBuilderEvent()

    object OnAddToCartClicked : ProductBuilderEvent()
    object OnUpdateProductClicked : ProductBuilderEvent()
    object OnToastDismissed : ProductBuilderEvent()
    data class OnFlightOptionSelected(
        val id: String,
        val value: String,
        val label: String?
    ) : ProductBuilderEvent()

    data class OnAddRewardClicked(val couponCode: String?) : ProductBuilderEvent()
    /**
     * upsell defaults to null, so this event can be sent with no argument.
     */
    data class DismissSingleProductUpsellAndAddToCart(val upsell: String? = null) : ProductBuilderEvent()

    /**
     * A null list is distinct from an empty one, so handlers can tell them apart.
     */
    data class ConfirmSingleProductUpsellAndAddToCart(val upSellOptionIds: List<String>?) : ProductBuilderEvent()

    data class ExpandOrCollapseCookingInstruction(val isExpanded: Boolean) : ProductBuilderEvent()

    data class NotifyClick(
        val label: String
    ) : ProductBuilderEvent()

    /**
     * Pairs a sheet's name with its visibility, so one event type reports both showing and hiding.
     */
    data class OnBottomSheetInteraction(
        val bottomSheetName : String,
        val isBottomSheetVisible : Boolean
    ) : ProductBuilderEvent()
}
