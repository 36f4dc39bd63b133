package com.bralenor.domcommons.domain.models

import androidx.annotation.DrawableRes
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.R

/**
 * The service methods a customer can pick, each with the domain service method it is sent as and
 * its icon. EMPTY stands for no choice yet.
 */
enum class ServiceMethodType(val serviceMethod: ServiceMethod, @DrawableRes val iconRes: Int) {
    DELIVERY(ServiceMethod.DELIVERY, R.drawable.dom_hand_deliver_new),
    IN_STORE(ServiceMethod.CARRYOUT, R.drawable.dom_in_store_new),
    CARSIDE_DELIVERY(ServiceMethod.CARSIDE, R.drawable.dom_carside_new),
    PICKUP_WINDOW(ServiceMethod.PICKUP_WINDOW, R.drawable.dom_pickup_window_new),
    DOOR_STEP(ServiceMethod.DOOR_STEP, R.drawable.dom_doorstep_new),
    HAND_DELIVER(ServiceMethod.DELIVERY, R.drawable.dom_hand_deliver_new),
    PINPOINT_DELIVER(ServiceMethod.HOTSPOT, R.drawable.dom_pinpoint_deliver_new),
    EMPTY(ServiceMethod.UNKNOWN, R.drawable.dom_hand_deliver_new);

    fun isCarSide() = this == CARSIDE_DELIVERY

    val title: String get() = stringFromCMS(titleCmsKey())
    val subTitle: String get() = stringFromCMS(subTitleCmsKey())

    companion object {
        /**
         * Takes a service method name (as carried by radio tags) or an entry name; anything else
         * gives EMPTY.
         */
        fun valueOfString(value: String?): ServiceMethodType =
            entries.firstOrNull { it.serviceMethod.name == value } ?: entries.firstOrNull { it.name == value } ?: EMPTY

        fun isEmptySelectedOption(serviceMethodType: ServiceMethodType?) =
            serviceMethodType == null || serviceMethodType == EMPTY
    }
}
