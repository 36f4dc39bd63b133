/*
 * Maps service methods and dispatch types to CMS enum keys for titles, subtitles and
 * estimated-time labels, and collapses service methods into two dispatch types. Every when here is
 * exhaustive over its enum except toDispatchType, so adding a ServiceMethodType constant stops
 * compilation of the key mappings until each one handles it.
 */
@file:JvmName("ServiceMethodTypeKt")

package com.bralenor.domcommons.domain.models

import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys

/**
 * The only public mapping here; cartTitleCmsKey returns the same key for every constant, so
 * changing one does not change the other.
 */
fun ServiceMethodType.titleCmsKey(): DOMCMSEnumKeys = when (this) {
    ServiceMethodType.DELIVERY -> DOMCMSEnumKeys.DELIVERY
    ServiceMethodType.IN_STORE -> DOMCMSEnumKeys.IN_STORE_PICKUP
    ServiceMethodType.CARSIDE_DELIVERY -> DOMCMSEnumKeys.DOMINOS_CARSIDE_DELIVERY
    ServiceMethodType.PICKUP_WINDOW -> DOMCMSEnumKeys.PICKUP_WINDOW
    ServiceMethodType.DOOR_STEP -> DOMCMSEnumKeys.DOORSTEP
    ServiceMethodType.HAND_DELIVER -> DOMCMSEnumKeys.HAND_DELIVER
    ServiceMethodType.PINPOINT_DELIVER -> DOMCMSEnumKeys.HOTSPOT
    ServiceMethodType.EMPTY -> DOMCMSEnumKeys.SERVICE_METHOD
}

internal fun DispatchType.titleCmsKey(): DOMCMSEnumKeys = when (this) {
    DispatchType.DELIVERY -> DOMCMSEnumKeys.DELIVERY_TO
    DispatchType.CARRYOUT -> DOMCMSEnumKeys.PICK_UP_FROM
}

internal fun ServiceMethodType.cartTitleCmsKey(): DOMCMSEnumKeys = when (this) {
    ServiceMethodType.DELIVERY -> DOMCMSEnumKeys.DELIVERY
    ServiceMethodType.IN_STORE -> DOMCMSEnumKeys.IN_STORE_PICKUP
    ServiceMethodType.CARSIDE_DELIVERY -> DOMCMSEnumKeys.DOMINOS_CARSIDE_DELIVERY
    ServiceMethodType.PICKUP_WINDOW -> DOMCMSEnumKeys.PICKUP_WINDOW
    ServiceMethodType.DOOR_STEP -> DOMCMSEnumKeys.DOORSTEP
    ServiceMethodType.HAND_DELIVER -> DOMCMSEnumKeys.HAND_DELIVER
    ServiceMethodType.PINPOINT_DELIVER -> DOMCMSEnumKeys.HOTSPOT
    ServiceMethodType.EMPTY -> DOMCMSEnumKeys.SERVICE_METHOD
}

internal fun DispatchType.estimatedTimeCmsKey(): DOMCMSEnumKeys = when (this) {
    DispatchType.DELIVERY -> DOMCMSEnumKeys.ESTIMATED_DELIVERY_TIME
    DispatchType.CARRYOUT -> DOMCMSEnumKeys.ESTIMATED_PICKUP_TIME
}

/**
 * Differs from the title keys for IN_STORE, CARSIDE_DELIVERY, PICKUP_WINDOW and EMPTY; the other
 * constants reuse their title key.
 */
internal fun ServiceMethodType.subTitleCmsKey(): DOMCMSEnumKeys = when (this) {
    ServiceMethodType.DELIVERY -> DOMCMSEnumKeys.DELIVERY
    ServiceMethodType.IN_STORE -> DOMCMSEnumKeys.IN_THE_LOBBY
    ServiceMethodType.CARSIDE_DELIVERY -> DOMCMSEnumKeys.DELIVERED_TO_YOUR_CAR
    ServiceMethodType.PICKUP_WINDOW -> DOMCMSEnumKeys.PICKUP_WINDOW_SUBTITLE
    ServiceMethodType.DOOR_STEP -> DOMCMSEnumKeys.DOORSTEP
    ServiceMethodType.HAND_DELIVER -> DOMCMSEnumKeys.HAND_DELIVER
    ServiceMethodType.PINPOINT_DELIVER -> DOMCMSEnumKeys.HOTSPOT
    ServiceMethodType.EMPTY -> DOMCMSEnumKeys.ADDRESS_OR_LOCATION
}

/**
 * Only DELIVERY maps to DispatchType.DELIVERY; all others, including EMPTY, CARSIDE_DELIVERY and
 * HAND_DELIVER, become CARRYOUT, and the else branch sends new constants there too. E.g. IN_STORE
 * then yields PICK_UP_FROM via DispatchType.titleCmsKey.
 */
internal fun ServiceMethodType.toDispatchType(): DispatchType = when (this) {
    ServiceMethodType.DELIVERY -> DispatchType.DELIVERY
    else -> DispatchType.CARRYOUT
}
