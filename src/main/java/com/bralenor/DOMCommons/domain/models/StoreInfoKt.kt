/*
 * Store helpers, callable from Java as static methods of StoreInfoKt.
 */
@file:JvmName("StoreInfoKt")

package com.bralenor.domcommons.domain.models

val StoreInfo.toFullAddress: String
				get() = street + "\n" + city + ", " + region + " " + (postalCode ?: "")

/**
 * HAND_DELIVER becomes DELIVERY; other values pass through unchanged.
 */
fun ServiceMethodType.normalizeDeliveryTypeIfNeeds(): ServiceMethodType =
				if (this == ServiceMethodType.HAND_DELIVER) ServiceMethodType.DELIVERY else this
