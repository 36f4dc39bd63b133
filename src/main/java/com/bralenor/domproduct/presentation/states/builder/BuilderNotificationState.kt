/*
 * Lists, as one sealed hierarchy, each one-off notice the product builder can report, so a `when`
 * over it must handle every case. The objects carry no data, while the data classes carry a
 * message for display.
 */
package com.bralenor.domproduct.presentation.states.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
sealed class BuilderNotificationState {
    data object OnErrorFetchBuilder : BuilderNotificationState()
    data object ShowSizeUnselectedError : BuilderNotificationState()
    data object ShowBaseUnselectedError : BuilderNotificationState()
    data object ShowBaseAndSizeUnselectedError : BuilderNotificationState()
    data object ShowHandmadePanToppingsWarning : BuilderNotificationState()
    /**
     * The message may be omitted and defaults to null, unlike the other message-carrying cases,
     * which require one.
     */
    data class OnErrorMaxSaucesOnBuilder(val message: String? = null) : BuilderNotificationState()
    data class OnUpdateCartError(val message: String) : BuilderNotificationState()
    data object OnDealUpdateError : BuilderNotificationState()
    data object OnErrorMaxToppingsOnBuilder : BuilderNotificationState()
    data object ShowFailureView : BuilderNotificationState()
    data object OnUpsellResponseError : BuilderNotificationState()
    data class OnAddRewardToCartError(val message: String) : BuilderNotificationState()
    data class OnAddItemToCartError(val message: String) : BuilderNotificationState()
    data object Initial : BuilderNotificationState()
}
