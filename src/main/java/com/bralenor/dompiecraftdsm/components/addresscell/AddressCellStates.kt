package com.bralenor.dompiecraftdsm.components.addresscell

import com.bralenor.dompiecraftdsm.components.addresscell.config.AddressCellText
import com.bralenor.dompiecraftdsm.components.addresscell.config.CarryoutIcon
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * A collection of states used to render the address cell component
 * @property description Text communicating the store address or location.
 * @property descriptionConfig State for configuring the appearance of [description].
 * @property title Text communicating the store name or distance from the current location.
 * @property titleConfig State for configuring the appearance of [title].
 * @property time the time for when an order from the selected store will be available.
 * @property timeConfig State for configuring the appearance of [time].
 * @property storeHours Text describing the current open hours.
 * @property storeHoursConfig State for configuring the appearance of [storeHours].
 * @property icons is the item that can be placed after the text.
 * @property isStoreOpen A boolean state to show the store opening if true anything else nextTime / closed.
 * @property isOnlineNow flag to identify whether delivery option is unavailable and the cell will be disabled.
 * @property storePhone to call store for inquiry.
 * @property isShowArrow flag to show or hide the arrow icon.
 * @property isStoreSelected flag to update the appearance according to the selected status of a store.
 */
data class AddressCellStates(
    val description: String,
    val descriptionConfig: AddressCellText = AddressCellText(
        style = DomTextStyle.bodyBody1Bold,
        color = DomColor.text300,
    ),
    val title: String,
    val titleConfig: AddressCellText = AddressCellText(
        style = DomTextStyle.bodyBody2,
        color = DomColor.text300,
    ),
    val time: String,
    val timeConfig: AddressCellText = AddressCellText(
        style = DomTextStyle.bodyBody2,
        color = DomColor.text300,
    ),
    val storeHours: String,
    val storeHoursConfig: AddressCellText = AddressCellText(
        style = DomTextStyle.bodyBody2,
        color = DomColor.text300,
    ),
    val icons: List<CarryoutIcon> = emptyList(),
    val isStoreOpen: Boolean,
    val isOnlineNow: Boolean,
    val storePhone: String,
    val isShowArrow: Boolean = true,
    val isStoreSelected: Boolean = false,
)
