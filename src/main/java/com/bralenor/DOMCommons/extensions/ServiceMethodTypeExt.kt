/*
 * Maps service method and dispatch enums to drawable icons and to display text. The text functions
 * pick a CMS key and resolve it with cmsString, so they run only inside composition.
 */
package com.bralenor.domcommons.extensions

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethod
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.R

/**
 * Any value not listed falls back to the hand-delivery icon.
 */
fun ServiceMethodType.icon() = when (this) {
    ServiceMethodType.CARSIDE_DELIVERY -> R.drawable.dom_carside_new
    ServiceMethodType.IN_STORE -> R.drawable.dom_in_store_new
    ServiceMethodType.PICKUP_WINDOW -> R.drawable.dom_pickup_window_new
    ServiceMethodType.HAND_DELIVER -> R.drawable.dom_hand_deliver_new
    ServiceMethodType.DOOR_STEP -> R.drawable.dom_doorstep_new
    ServiceMethodType.PINPOINT_DELIVER -> R.drawable.dom_pinpoint_deliver_new
    else -> R.drawable.dom_hand_deliver_new
}

/**
 * PINPOINT_DELIVER has its own icon above but no branch here, so it shows the DELIVERY text like
 * any other unlisted value.
 */
@Composable
fun ServiceMethodType.title() = when (this) {
    ServiceMethodType.CARSIDE_DELIVERY -> DOMCMSEnumKeys.CARSIDE
    ServiceMethodType.IN_STORE -> DOMCMSEnumKeys.IN_STORE
    ServiceMethodType.PICKUP_WINDOW -> DOMCMSEnumKeys.PICKUP_WINDOW
    ServiceMethodType.HAND_DELIVER -> DOMCMSEnumKeys.HAND_DELIVER
    ServiceMethodType.DOOR_STEP -> DOMCMSEnumKeys.DOORSTEP
    else -> DOMCMSEnumKeys.DELIVERY
}.cmsString()

/**
 * Has no else branch, so each DispatchType value needs its own branch.
 */
@Composable
fun DispatchType.title() = when (this) {
    DispatchType.DELIVERY -> DOMCMSEnumKeys.DELIVERY
    DispatchType.CARRYOUT -> DOMCMSEnumKeys.CARRYOUT
}.cmsString()

/**
 * Unlisted values fall back to the in-store icon, while ServiceMethodType falls back to hand
 * delivery.
 */
fun ServiceMethod.icon() = when (this) {
    ServiceMethod.CARSIDE -> R.drawable.dom_carside_new
    ServiceMethod.IN_STORE -> R.drawable.dom_in_store_new
    ServiceMethod.PICKUP_WINDOW -> R.drawable.dom_pickup_window_new
    ServiceMethod.HAND_DELIVER -> R.drawable.dom_hand_deliver_new
    ServiceMethod.DOOR_STEP -> R.drawable.dom_doorstep_new
    else -> R.drawable.dom_in_store_new
}

/**
 * Uses the same CMS keys as ServiceMethodType.title, but unlisted values fall back to the in-store
 * text.
 */
@Composable
fun ServiceMethod.description() = when (this) {
    ServiceMethod.CARSIDE -> DOMCMSEnumKeys.CARSIDE
    ServiceMethod.IN_STORE -> DOMCMSEnumKeys.IN_STORE
    ServiceMethod.PICKUP_WINDOW -> DOMCMSEnumKeys.PICKUP_WINDOW
    ServiceMethod.HAND_DELIVER -> DOMCMSEnumKeys.HAND_DELIVER
    ServiceMethod.DOOR_STEP -> DOMCMSEnumKeys.DOORSTEP
    else -> DOMCMSEnumKeys.IN_STORE
}.cmsString()
