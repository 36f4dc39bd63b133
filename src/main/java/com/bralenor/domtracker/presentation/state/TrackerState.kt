/*
 * Holds, as one immutable value, what the order tracker presentation layer shows: dispatch and
 * service method, order details and summary, store contact and location, loading flags, feature
 * switches and survey entries.
 */
package com.bralenor.domtracker.presentation.state

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domlocationsdk.domain.model.LatLng
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.domain.model.SurveyInfo
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import com.bralenor.domtracker.presentation.components.OrderSettingsData

/**
 * Only serviceMethodType and fallbackLocation have no defaults, so every construction must pass
 * them. Everything else starts empty, null or false, except dispatchType at DELIVERY,
 * shouldShowMapOverlay at true, and orderStatus at ABANDONED rather than null. Because this is a
 * data class, copy() changes named fields and keeps the rest, and equality compares every field.
 */
data class TrackerState(
    val dispatchType: DispatchType = DispatchType.DELIVERY,
    val serviceMethodType: ServiceMethodType,
    val orderTrackerDetails: OrderTrackerDetails? = null,
    val storeCoordinate: LatLng? = null,
    val storePhone: String = "",
    val storeAddress: String = "",
    val address: String = "",
    val isIamHereLoading: Boolean = false,
    val isPickUpWindowLoading: Boolean = false,
    val isPickupWindowAvailable: Boolean = false,
    val notifyStoreAction: NotifyStoreAction? = null,
    val shouldShowMapOverlay: Boolean = true,
    val isOCPFlow: Boolean = false,
    val orderStatus: OrderStatus? = OrderStatus.ABANDONED,
    val trackerOrderSummary: TrackerOrderSummary? = null,
    val settingsData: OrderSettingsData? = null,
    val carsideDeliveryV2Enabled: Boolean = false,
    val storeNextCloseDateTime: String? = null,
    val carProgressBarEnabled: Boolean = false,
    val recenterButtonEnabled: Boolean = false,
    val thirdPartyPhoneNumber: Boolean = false,
    val textDriverFeatureEnabled: Boolean = false,
    val orderSummaryChargesEnabled: Boolean = false,
    val digOnTrackerEnabled: Boolean = false,
    val shouldShowDeliveryInsuranceGuarantee: Boolean = false,
    val estimatedTimeRange: String = "",
    val surveyInfo: List<SurveyInfo> = emptyList(),
    val fallbackLocation: LatLng,
)
