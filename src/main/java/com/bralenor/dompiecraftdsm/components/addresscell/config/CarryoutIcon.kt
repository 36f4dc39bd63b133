/*
 * Maps each carryout option to a drawable resource id and a DOMCMSEnumKeys entry, so one enum
 * value supplies both an icon and its key; a new option must provide both.
 */
package com.bralenor.dompiecraftdsm.components.addresscell.config

import androidx.annotation.DrawableRes
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R

enum class CarryoutIcon(
    @DrawableRes val icon: Int,
    val cmsKey: DOMCMSEnumKeys
) {
    IN_STORE(
        icon = R.drawable.dom_in_store_new,
        cmsKey = DOMCMSEnumKeys.IN_STORE
    ),
    CARSIDE_DELIVERY(
        icon = R.drawable.dom_carside_new,
        cmsKey = DOMCMSEnumKeys.CARSIDE
    ),
    PICKUP_WINDOW(
        icon = R.drawable.dom_pickup_window_new,
        cmsKey = DOMCMSEnumKeys.WINDOW
    )
}
