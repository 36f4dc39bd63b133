/*
 * Declares the analytics operations that screens and managers call: navigation, bottom sheet and
 * full-screen changes, clicks, payment and order events, and error tracking at three levels.
 * notifyPayloadDispatched exposes a Flow of Unit signals that observers can collect. No behaviour
 * is defined here, so each call's effect depends on the implementation.
 */
package com.bralenor.domcommons.domain.interactor.analytics

import android.os.Bundle
import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState
import com.bralenor.domcommons.domain.models.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.models.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.Flow

interface AnalyticsInteractor {
    fun processScreenChange(route: String, bundle: Bundle?, isFullScreen: Boolean)

    /**
     * Properties are keyed by raw property names. CartAnalyticsEventManagerImpl sends its whole
     * cart snapshot through this call on every distinct cart change.
     */
    fun trackAndPersist(event: AnalyticsEvent, properties: Map<String, EventData>)

    fun trackerPaymentSelection(paymentType: String)

    fun trackerErrorLevel1(inputName: String, errorText: String?)

    fun trackerErrorLevel2(errorText: String)

    fun trackerErrorLevel3(errorText: String)

    fun trackElementClicked(
        category: AnalyticsCategory,
        name: String
    )

    fun validateFullScreen(newFullScreenState: FullScreenState, hasPreviousNavigationOnStack: Boolean)

    fun notifyPayloadDispatched(): Flow<Unit>

    fun trackOrderPlaced(orderId: String)

    fun trackQuantityEdited(oldValue: Int, newValue: Int, productName: String)

    fun processBottomSheet(bottomSheetName: String, isBottomSheetVisible: Boolean)
}
