/*
 * Gives each store service method the same drawable and commons string pair that DeliveryType
 * gives its entry of the same name, exposed here as title. CommonsR aliases the commons R class
 * beside the imported dompiecraftdsm R; the enum holds only these two resource ids.
 */
package com.bralenor.domcommons.domain.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bralenor.DOMCommons.R as CommonsR
import com.bralenor.dompiecraftdsm.R

/**
 * The store's service method as shown on the order confirmation, with its icon and title.
 */
enum class StoreServiceMethodType(@DrawableRes val iconRes: Int, @StringRes val title: Int) {
    IN_STORE(R.drawable.dom_in_store_new, CommonsR.string.dom_commons_service_method_in_store),
    CARSIDE_DELIVERY(R.drawable.dom_carside_new, CommonsR.string.dom_commons_service_method_carside),
    PICKUP_WINDOW(R.drawable.dom_pickup_window_new, CommonsR.string.dom_commons_service_method_pickup_window),
    DOOR_STEP(R.drawable.dom_doorstep_new, CommonsR.string.dom_commons_service_method_doorstep),
    HAND_DELIVER(R.drawable.dom_hand_deliver_new, CommonsR.string.dom_commons_service_method_delivery),
    PINPOINT_DELIVER(R.drawable.dom_pinpoint_deliver_new, CommonsR.string.dom_commons_service_method_pinpoint)
}
