/*
 * Holds what the order settings view shows: order timing and future-time choices, the store and
 * address in use, the chosen and offered service methods with their dispatch type, and the
 * progress of the store fetch and service-method change requests.
 */
package com.bralenor.domservicemethod.view.ordersettings

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.view.editServiceMethod.EditServiceMethodData

/**
 * Every field has a default, so OrderSettingsUiState() starts with no store, address or time,
 * ServiceMethodType.EMPTY and DispatchType.CARRYOUT; the three var fields can be reassigned in
 * place, the others only through copy().
 */
@ExcludeFromJacocoGeneratedReport
data class OrderSettingsUiState(
    val futureTimeState: FutureTimeState = FutureTimeState(),
    val isFullscreenMode: Boolean = false,
    val isLaterOptionSelected: Boolean = false,
    val isOrderTimingEnabled: Boolean = false,
    val shouldShowFutureTimeDateAndTime: Boolean = false,
    val currentTimeWanted: String? = null,
    val storeInfo: StoreInfo? = null,
    var currentSelectedStoreData: StoreData? = null,
    val userAddress: AddressInfo? = null,
    val selectedMethod: ServiceMethodType = ServiceMethodType.EMPTY,
    val availableMethods: List<EditServiceMethodData> = emptyList(),
    val dispatchType: DispatchType = DispatchType.CARRYOUT,
    var getStoreRequestState: PresentationRequestState<Unit>? = null,
    var changeServiceMethodRequestState: PresentationRequestState<Unit>? = null,
)
