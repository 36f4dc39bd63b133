/*
 * Describes what an address-cell info view shows: a description, title, time, optional store hours
 * and phone, each with its own style config, plus flags for the store state and view mode.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.info

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle

/**
 * Only description, time, isStoreOpen and isStoreInfoView lack defaults, so callers must always
 * pass them.
 */
data class AddressCellInfoStates(
    val description: String,
    val descriptionConfig: AddressCellInfoConfig =
        AddressCellInfoConfig(DomTextStyle.displayDisplay3, DomColor.regularTextBlue),
    val title: String = "",
    val titleConfig: AddressCellInfoConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.text300),
    val time: String,
    val timeConfig: AddressCellInfoConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.text300),
    val storeHours: String? = null,
    val storeHoursConfig: AddressCellInfoConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.text300),
    val phone: String? = null,
    val phoneConfig: AddressCellInfoConfig = AddressCellInfoConfig(DomTextStyle.bodyBody1, DomColor.text300),
    val isStoreOpen: Boolean,
    val showTimeIcon: Boolean = true,
    val textLink: String? = null,
    val showTitle: Boolean = true,
    val showReadyInOpenUntil: Boolean = true,
    val isDelivery: Boolean = false,
    val isStoreInfoView: Boolean,
    val isCheckoutStoreInfoView: Boolean = false
)
