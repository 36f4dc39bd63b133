/*
 * Renders the store part of the service-method confirmation screen from a
 * ConfirmServiceMethodStoreState. It shows nothing in the initial state, a loading placeholder
 * while loading, and a CMS message saying the location is not served on error. On success it shows
 * an address cell whose text link calls onStoreInfo. The success fields are copied into
 * AddressCellInfoStates, and the time line comes from getTimeText, which prefers the estimated
 * wait string over the whole-minute value and picks delivery or carryout wording from
 * dispatchType.
 */
package com.bralenor.domservicemethod.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics

import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfo
import com.bralenor.dompiecraftdsm.components.addresscell.info.AddressCellInfoStates
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.data.ConfirmServiceMethodStoreState

/**
 * UI tests use these tags to find the success cell and the error message.
 */
internal const val ADDRESS_CELL_INFO_TAG = "addressCellInfoTag"
internal const val DELIVERY_MESSAGE_TAG = "deliveryMessageTag"

/**
 * Holds no state: the caller supplies the content state and dispatch type, and a tap on the
 * store-info link goes straight to onStoreInfo.
 */
@Composable
internal fun ConfirmServiceMethodStoreSection(
    contentState: ConfirmServiceMethodStoreState,
    isDontKnowServiceMethodSelected: Boolean,
    onStoreInfo: () -> Unit,
    dispatchType: DispatchType
) {
    when (contentState) {
        // In the initial state nothing is drawn, so the section takes no space until loading
        // begins.
        ConfirmServiceMethodStoreState.Initial -> Unit
        ConfirmServiceMethodStoreState.Loading -> ConfirmServiceMethodStoreAddressViewLoading()
        // The error text is the same for delivery and carryout.
        ConfirmServiceMethodStoreState.Error -> Text(
            text = cmsString(DOMCMSEnumKeys.SORRY_WE_DONT_DELIVER_TO_YOUR_LOCATION),
            style = DomTextStyle.bodyBody1,
            color = DomColor.regularTextBlue,
            modifier = Modifier.testTag(DELIVERY_MESSAGE_TAG)
        )
        is ConfirmServiceMethodStoreState.Success -> AddressCellInfo(
            modifier = Modifier
                .semantics { heading() }
                .fillMaxWidth()
                .testTag(ADDRESS_CELL_INFO_TAG),
            states = with(contentState) {
                // Fields come from the Success state via with(contentState); the delivery look is
                // used only for delivery.
                AddressCellInfoStates(
                    description = description,
                    title = title,
                    time = getTimeText(
                        deliveryType = dispatchType,
                        time = time,
                        estimatedWaitTime = estimatedWaitTime
                    ),
                    storeHours = storeHours,
                    isStoreOpen = isStoreOpen,
                    textLink = cmsString(DOMCMSEnumKeys.STORE_INFO),
                    isDelivery = dispatchType == DispatchType.DELIVERY,
                    isStoreInfoView = false
                )
            },
            onTextLink = { onStoreInfo() }
        )
    }
}

/**
 * This is composable only because cmsString is. Both when blocks are return expressions, so they
 * must cover every DispatchType, and adding a dispatch type needs a branch here.
 */
@Composable
private fun getTimeText(deliveryType: DispatchType, time: Int, estimatedWaitTime: String): String {
    // A blank wait string, such as "" or "  ", falls back to the integer. For example, time = 25
    // with DELIVERY formats DELIVERY_IN_MINUTES with 25. Any non-blank estimatedWaitTime is passed
    // to the same key as a string instead.
    return if (estimatedWaitTime.isBlank()) {
        when (deliveryType) {
            DispatchType.DELIVERY -> cmsString(DOMCMSEnumKeys.DELIVERY_IN_MINUTES, time)
            DispatchType.CARRYOUT -> cmsString(DOMCMSEnumKeys.READY_IN_MINUTES, time)
        }
    } else {
        when (deliveryType) {
            DispatchType.DELIVERY -> cmsString(DOMCMSEnumKeys.DELIVERY_IN_MINUTES, estimatedWaitTime)
            DispatchType.CARRYOUT -> cmsString(DOMCMSEnumKeys.READY_IN_MINUTES, estimatedWaitTime)
        }
    }
}
