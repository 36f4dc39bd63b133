/*
 * Holds the state the carryout confirmation step renders. It pairs each display string with a text
 * style and colour, and carries the carryout options, the selected option, store-open and loading
 * flags, future-time data and the chosen order type.
 */
package com.bralenor.domservicemethod.presentation.view.steps.carryoutconfirmation

import com.bralenor.domcommons.domain.models.OrderType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoConfig
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Only the strings, isStoreOpen, futureTimeState and orderTypeSelected are required. All four
 * configs default to text300, with displayDisplay3 for description and bodyBody1 for the rest.
 * showOrderToggle and showFutureTimeView are nullable but default to false, so readers must handle
 * null apart from false.
 */
data class CarryoutStates constructor(
    val description: String,
    val descriptionConfig: AddressCellInfoConfig = AddressCellInfoConfig(
        style = DomTextStyle.displayDisplay3,
        color = DomColor.text300
    ),
    val title: String,
    val titleConfig: AddressCellInfoConfig = AddressCellInfoConfig(
        style = DomTextStyle.bodyBody1,
        color = DomColor.text300
    ),
    val time: String,
    val timeConfig: AddressCellInfoConfig = AddressCellInfoConfig(
        style = DomTextStyle.bodyBody1,
        color = DomColor.text300
    ),
    val storeHours: String,
    val storeHoursConfig: AddressCellInfoConfig = AddressCellInfoConfig(
        style = DomTextStyle.bodyBody1,
        color = DomColor.text300
    ),
    val phone: String? = null,
    var items: List<ServiceMethodType> = emptyList(),
    val selectedCarryout: ServiceMethodType = ServiceMethodType.EMPTY,
    val isStoreOpen: Boolean,
    val isLoadingConfirmation: Boolean = false,
    val futureTimeState: FutureTimeState,
    val futureDateTimeError: Boolean = false,
    val futureTimeInitialDate: String? = null,
    val dealInvalidServiceMethod: CarryoutDealInvalidServiceMethod? = null,
    val orderTypeSelected: OrderType,
    val showOrderToggle: Boolean? = false,
    val showFutureTimeView: Boolean? = false
)
