/*
 * A top-level helper compiled into the class DealActionUIEnumKt that tests for ADD_DEAL_TO_CART.
 */
@file:JvmName("DealActionUIEnumKt")

package com.bralenor.domdeals.presentation.uiModel

fun DealActionUIEnum.isAddDealToCart(): Boolean {
    return this == DealActionUIEnum.ADD_DEAL_TO_CART
}
