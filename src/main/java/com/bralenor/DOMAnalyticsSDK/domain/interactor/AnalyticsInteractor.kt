/*
 * Declares the analytics operations the SDK's domain code calls, covering screen and bottom-sheet
 * changes, user properties, errors, loyalty, opt-ins, orders and A/B tests. BaseExperimentUseCase
 * uses only two of them: on the first resolved exposure it calls addAbTestValue and then
 * trackEvent. The interface holds no state of its own.
 */
package com.bralenor.domanalyticssdk.domain.interactor

import android.os.Bundle

import com.bralenor.domanalyticssdk.domain.model.EventData
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsEvent
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsPlaceOrderData
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState

import kotlinx.coroutines.flow.Flow

interface AnalyticsInteractor {

    fun processScreenChange(route: String, bundle: Bundle?, isFullScreen: Boolean)

    fun setUserProperties(isRemembered: Boolean, customerId: String?, email: String?)

    fun trackAccountCreated()

    fun trackElementClicked(category: AnalyticsCategory, name: String, pageName: String? = null)

    /**
     * BaseExperimentUseCase passes AB_TEST_BRANCH_EXPERIENCED here with an empty map, so an empty
     * properties map is a valid input.
     */
    fun trackEvent(event: AnalyticsEvent, properties: Map<String, EventData>)

    fun signedOut()

    fun trackerPaymentSelection(paymentType: String)

    fun setLoyaltyPoints(points: Int)

    fun trackerErrorLevel3(errorText: String)

    fun trackerErrorLevel2(errorText: String)

    fun trackerErrorLevel1(inputName: String, errorText: String)

    fun trackerErrorLevel1(errorText: String)

    fun processBottomSheet(bottomSheetName: String, isBottomSheetVisible: Boolean)

    /**
     * The defaulted isOnLogin comes before the required customerId and email, so a caller that
     * omits it must pass those two by name.
     */
    fun trackerCustomerSession(isOnLogin: Boolean = false, customerId: String?, email: String?, isSignOut: Boolean = false)

    fun trackQuantityEdited(oldValue: Int, newValue: Int, productName: String)

    fun setUserEmail(email: String?)

    fun trackSubscribeToEmail()

    fun trackAddToCart()

    fun persistAbTestValues()

    fun validateFullScreen(
        newFullScreenState: FullScreenState,
        hasPreviousNavigationOnStack: Boolean
    )

    fun trackEnrolledInLoyalty()
    fun trackPushOptIn()
    fun trackSmsOptIn()
    fun trackLoyaltyEnrollment()
    fun trackFirstLoyaltyRedemption()
    fun trackLoyaltyRedemption()
    /**
     * Receives the variant's flagValue and is called just before the exposure trackEvent.
     */
    fun addAbTestValue(value: String)

    /** Emits each analytics payload as it is dispatched. */
    fun notifyPayloadDispatched(): Flow<Map<String, Any>>

    fun trackPersonalizationShown(pageName: String, personalizedEventName: String)

    fun trackMdrPageView(walletString: String)

    fun trackOrderPlaced(data: AnalyticsPlaceOrderData)

    fun trackAndPersist(event: AnalyticsEvent, properties: Map<String, EventData>)
}
