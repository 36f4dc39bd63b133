package com.bralenor.domservicemethod.presentation.view.steps.deliveryconfirmation

import com.bralenor.domcommons.domain.models.OrderType
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoConfig
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Represents the delivery states which is used by the view
 *
 */
public data class DeliveryStates(
    val description: String,
    val descriptionConfig: AddressCellInfoConfig = AddressCellInfoConfig(
        DomTextStyle.displayDisplay3,
        DomColor.text300,
    ),
    val title: String,
    val titleConfig: AddressCellInfoConfig = AddressCellInfoConfig(
        DomTextStyle.bodyBody1,
        DomColor.text300,
    ),
    val time: String,
    val timeConfig: AddressCellInfoConfig = AddressCellInfoConfig(
        DomTextStyle.bodyBody1,
        DomColor.text300,
    ),
    val storeHours: String,
    val storeHoursConfig: AddressCellInfoConfig = AddressCellInfoConfig(
        DomTextStyle.bodyBody1,
        DomColor.text300,
    ),
    val phone: String? = null,
    val isStoreOpen: Boolean,
    val futureTimeState: FutureTimeState,
    val futureDateTimeError: Boolean = false,
    val dealInvalidServiceMethod: DeliveryDealInvalidServiceMethod? = null,
    val orderTypeSelected: OrderType,
    val showOrderToggle: Boolean? = false,
    val showFutureTimeView: Boolean? = false,
)
