/*
 * Defines the closed set of events that drive the builder view model, each either a data class
 * carrying the values for one change or a payload-free data object. Because the class is sealed, a
 * when over BuilderEvent can be exhaustive, so adding a subclass forces every such when to handle
 * it.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.data.builder.BuilderFlowEnum
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable
import com.bralenor.domproduct.presentation.data.builder.BuilderOptionsEnum

/**
 * Builder Event Model to trigger changes in builder viewmodel
 */
@ExcludeFromJacocoGeneratedReport
sealed class BuilderEvent {
    /**
     * Identifies what to build by product, deal, slot and instance codes, of which only
     * virtualCode may be null; shouldFetchWithSelectedFlightOptions defaults to true, so callers
     * may omit it.
     */
    data class Init(
        val productCode: String,
        val dealCode: String,
        val virtualCode: String?,
        val dealSlotCode: String,
        val productInstanceId: String,
        val ctaButton: BuilderFlowEnum,
        val shouldFetchUsingCartFilter: Boolean,
        val shouldFetchWithSelectedFlightOptions: Boolean = true
    ) : BuilderEvent()

    /**
     * Each payload-free event is a data object whose toString is overridden to return just its own
     * name.
     */
    data object ResetAction : BuilderEvent() {
        override fun toString() = "ResetAction"
    }

    data object ResetNotification : BuilderEvent() {
        override fun toString() = "ResetNotification"
    }

    data object OnAddMoreToppingsClick : BuilderEvent() {
        override fun toString() = "OnAddMoreToppingsClick"
    }

    data object OnAddMoreToppingsClosed : BuilderEvent() {
        override fun toString() = "OnAddMoreToppingsClosed"
    }

    data class NotifyClick(val label: String) : BuilderEvent()

    data class OnMenuOptionsClick(val productName: String, val productCode: String) : BuilderEvent()

    data class OnAddMoreToppingsConfirmed(
        val newSelectedOptions: List<SelectedOption>
    ) : BuilderEvent()

    data class OnExpandOrCollapseCookingInstructionClick(val isExpanded: Boolean) : BuilderEvent()

    data class OnCookingInstructionsChanged(val value: String?, val group: String?) :
        BuilderEvent()

    data class OnBaseChanged(val base: String) : BuilderEvent()

    /**
     * Every option field may be null except analyticsLabel, and optionsType defaults to null, so
     * callers may leave it out.
     */
    data class OnOptionSelected(
        val value: String?,
        val part: String?,
        val portion: String?,
        val group: BuilderOptionsEnum?,
        val optionsType: String? = null,
        val analyticsLabel: String
    ) : BuilderEvent()

    data class OnSideSelected(val value: String?) : BuilderEvent()
    /**
     * Quantity is a plain Int, and no range or sign check happens at construction.
     */
    data class OnSideChanged(val value: String?, val quantity: Int, val label: String?) :
        BuilderEvent()

    data class OnSideRemoved(val value: String?) : BuilderEvent()
    /**
     * Carries the same fields as OnOptionSelected minus optionsType.
     */
    data class OnOptionUpdated(
        val value: String?,
        val part: String?,
        val portion: String?,
        val group: BuilderOptionsEnum?,
        val analyticsLabel: String
    ) : BuilderEvent()

    data class OnOptionRemoved(val value: String?, val group: BuilderOptionsEnum?) : BuilderEvent()

    data object ClearState : BuilderEvent() {
        override fun toString() = "ClearState"
    }

    data object OnButtonPressed : BuilderEvent() {
        override fun toString() = "OnButtonPressed"
    }

    data object ForceRemoveDeal : BuilderEvent() {
        override fun toString() = "ForceRemoveDeal"
    }

    /**
     * The list is nullable, so null and an empty list are distinct values for the receiver.
     */
    data class OnConfirmSingleProductUpsellAndAddToCart(
        val upSellOptionIds: List<String>?
    ) : BuilderEvent()

    /**
     * Because upsell defaults to null, this event can be built with no arguments.
     */
    data class OnDismissSingleProductUpsellAndAddToCart(
        val upsell: String? = null
    ) : BuilderEvent()

    data class OnSizeChanged(val size: String) : BuilderEvent()

    /**
     * No bounds are checked on quantity here, so zero or negative values pass through unchanged.
     */
    data class OnQuantityChanged(val quantity: Int) : BuilderEvent()

    data object RestoreToInitialState : BuilderEvent() {
        override fun toString() = "RestoreToInitialState"
    }

    data class OnBottomSheetInteraction(val bottomSheetName: String) : BuilderEvent()

    data class OnFlightOptionSelected(val id: String, val value: String, val label: String?): BuilderEvent()

    /**
     * Starts the builder from one parcelable bundle instead of the separate codes in Init; both
     * events carry a ctaButton.
     */
    data class InitWithParcelableData(
        val ctaButton: BuilderFlowEnum,
        val productBuilderInfoParcelable: ProductBuilderInfoParcelable
    ) : BuilderEvent()
}
