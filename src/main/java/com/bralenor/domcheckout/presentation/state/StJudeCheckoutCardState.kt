/*
 * Holds the immutable, serializable UI state of the St. Jude round-up card on checkout. Its flags
 * drive the button spinners, the cart display, the success toast and the step-based layout. Both
 * derived flags read only the nullable request state, so a view can ask about the request without
 * checking its type itself.
 */
package com.bralenor.domcheckout.presentation.state

import com.bralenor.domcheckout.domain.model.stjude.StJudeCheckoutCardData
import com.bralenor.domcommons.presentation.PresentationRequestState
import java.io.Serializable

/**
 * The Checkout UI State
 *
 */
data class StJudeCheckoutCardState(
    val shouldShowStJudeRoundUpTodayButtonLoading: Boolean = false,
    val shouldShowStJudeRoundUpAlwaysButtonLoading: Boolean = false,
    val shouldShowStJudeRoundUpCartOnCheckout: Boolean = false,
    val showStAddingSuccessToast: Boolean = false,
    val stJudeRoundUpRequestState: PresentationRequestState<StJudeCheckoutCardData>? = null,
    val isCheckoutWithSteps: Boolean = false,
    ):Serializable {
    /**
     * This is false when the request state is null or any state other than Loading.
     */
    val isStJudeRequestLoading : Boolean
        get() = stJudeRoundUpRequestState is PresentationRequestState.Loading

    /**
     * Like the loading flag, this is false until a request state is set, because null is not
     * Success.
     */
    val isStJudeRequestSuccess : Boolean
        get() = stJudeRoundUpRequestState is PresentationRequestState.Success
}
