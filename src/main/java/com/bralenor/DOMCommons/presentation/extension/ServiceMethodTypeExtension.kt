/*
 * Maps each DeliveryType constant onto the StoreServiceMethodType constant of the same name.
 */
package com.bralenor.domcommons.presentation.extension

import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.StoreServiceMethodType

/**
 * The when has no else branch, so this compiles only while every DeliveryType case is listed here;
 * a new case must be mapped before the code builds.
 */
fun DeliveryType.toStoreServiceMethodType(): StoreServiceMethodType {
    return when (this) {
        DeliveryType.IN_STORE -> StoreServiceMethodType.IN_STORE
        DeliveryType.CARSIDE_DELIVERY -> StoreServiceMethodType.CARSIDE_DELIVERY
        DeliveryType.PICKUP_WINDOW -> StoreServiceMethodType.PICKUP_WINDOW
        DeliveryType.DOOR_STEP -> StoreServiceMethodType.DOOR_STEP
        DeliveryType.HAND_DELIVER -> StoreServiceMethodType.HAND_DELIVER
        DeliveryType.PINPOINT_DELIVER -> StoreServiceMethodType.PINPOINT_DELIVER
    }
}
