/*
 * Shared constants: two delay values, a zero integer, error messages for validation, and a
 * navigation bar height.
 */
package com.bralenor.domcommons.common.constants

import androidx.compose.ui.unit.dp

object DpzConstants {
    const val NO_DELAY = 0L
    const val VALIDATION_DELAY = 1000L
    const val ZERO = 0

    const val storeIdIsNull = "Store id should not be null"
    const val cartIdIsNull = "Cart id should not be null"
    const val cardBrandNotSupported = "Card brand not supported"
    /**
     * A plain val because a Dp value cannot be a compile-time const.
     */
    val NAVIGATION_BAR_HEIGHT = 99.dp
}
