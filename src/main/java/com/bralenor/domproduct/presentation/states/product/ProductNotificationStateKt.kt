/*
 * Casts a notification state with as?, giving ShowToastProductAdded or null for every other
 * variant.
 */
@file:JvmName("ProductNotificationStateKt")

package com.bralenor.domproduct.presentation.states.product

fun ProductNotificationState.asShowToastProductAdded(): ProductNotificationState.ShowToastProductAdded? =
    this as? ProductNotificationState.ShowToastProductAdded
